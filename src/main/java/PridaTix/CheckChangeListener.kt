/*
 * Routes CompoundButton check changes by kind. Kind 0 forwards to qx4.a with its captured qx4 and
 * lg0. Any other kind hands the change to the SettingsItem's own listener, but blocks
 * proxy-switcher items until the auth API reports that settings are initialized.
 */
package PridaTix

import android.widget.CompoundButton
import com.bravadex.app.adapter.settings.SettingsItem
import prefs.ServiceLocator
import yads.lg0
import yads.qx4

class CheckChangeListener(
    val kind: Int,
    val first: Any?, val second: Any?,
) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> qx4.a(first as qx4, second as lg0, buttonView, isChecked)
            else -> {
                val item = first as SettingsItem

                if (item.isProxySwitcherFlag) {
                    val isInitialize = ServiceLocator.component.apiClient.authApi.getSettingsIsInitialize()

                    if (!isInitialize) {
                        // Returning here means item.checkedChangeListener never receives the
                        // rejected change; only the button's visible state is reset.
                        buttonView.isChecked = false // Запрещаем переключение, если настройки не инициализированы
                        return
                    }
                }
                item.checkedChangeListener.invoke(buttonView, isChecked)
            }
        }
    }
}
