/*
 * Defines the contract between a support ticket form and its presenter. The view receives topic id
 * and name pairs, the localized form labels, field-specific errors and a sent confirmation. The
 * submitter takes the form fields together with an email validity flag supplied by the caller, so
 * the address format is never checked on the presenter side.
 */
package jalleZa

import presentation.BaseMvp

interface SupportContract {
    interface SupportView : BaseMvp.View {
        fun showTopics(list: List<Pair<String, String>>)
        fun showToast(text: String)
        fun showTicketSent()
        fun showEmptyFormError(text: String)
        fun showEmail(text: String): Unit?
        fun showTextError()
        fun showEmailError()
        fun clearErrors()

        /**
         * The twelve labels are passed by position, so callers must keep exactly this order.
         */
        fun showFormStrings(title: String,
                            theme: String,
                            themeSubtitle: String,
                            emailTitle: String,
                            emailSubtitle: String,
                            message: String,
                            messageSubtitle: String,
                            attachText: String,
                            submitLabel: String,
                            sentTitle: String,
                            answerText: String,
                            okText: String)
    }

    interface TicketSubmitter : BaseMvp.Presenter<SupportView> {
        /**
         * log is optional, while the other fields are always passed, even when they are empty.
         */
        fun submitTicket(subjectId: String,
                         email: String,
                         text: String,
                         log: String?,
                         isEmailValid: Boolean)
    }
}
