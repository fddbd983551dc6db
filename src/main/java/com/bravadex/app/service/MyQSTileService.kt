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
import com.bravadex.domain.use_case.impl.FetchSelectedServerUseCase
import com.bravadex.domain.use_case.impl.SelectedVpnServerUseCase
import com.bravadex.domain.util.isTrue
import app.prefs.AppComponent
import ext.hasVpnPermission
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import usecase.UseCase

@RequiresApi(Build.VERSION_CODES.N)
class MyQSTileService : TileService() {

	var currentStatus: StatusOfVpn = StatusOfVpn.LEVEL_NOTCONNECTED
	private var statusDisposable: Disposable? = null
	private var connectDisposable: Disposable? = null
	val appComponent = AppComponent.get()

	private val loggedInUseCase = lazy<FetchSelectedServerUseCase> { AppComponent.get().loggedInUseCase }
	private val guestUseCase = lazy<SelectedVpnServerUseCase> { AppComponent.get().guestUseCase }
	override fun onClick() {
		super.onClick()

		val tap = ChainUi.toTileTap(currentStatus)
		if (tap == ChainUi.TileTap.CANCEL_START) {
			appComponent.vpn.stop()
		} else if (tap == ChainUi.TileTap.STOP) {
			qsTile?.setState(Tile.STATE_INACTIVE)
			appComponent.apiClient.serverId = -1L
			appComponent.vpn.stop()
		} else if (!hasVpnPermission(this)) {
			val runApp = Intent(this, SplashActivity::class.java)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			startActivity(Intent(runApp))
			Log.d(TAG, "!vpnProfileOfThisAppIsExist()")
		} else {
			val useCase: UseCase<*> =
				if (appComponent.apiClient.user.loggedIn) {
					loggedInUseCase.value
				} else {
					guestUseCase.value
				}
			if (connectDisposable?.isDisposed.isTrue) {
				TelemetryReporter.markAttemptFresh()
				connectDisposable = (useCase.execute() as Single<*>)
					.subscribeOn(appComponent.config.io)
					.observeOn(appComponent.config.main)
					.subscribe(Consumer(TileCallback(this, 0)),
						Consumer<Throwable> { it.printStackTrace() }
					)
			}
			qsTile?.setState(Tile.STATE_ACTIVE)
		}
		qsTile?.run { updateTile() }
		Log.d(TAG, "onClick")
	}

	override fun onStartListening() {
		super.onStartListening()
		statusDisposable?.dispose()
		statusDisposable = AppComponent.get().vpn.observeStatus()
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
		private const val TAG = "TileService"
	}
}
