/*
 * Gives the sing-box service code the application and the system services it uses, without a
 * Context of its own.
 */
package com.bravadex.app.singbox.sfa.bg

import android.app.Application
import android.content.Context
import android.os.PowerManager
import app.vpn2.VpnApplication

class AppContextProvider private constructor(val application: Application) {

    val powerManager: PowerManager
        get() = application.getSystemService(Context.POWER_SERVICE) as PowerManager

    companion object {
        val Instance: AppContextProvider
            get() = AppContextProvider(VpnApplication.instance)
    }
}
