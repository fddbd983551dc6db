/*
 * Base Application of the VPN app: on create it publishes itself as instance and its application
 * context as context, so code without a Context of its own (the sing-box service helpers, the
 * settings factories) reaches the process through them. isGoSeqReady is the process's
 * ConnectivityManager and connectivityService the application as a Context.
 */
package app.vpn2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

open class VpnApplication : Application() {

    val isGoSeqReady: ConnectivityManager by lazy { getSystemService(ConnectivityManager::class.java)!! }

    val connectivityService: Context get() = this

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
    }

    companion object {
        // Reading either before the application's onCreate throws UninitializedPropertyAccessException.
        lateinit var instance: VpnApplication
        lateinit var context: Context
    }
}
