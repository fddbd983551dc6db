/*
 * Routes CompoundButton check changes by kind. Every kind hands the change to the SettingsItem's
 * own listener, but blocks proxy-switcher items until the stored proxy settings are marked
 * initialized. Kind 0, which forwarded to ad SDK internals, is left out.
 */
package PridaTix

import android.widget.CompoundButton
import com.bravadex.app.adapter.settings.SettingsItem
import app.prefs.AppComponent

class CheckChangeListener(
    val kind: Int,
    val first: Any?, val second: Any?,
) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            else -> {
                val item = first as SettingsItem

                if (item.isProxySwitcher) {
                    val isInitialize = AppComponent.instance.apiClient.proxySettings.settingsIsInitialize

                    if (!isInitialize) {
                        // Returning here means item.onCheckedChangeListener never receives the
                        // rejected change; only the button's visible state is reset.
                        buttonView.isChecked = false // Запрещаем переключение, если настройки не инициализированы
                        return
                    }
                }
                item.onCheckedChangeListener.invoke(buttonView, isChecked)
            }
        }
    }
}
