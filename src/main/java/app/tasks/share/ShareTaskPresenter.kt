/*
 * Presenter for the share task screen. On creation it loads the string table once and passes six
 * texts, looked up by key, to the view.
 */
package app.tasks.share

import presentation.BasePresenter

class ShareTaskPresenter : BasePresenter<ShareTaskContract.ShareTaskView>(),
    ShareTaskContract.ShareTaskViewBinder {

    private val dataRepository by lazy {
        component.translationsSource.getLanguageStrings()
    }

    override fun onCreate() {
        // Reads only list[0], so the loaded list must hold at least one entry. Absent keys are
        // sent as empty strings, and the call is skipped while no view is attached.
        subscribeSingleDefaults(
            dataRepository.observeItems(), { list ->

                val strings = list[0].contentsAndError

                view?.showShareTexts(
                    shareTitle = strings["tasks_share.title"] ?: "",
                    shareOtherBtn = strings["tasks_share.modal_btn_other"] ?: "",
                    shareBtn = strings["tasks_share.modal_btn_ok"] ?: "",
                    shareInfoText = strings["tasks_share.share_info_text"] ?: "",
                    shareInfoTopText = strings["tasks_share.share_info_top_text"] ?: "",
                    shareInfoError = strings["tasks_share.share_notapp_name"] ?: "",
                )

            })
    }

}
