/*
 * Drives the support ticket screen. On creation it fills in a stored email, loads the localized
 * strings, and pushes the ticket topics and form labels to the view. A submission first checks the
 * email flag and the message text, showing a field error plus a localized empty-form message when
 * either fails, and only then sends a TicketArg through the ticket handler, with the loading
 * indicator wrapped around the request. The repository and handler are created lazily on first
 * use, and every view call is null-safe, so results that arrive after the view is gone are
 * dropped.
 */
package jalleZa

import app.callbacks.ArgHandler
import app.rx.store.DataRepository
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.args.TicketArg
import com.bravadex.domain.data.server.TicketResponse
import io.reactivex.Single
import presentation.BasePresenter
import jalleZa.SupportContract.SupportView
import jalleZa.SupportContract.TicketSubmitter

class SupportPresenter : BasePresenter<SupportView>(),
    TicketSubmitter {

    /**
     * The strings store is fetched only the first time strings are needed, which is either in
     * onCreate or after a failed validation.
     */
    private val repositoryLazy: Lazy<DataRepository<LanguageStrings>> = lazy { rxProvider.translationsSource.getLanguageStrings() }
    private val ticketUseCaseLazy: Lazy<ArgHandler<TicketArg, Single<TicketResponse>>> =
        lazy { rxProvider.serverInfo.sendTicket() }

    override fun onCreate() {
        // An empty stored email leaves the email field as it is.
        if (prefs.user.email.isNotEmpty()) {
            view?.showEmail(prefs.user.email)
        }

        // Filled inside a nested Single and read only after that Single completes, so showTopics
        // receives the complete list.
        val topics = ArrayList<Pair<String, String>>()
        val sublanguageStrings =
            repositoryLazy.value.observeItems()
        subscribeSingle(sublanguageStrings, { e ->
            val contentsAndError = e[0].contentsAndError
            // Only the first element of the loaded result is read, for both the strings and the
            // topics.
            val ticketTopic = e[0].ticketTopic

            // Fills the topic list from the localized ticket topics
            val loadTopics = Single.fromCallable {
                // Each entry maps a topic id to its localized name.
                ticketTopic.forEach { (id, topic) -> topics.add(id to topic.name) }
            }
            subscribeSingleDefaults(loadTopics) {
                view?.showTopics(topics)
            }

            // A missing key becomes an empty string, so the view always receives twelve non-null
            // labels.
            val title = contentsAndError["write_question_title"] ?: ""
            val subtitleComm = contentsAndError["write_question_theme_text"] ?: ""
            val subtitleBug = contentsAndError["write_question_theme_text"] ?: ""
            val theme = contentsAndError["write_question_email_text"] ?: ""
            val subtitleEmail = contentsAndError["reg_input_hint_email"] ?: ""
            val message = contentsAndError["write_question_message_text"] ?: ""
            val subtitleMessage = contentsAndError["write_question_message_hint"] ?: ""
                val attachLog = contentsAndError["write_question_tech_info"] ?: ""
                val btnText = contentsAndError["write_question_btn_send"] ?: ""
                val commByText = contentsAndError["write_question_message_sent"] ?: ""
                val replyAfterText = contentsAndError["write_question_we_answer"] ?: ""
                val btnOkText = contentsAndError["write_question_close_btn"] ?: ""

            view?.showFormStrings(title, subtitleComm, subtitleBug, theme, subtitleEmail,
                message, subtitleMessage, attachLog, btnText, commByText, replyAfterText, btnOkText)

        })
    }

    override fun submitTicket(
        subjectId: String,
        email: String,
        text: String,
        log: String?,
        isEmailValid: Boolean
    ) {
        // Errors from a previous attempt are cleared before any check runs.
        view?.clearErrors()

        // The email is checked before the text, so when both are invalid only the email error is
        // shown.
        when {
            !isEmailValid -> {
                view?.showEmailError()
                val loadStrings = repositoryLazy.value.observeItems()
                subscribeSingle(loadStrings, { e ->
                    val errorStrings = e[0].contentsAndError
                    view?.showEmptyFormError(errorStrings["ticket_empty_form"]?:"")
                })
            }
            text.isEmpty() -> {
                view?.showTextError()
                val loadStrings = repositoryLazy.value.observeItems()
                subscribeSingle(loadStrings, { e ->
                    val errorStrings = e[0].contentsAndError
                    view?.showEmptyFormError(errorStrings["ticket_empty_form"]?:"")
                })
            }
            else -> {
                // The loading indicator is switched off in both the success and the error
                // callbacks.
                view?.setLoading(true)
                // The handler result is cast to Single<TicketResponse>, so a handler that returned
                // anything other than a Single would fail here.
                val sendToServer = ticketUseCaseLazy.value.handle(
                    TicketArg(
                        subjectId,
                        email,
                        text,
                        log
                    )
                ) as Single<TicketResponse>
                // On success the view shows the sent confirmation, and on error it only clears the
                // loading indicator, without showing any message.
                subscribeRequest(sendToServer, {
                    view?.setLoading(false)
                    view?.showTicketSent()
                }, {
                    view?.setLoading(false)
                })
            }
        }
    }

}
