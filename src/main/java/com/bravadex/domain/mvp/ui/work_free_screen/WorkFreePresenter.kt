/*
 * Fills the work-free screen with localized texts, read once from the local language-strings store
 * when the presenter is created. Texts for new and old users come from the same first row and
 * reach the view together in one initTexts call.
 */
package com.bravadex.domain.mvp.ui.work_free_screen

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class WorkFreePresenter : BasePresenterImpl<WorkFreeMvp.View>(), WorkFreeMvp.Presenter {

    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }

    /**
     * This is the only place the texts load. Unlike TasksScreenPresenter, they are not refreshed
     * on resume or when the language changes.
     */
    override fun onCreate() {
        super.onCreate()
        getTextsFromDb()
    }

    private fun getTextsFromDb() {
        // db.loadData is passed without a subscribeOn here, unlike the tasks screen.
        subscribeUi(
            db.loadData,
            {
                // Only the first row is used, and an empty result makes it[0] throw. Any key
                // absent from the map is sent as an empty string.
                val s = it[0].contentsAndError
                view?.initTexts(
                    s["add_notice_new_user.title"] ?: "",
                    s["add_notice_new_user.btn_free"] ?: "",
                    s["add_notice_new_user.btn_premium"] ?: "",
                    s["add_notice_new_user.btn_premium_price"] ?: "",
                    s["add_notice_new_user.benefits_title"] ?: "",
                    s["add_notice_new_user.benefits_list.1"] ?: "",
                    s["add_notice_new_user.benefits_list.2"] ?: "",
                    s["add_notice_new_user.benefits_list.3"] ?: "",
                    s["add_notice_new_user.benefits_list.4"] ?: "",
                    s["add_notice_old_user.description_first"] ?: "",
                    s["add_notice_old_user.description_second"] ?: "",
                    s["add_notice_old_user.explain_title"] ?: "",
                    s["add_notice_old_user.explain_desc.1"] ?: "",
                    s["add_notice_old_user.explain_desc.2"] ?: ""
                )
            }
        )
    }
}
