/*
 * Handles incoming push messages. The "type" data field picks an action, and each recognized type
 * returns early. Messages with an unknown or missing type fall through to a generic notification
 * that opens the app's launch screen. The actions cover deep-link and premium notifications,
 * premium order sync, API host and device-id changes, and proxy settings. Proxy settings go
 * through the same ProxyTogglePresenter that providePresenter hands to the base class, and every
 * notification is built by showNotification.
 */
package com.bravadex.app.service

import android.app.PendingIntent
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.bravadex.app.R
import com.bravadex.app.ui.main.MainActivity
import com.bravadex.domain.data.push.PushSettings
import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.model.TypeOfProxy

import app.prefs.AppComponent
import proxy.ProxyContract
import app.api.request.ProxyTogglePresenter
import app.push.BasePushService

class PushService : BasePushService<ProxyContract.Presenter, ProxyContract.View>() {
	private val proxySettingsUseCase: ProxyTogglePresenter by lazy { ProxyTogglePresenter() }

	override fun providePresenter(): ProxyContract.Presenter = proxySettingsUseCase

	fun showNotification(
		intent: Intent, contentTitle: String, contentText: String
	) {
		// Request code 0 with FLAG_UPDATE_CURRENT means that, for intents differing only in
		// extras, a newer notification's extras replace those of the earlier PendingIntent.
		// FLAG_IMMUTABLE is required when targeting Android 12 and later.
		val activityPendingIntent =
			PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
		// Channels exist only from Android O, and registering the same id again does not create a
		// second channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Create and register the notification channel.
			val mChannel = NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
			val notificationManager = getSystemService(NotificationManager::class.java)
			notificationManager.createNotificationChannel(mChannel)
		}

		val notification = NotificationCompat.Builder(this, CHANNEL_ID)
			.setSmallIcon(R.drawable.ic_notification).setContentTitle(contentTitle)
			.setContentText(contentText).setContentIntent(activityPendingIntent).setAutoCancel(true)
			.build()

		val notificationManager =
			getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		// The fixed NOTIFICATION_ID makes each new notification replace the one shown before.
		notificationManager.notify(NOTIFICATION_ID, notification)
	}

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		super.onMessageReceived(remoteMessage)
		// This is parsed up front for the change_server_domen and change_proxy branches. Missing
		// or malformed "d" JSON leaves it null, and those branches then do nothing.
		val proxySettings = kotlin.runCatching {
			Gson().fromJson(remoteMessage.data["d"], PushSettings::class.java)
		}.getOrNull()
		remoteMessage.data["type"]?.also { type ->
			when (type) {
				"special_offer" -> {
					val priceString = remoteMessage.data["special_offer_price_key"]
					val perMonthString = remoteMessage.data["special_offer_per_month_text_key"]
					// The values go into the query without URL encoding, and a missing key appears
					// as the text null. For example, price 99 with no per-month text gives
					// special_offer_price_key=99&special_offer_per_month_text_key=null.
					val intent = Intent(
						Intent.ACTION_VIEW,
						Uri.parse("sampleapp://special_offer?special_offer_price_key=$priceString&special_offer_per_month_text_key=$perMonthString")
					)
					intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
					showNotification(
						intent,
						remoteMessage.data["title"] ?: "Special Offer!",
						remoteMessage.data["body"] ?: "Check out our new price: $priceString$perMonthString"
					)
					return
				}
				"open_premium" -> {
					val intent = Intent(this, com.bravadex.app.ui.main.MainActivity::class.java)
					intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
					intent.putExtra("loadPremium", true)
					showNotification(
						intent,
						remoteMessage.data["title"] ?: remoteMessage.notification?.title ?: "Premium",
						remoteMessage.data["body"] ?: remoteMessage.notification?.body ?: "Check out our premium features!"
					)
					return
				}
				"change_ip" -> {
					// Returning here only keeps the generic notification below from showing.
					return
				}
				"premium_activated" -> {
					AppComponent.instance.premiumSync.onNewOrder(remoteMessage.data["order_id"])
					return
				}
				"change_server_domen" -> {
					proxySettings?.serverDomen?.takeIf { it.isNotEmpty() }?.let { domen ->
						// The API host switch in app.context.ext, not Context.openUrl (which opens a browser).
						app.context.ext.openUrl(domen)
						AppComponent.instance.apiClient.setDeviceId(domen)
					}
					return
				}
				"disable_push_domen" -> {
					AppComponent.instance.apiClient.setDeviceId("")
					return
				}
				"change_proxy" -> {
					// Any pType other than https or socks, including null, becomes HTTP. Absent
					// fields become false or empty strings.
					proxySettings?.let { pushProxySettings ->
						proxySettingsUseCase.applyProxySettings(
							ProxySettings(
								isEnable = pushProxySettings.pEnabled ?: false,
								typeProxy = when (pushProxySettings.pType) {
									"https" -> TypeOfProxy.HTTPS
									"socks" -> TypeOfProxy.SOCKS
									else -> TypeOfProxy.HTTP
								},
								serverAddress = pushProxySettings.pIp ?: "",
								serverPort = pushProxySettings.pPort ?: "",
								authIsEnable = pushProxySettings.needAuth ?: false,
								login = pushProxySettings.pLogin ?: "",
								password = pushProxySettings.pPassword ?: "",
								settingsIsInitialize = true
							)
						)
					}
					return
				}
			}
		}
		// In this fallback path, only messages that carry a notification payload are shown, and
		// every data pair is copied onto the launch intent as a string extra.
		val intentWithNotification = packageManager.getLaunchIntentForPackage(packageName)
		val notification = remoteMessage.notification
		if (notification != null && intentWithNotification != null) {
			for (entry in remoteMessage.data) {
				intentWithNotification.putExtra(entry.key, entry.value)
			}
			showNotification(intentWithNotification, notification.title ?: "", notification.body ?: "")
		}
	}

	override fun onNewToken(token: String) {
		AppComponent.instance.apiClient.setDisplayName(token)
	}

	companion object {
		private const val NOTIFICATION_ID = 1
		private const val CHANNEL_ID = "sample_app_channel"
	}
}
