/*
 * Acts as a numbered factory for the app's object graph. AppComponentImpl wraps each instance in
 * lazy(ServiceProvider(this, n)), so invoke runs once per field on first access and builds
 * whatever case n names. Other cases perform an action or compute a fresh answer instead. These
 * are handed as plain functions to PremiumReconnector and PremiumSync, which may call them
 * repeatedly with no caching. Cases reach back into owner, so building one object can force other
 * lazy fields first.
 */
package com.free.tiptop.vpn.proxy

import android.content.pm.PackageManager
import androidx.room.Room
import com.free.tiptop.vpn.proxy.data.DataRepositoryImpl
import com.free.tiptop.vpn.proxy.data.DeviceInfo
import com.free.tiptop.vpn.proxy.data.local.AppDatabase
import com.free.tiptop.vpn.proxy.data.local.SharedPrefsAppSettings
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.premium.PremiumReconnector
import com.bravadex.domain.premium.PremiumSync
import com.bravadex.domain.telemetry.TelemetryReporter
import PridaTix.DispatchingCallback
import app.prefs.RxCallback
import app.strings.LanguagesStringsProvider
import usecase.provider.UseCaseProvider
import vpn.VpnServiceManager
import io.reactivex.Single

@Suppress("UNCHECKED_CAST")
class ServiceProvider(private val owner: AppComponentImpl, private val switchId: Int) : () -> Any {

    /**
     * Any id outside 0 to 14, such as the 15 used for the subscriber field, falls through to the
     * AppListProvider branch.
     */
    override fun invoke(): Any = when (switchId) {
        0 -> SharedPrefsAppSettings(owner.context, owner.locationsListener)
        // Reading database forces the Room build from case 2 if it has not run yet. The cast
        // throws ClassCastException if the result is not a LanguagesStringsProvider.
        1 -> DataRepositoryImpl(owner.config, owner.apiClient, owner.json, owner.database.value as LanguagesStringsProvider)
        2 -> Room.databaseBuilder(owner.context, AppDatabase::class.java, "tiptop_vpn_languages").build()
        3 -> owner.context.packageManager
        4 -> DeviceInfo(owner.context)
        5 -> UseCaseProvider(owner.context)
        // Cases 6 and 7 are side effects passed to PremiumSync; returning Unit keeps the Any
        // result type.
        6 -> {
            (owner.premiumReconnector.value as PremiumReconnector).tryReconnect()
            Unit
        }
        7 -> {
            owner.stateStream.onUpdate()
            Unit
        }
        8 -> owner.vpn.isConnected()
        9 -> owner.apiClient.isReviewShown || owner.apiClient.isUserPaused
        10 -> {
            TelemetryReporter.newAttemptId()
            // Yields the Single from execute, fetching the selected server for a logged-in user
            // and the default one otherwise.
            if (owner.apiClient.user.loggedIn) {
                owner.serverInfo.fetchSelectedServer().get()
            } else {
                owner.serverInfo.fetchDefaultServer().get()
            }
        }
        11 -> VpnServiceManager(owner.context)
        12 -> PremiumReconnector(
            ServiceProvider(owner, 8) as () -> Boolean,
            ServiceProvider(owner, 9) as () -> Boolean,
            ServiceProvider(owner, 10) as () -> Single<SelectedVpnServerData>,
            DispatchingCallback(owner, 27) as (SelectedVpnServerData) -> Unit,
            RxCallback(25) as (String) -> Unit,
            owner.config.io
        )
        13 -> PremiumSync(
            AppComponentImpl.UserSessionAdapter(owner),
            AppComponentImpl.PaymentAdapter(owner),
            ServiceProvider(owner, 6) as () -> Unit,
            ServiceProvider(owner, 7) as () -> Unit,
            owner.config.io
        )
        14 -> BroadcastSender(owner.context)
        else -> AppListProvider(
            owner.config,
            owner.packageManager.value as PackageManager,
            owner.getInstalledApps()
        )
    }
}
