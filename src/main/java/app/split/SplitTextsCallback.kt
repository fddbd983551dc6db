/*
 * Delivers localized strings to the split-tunneling screen, and the index picks which view method
 * receives them. Index 0 fills the screen texts, and every other index fills the warning popup.
 * Both branches read only the first LanguageStrings entry's map, so an empty list throws, and keys
 * that are missing become empty strings.
 */
package app.split

import com.bravadex.domain.data.database.language_strings.LanguageStrings

class SplitTextsCallback(private val presenter: SplitPresenter,
                         private val index: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        @Suppress("UNCHECKED_CAST")
        val data = p1 as List<LanguageStrings>

        when(index){

            0 -> {
                val map = data[0].contentsAndError
                presenter.view?.initTexts(
                        systemApps = map["settings_app_split_system"] ?: "",
                        aroundTitle = map["split_around_vpn"] ?: "",
                        aroundText = map["split_around_vpn_text"] ?: "",
                        selectAll = map["split_select_all_app"] ?: ""
                )
            }

            else -> {
                val map = data[0].contentsAndError
                presenter.view?.showWarningPopup(
                        title = map["split_warrning_popup_title"] ?: "",
                        text = map["split_warrning_popup_text"] ?: "",
                        btnText = map["split_warrning_popup_btn"] ?: ""
                )
            }
        }
    }
}
