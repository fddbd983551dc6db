/*
 * Serves both streams the settings presenter subscribes to and picks its behavior by kind. Kind 0
 * treats an EmptyUpdateListener emission as a signal to call loadLanguageStrings again. Any other
 * kind treats the emission as a list of LanguageStrings and fills the view's labels from the first
 * entry's map.
 */
package app.settings2

import app.prefs.UpdateNotifier
import com.bravadex.domain.data.database.language_strings.LanguageStrings

class SettingsCallback(kind: Int, presenter: SettingsPresenterImpl): (Any) -> Unit {

    val kind = kind
    val presenter = presenter

    override fun invoke(it: Any) {
        when(kind) {
            0 -> {
                // Any other update emission is ignored.
                when (it) {
                    is UpdateNotifier.UpdateListener.EmptyUpdateListener -> presenter.loadLanguageStrings()
                }
            }

            else -> {
                // Only the first element is read, and an empty list throws
                // IndexOutOfBoundsException here.
                val result = (it as List<LanguageStrings>)[0]
                val contentsAndError = result.contentsAndError
                val view = presenter.view
                // With no attached view the loaded strings are dropped, and they arrive again only
                // after a later update emission triggers another load.
                if (view != null) {
                    // A missing key becomes an empty string rather than failing. For example, a
                    // map without settings_help yields help = "" while every other label still
                    // fills.
                    view.initText(
                        contentsAndError["buttom_nav_settings"]?:"",
                        contentsAndError["settings_app_title"]?:"",
                        contentsAndError["settings_application_about"]?:"",
                        contentsAndError["settings_help"]?:"",
                        contentsAndError["settings_help_about"]?:"",
                        contentsAndError["settings_account"]?:"",
                        contentsAndError["settings_btn_auth"]?:"",
                        contentsAndError["settings_account_about"]?:"",
                        contentsAndError["settings_promocode"]?:"",
                        contentsAndError["settings_promocode_about"]?:"",
                        contentsAndError["about_of_app_title"]?:"",
                        contentsAndError["settings_about_app_about"]?:"",
                        contentsAndError["settings_share_application"]?:"",
                        contentsAndError["settings_rate_application"]?:""
                    )
                }
            }
        }
    }
}
