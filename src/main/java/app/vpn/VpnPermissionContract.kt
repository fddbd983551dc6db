/*
 * Activity result contract that asks for VPN permission and returns the raw result code.
 */
package app.vpn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

class VpnPermissionContract : ActivityResultContract<Unit?, Int>() {

    override fun createIntent(context: Context, input: Unit?): Intent {
        // prepare returns null when permission is already granted; that case is answered by
        // getSynchronousResult, so the empty Intent here is only a fallback.
        return VpnService.prepare(context) ?: Intent()
    }

    override fun getSynchronousResult(
        context: Context,
        input: Unit?
    ): ActivityResultContract.SynchronousResult<Int>? {
        return if (VpnService.prepare(context) == null) {
            ActivityResultContract.SynchronousResult(Activity.RESULT_OK)
        } else {
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
