/*
 * Activity result contract that asks for VPN permission and returns the raw result code.
 */
package app.vpn

import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

class VpnPermissionContract : ActivityResultContract<Unit?, Int>() {

    override fun createIntent(context: Context, input: Unit?): Intent {
        // prepare returns null when permission is already granted, so an empty Intent is launched
        // instead.
        return VpnService.prepare(context) ?: Intent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
