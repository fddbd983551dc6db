/*
 * Presenter for the theme settings screen. When it is created, it subscribes to the localized
 * strings repository and passes the title and three theme option labels to the view.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.settings_app.theme

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.enums.ThemeEnums
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class ThemePresenter : BasePresenterImpl<ThemeMvp.View>(), ThemeMvp.Presenter {

    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }

    override fun onCreate() {
        sendAmplitudeThemeScreenOpened()
        //localization
        subscribeUi(db.loadData, {
            // Only the first loaded record is read, and any key missing from its map gives an
            // empty label rather than null.
            view?.initText(
                it[0].contentsAndError["theme_title"] ?: "",
                it[0].contentsAndError["theme_system_text"] ?: "",
                it[0].contentsAndError["theme_light_text"] ?: "",
                it[0].contentsAndError["theme_dark_text"] ?: ""
            )
        })
    }

    override fun sendAmplitudeChangeTheme(theme: ThemeEnums) {
    }

    private fun sendAmplitudeThemeScreenOpened() {
    }
}
