/*
 * Callback that stores an edited proxy field value in proxySettings and refreshes the list item
 * under key with the adapter's current items; it always returns null.
 */
package proxy

import com.bravadex.app.ui.settings_screen.setting_branches.settings.proxy.ProxyActivity
import com.bravadex.domain.model.TypeOfProxy

class FieldUpdater(val proxyActivity: ProxyActivity, val key: String, val caseIndex: Int) : Function1<String, Unit?> {

    override fun invoke(value: String): Unit? {
        // caseIndex selects the field: 0 is the login, 1 the proxy type, any other value the password.
        when (caseIndex) {
            0 -> {
                proxyActivity.updateItem(key, value, proxyActivity.adapter.currentItems())
                proxyActivity.updateItem(key, value, proxyActivity.adapter.currentItems())
                proxyActivity.proxySettings.login = value
            }
            1 -> {
                // valueOf throws for a name that is not a TypeOfProxy constant, so the item is
                // left unchanged.
                proxyActivity.proxySettings.typeProxy = TypeOfProxy.valueOf(value)
                proxyActivity.updateItem(key, value, proxyActivity.adapter.currentItems())
            }
            else -> {
                proxyActivity.proxySettings.password = value
                // Only a mask is shown: each non-whitespace character becomes '*', so "ab c"
                // displays as "** *".
                proxyActivity.updateItem(key, value.replace("[^\\s]".toRegex(), "*"), proxyActivity.adapter.currentItems())
            }
        }
        return null
    }
}
