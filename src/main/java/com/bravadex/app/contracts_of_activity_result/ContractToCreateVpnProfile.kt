package com.bravadex.app.contracts_of_activity_result

import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

class ContractToCreateVpnProfile : ActivityResultContract<Unit, Int>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        // prepare gives null once VPN consent is already granted; an empty Intent keeps
        // createIntent non-null.
        return VpnService.prepare(context) ?: Intent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
