/*
 * Presenter for the main fragment view, holding a lazily obtained local repository of language
 * strings while its creation hook does no work.
 */
package com.bravadex.domain.mvp.ui.main_screen.main_fragment

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class MainFragmentPresenter : BasePresenterImpl<MainFragmentMvp.View>(), MainFragmentMvp.Presenter {

    /**
     * by lazy defers reading dataRepository.db until first access, then keeps that same instance.
     */
    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }

    override fun onCreate() {

    }
}
