/*
 * Click handler that sends any tap on its view to the language screen's onBackPressed.
 */
package DorveLio

import android.view.View

import com.bravadex.app.ui.settings_screen.setting_branches.settings.language.LanguageActivity

class LanguageBackListener(val activity: LanguageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
