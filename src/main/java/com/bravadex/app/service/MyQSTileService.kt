/*
 * Drives a Quick Settings tile that starts or stops the VPN. onStartListening subscribes to VPN
 * status, and TileCallback with id 1 writes each status into currentStatus and onto the tile.
 * onClick maps that stored status to an action: stop, send the user to the splash screen for
 * permission, or fetch a server on the io scheduler and hand it to TileCallback with id 0 to
 * connect. onStopListening drops the status subscription.
 */
package com.bravadex.app.service

import android.content.Intent
import android.os.Build
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import android.util.Log
import annotations.RequiresApi
import com.bravadex.app.ui.SplashActivity
import com.bravadex.domain.chain.ChainUi
import com.bravadex.domain.model.StatusOfVpn
import com.bravadex.domain.telemetry.TelemetryReporter
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.use_case.impl.NoAuthServerUseCase
import com.bravadex.domain.util.getOrTrue
import app.prefs.AppComponent
import app.context.ext.hasVpnPermission
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import usecase.NoArgUseCase

@RequiresApi(Build.VERSION_CODES.N)
class MyQSTileService : TileService() {

	/**
	 * This stays LEVEL_NOTCONNECTED until the first status arrives, so a click before then is
	 * mapped from that value.
	 */
	var currentStatus: StatusOfVpn = StatusOfVpn.LEVEL_NOTCONNECTED
	private var statusDisposable: Disposable? = null
	private var connectDisposable: Disposable? = null
	val appComponent = AppComponent.instance

	private val loggedInUseCase = lazy(ServiceFactory(0) as () -> NoArgUseCase<Single<SelectedVpnServerData>>)
	private val guestUseCase = lazy { NoAuthServerUseCase("tile") }
	override fun onClick() {
		super.onClick()

		val tap = ChainUi.toTileTap(currentStatus)
		if (tap == ChainUi.TileTap.CANCEL_START) {
			appComponent.vpn.stop()
		} else if (tap == ChainUi.TileTap.STOP) {
			qsTile?.setState(Tile.STATE_INACTIVE)
			appComponent.apiClient.setTrafficUsed(-1L)
			appComponent.vpn.stop()
		} else if (!hasVpnPermission) {
			// A service has no activity task, so NEW_TASK is needed to start the splash screen
			// from here.
			val runApp = Intent(this, SplashActivity::class.java)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			startActivity(Intent(runApp))
			Log.d(TAG, "!vpnProfileOfThisAppIsExist()")
		} else {
			val useCase: NoArgUseCase<Single<SelectedVpnServerData>> =
				if (appComponent.apiClient.user.loggedIn) {
					loggedInUseCase.value
				} else {
					guestUseCase.value
				}
			// No new fetch starts while one is still subscribed. A null isDisposed means no
			// attempt has run yet, and getOrTrue decides that case.
			if (connectDisposable?.isDisposed.getOrTrue()) {
				TelemetryReporter.newAttemptId()
				connectDisposable = useCase.get()
					.subscribeOn(appComponent.config.io)
					.observeOn(appComponent.config.mainScheduler)
					.subscribe(Consumer(TileCallback(this, 0)),
						Consumer<Throwable> {
							it.printStackTrace()
							qsTile?.setState(Tile.STATE_INACTIVE)
							qsTile?.updateTile()
						}
					)
			}
			// The tile shows active right away, and the error consumer above turns it back off if
			// the fetch fails.
			qsTile?.setState(Tile.STATE_ACTIVE)
		}
		qsTile?.run { updateTile() }
		Log.d(TAG, "onClick")
	}

	override fun onStartListening() {
		super.onStartListening()
		// Any earlier subscription is disposed first, so repeated start calls never leave two
		// status streams updating the tile.
		statusDisposable?.dispose()
		statusDisposable = AppComponent.instance.vpn.observeStatus()
			.subscribe(Consumer(TileCallback(this, 1)))

		Log.d(TAG, "onStartListening")
	}

	override fun onStopListening() {
		super.onStopListening()
		statusDisposable?.dispose()
		statusDisposable = null
		Log.d(TAG, "onStopListening")
	}

	override fun onTileAdded() {
		super.onTileAdded()
		Log.d(TAG, "onTileAdded")
	}

	override fun onTileRemoved() {
		super.onTileRemoved()
	}

	companion object {
		const val DEFAULT_INDEX = 0
		private const val TAG = "TileService"
	}
}
