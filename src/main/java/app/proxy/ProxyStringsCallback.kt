/*
 * Turns loaded language strings into the thirteen proxy screen labels and hands them to the
 * presenter's view in setStrings order.
 */
package app.proxy

import com.bravadex.domain.data.database.language_strings.LanguageStrings

class ProxyStringsCallback(private val presenter: ProxyPresenter) : (List<*>) -> Unit {

    override fun invoke(resp: List<*>) {
        // Only the first list element is read and it must be LanguageStrings, so an empty list
        // throws; missing keys become empty labels.
        val map = (resp[0] as LanguageStrings).contentsAndError
        presenter.view?.setStrings(
            map["settings_app_proxy"] ?: "",
            map["proxy_btn_on_title"] ?: "",
            map["proxy_btn_on_text"] ?: "",
            map["proxy_type_title"] ?: "",
            map["proxy_server_title"] ?: "",
            map["proxy_port_title"] ?: "",
            map["proxy_btn_auth_title"] ?: "",
            map["proxy_login_title"] ?: "",
            map["proxy_pass_title"] ?: "",
            map["proxy_btn_check_title"] ?: "",
            map["proxy_btn_check_text"] ?: "",
            map["account_exit_alert_btn_yes"] ?: "",
            map["account_exit_alert_btn_no"] ?: ""
        )
    }
}
