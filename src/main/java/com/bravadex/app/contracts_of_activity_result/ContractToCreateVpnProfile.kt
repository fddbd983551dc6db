package com.bravadex.app.contracts_of_activity_result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

class ContractToCreateVpnProfile : ActivityResultContract<Unit, Int>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        // prepare gives null once VPN consent is already granted; that case is answered by
        // getSynchronousResult, so the empty Intent only keeps createIntent non-null.
        return VpnService.prepare(context) ?: Intent()
    }

    override fun getSynchronousResult(
        context: Context,
        input: Unit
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
