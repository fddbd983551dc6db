/*
 * Routes back-arrow clicks to AccountActivity's onBackPressed, like the system back key.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.account

import android.view.View

internal class BackClickListener(private val activity: AccountActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
