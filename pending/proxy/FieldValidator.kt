/*
 * Callback shared by the proxy screen's fields. Depending on caseIndex it does one of three
 * things: it stores a trimmed port or address, refreshes its item and returns null; it validates
 * text and returns null or an error string; or it tests an item's key.
 */
package proxy

import com.bravadex.app.R
import com.bravadex.app.adapter.settings.SettingsItem
import com.bravadex.app.ui.settings_screen.setting_branches.settings.proxy.ProxyActivity
import com.bravadex.domain.model.ProxyValidation

class FieldValidator(val proxyActivity: ProxyActivity, val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // caseIndex selects the handler: 0 stores the port, 1 the address, 2 checks the host,
        // 3 matches items by their key, any other value checks the port.
        return when (caseIndex) {
            0 -> {
                val text = value as String
                // Trimming means " 8080 " is stored and shown as "8080".
                proxyActivity.proxySettings.serverPort = text.trim()
                proxyActivity.updateItem(proxyActivity.portKey, text.trim(), proxyActivity.adapter.currentItems())
                null
            }
            1 -> {
                val text = value as String
                proxyActivity.proxySettings.serverAddress = text.trim()
                proxyActivity.updateItem(proxyActivity.addressKey, text.trim(), proxyActivity.adapter.currentItems())
                null
            }
            // Null means the host is valid; otherwise the localized invalid-server message is
            // returned for display.
            2 -> if (ProxyValidation.isHost(value as String)) null else proxyActivity.getString(R.string.proxy_invalid_server)
            3 -> {
                val item = value as SettingsItem
                // This case returns a Boolean, which is true only for the login or password item.
                item.key == proxyActivity.loginKey || item.key == proxyActivity.passwordKey
            }
            else -> if (ProxyValidation.isPort(value as String)) null else proxyActivity.getString(R.string.proxy_invalid_port)
        }
    }
}
