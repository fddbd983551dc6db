/*
 * Presenter for the policy screen. On create it asks the view to set up its listeners, and initUI
 * subscribes to the stored language strings and hands the privacy title, text and button label to
 * the view.
 */
package com.bravadex.domain.mvp.ui.policy_screen

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class PolicyPresenter: BasePresenterImpl<PolicyMvp.View>(), PolicyMvp.Presenter  {
    lateinit var homeTexts : HomeVpnFragmentTexts

    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }

    override fun onCreate() {
        view?.initListeners()
    }

    override fun onResume() {
    }

    override fun initUI() {
        // Reads only the first language entry, and missing keys become empty strings.
        subscribeUi(db.loadData,{
            view?.showContents(it[0].contentsAndError["privacy_title"] ?: "",
            it[0].contentsAndError["privacy_text"] ?: "",
            it[0].contentsAndError["privacy_btn"] ?: "")
        })
    }
}
