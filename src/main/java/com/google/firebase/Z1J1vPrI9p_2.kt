/*
 * Gathers many unrelated callback interfaces into one class whose overrides each forward their
 * arguments to a static function elsewhere and return its result. The constructor integer
 * I9Zw9X7y4U is the only state. Where one interface method has several possible targets, the
 * integer picks the target. It is fixed for the life of the instance, so each instance serves
 * exactly one of those uses. Methods with a single target ignore the integer.
 */
package com.google.firebase

import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.RO8Qlp4YxD_2
import androidx.core.view.SLxKeiocOa_2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.datatransport.HnxtHRTkea_2
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.maticoo.sdk.ad.utils.GpUtil
import com.maticoo.sdk.ad.utils.webview.GPWebViewClient
import com.maticoo.sdk.utils.request.network.logging.HttpLoggingInterceptor
import com.maticoo.sdk.video.exo.upstream.cache.l
import com.maticoo.sdk.video.exo.upstream.q
import com.maticoo.sdk.video.manager.DownloadUtil
import com.mbridge.msdk.config.component.common.metrics.a
import com.mbridge.msdk.config.component.log.LogCpt
import com.mbridge.msdk.tracker.e
import com.mbridge.msdk.tracker.f
import com.my.tracker.obfuscated.b2
import com.my.tracker.obfuscated.m0
import com.my.tracker.obfuscated.p2
import com.startapp.sdk.internal.e3
import com.startapp.sdk.internal.ug
import com.bravadex.app.base.ui.BaseActivity
import com.bravadex.app.ui.home_vpn.HomeVpnFragment2
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException

/**
 * Numbers that select a branch are 0 and 1, 3, 4, 7 and 8, 13, 17, and 22 to 28. Every when falls
 * through to else, so an unlisted number quietly takes the last branch instead of failing.
 */
class Z1J1vPrI9p_2(@JvmField val I9Zw9X7y4U: Int):
    LibraryVersionComponent.VersionExtractor<Context?>,
    HnxtHRTkea_2<Any?, Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    GPWebViewClient.FinishListener,
    HttpLoggingInterceptor.Logger,
    l,
    f,
    PurchasesUpdatedListener,
    b2,
    e3,
    OnSuccessListener<Any?>,
    SLxKeiocOa_2,
    ActivityResultCallback<Any?>,
    BiFunction<Any?, Any?, Any?>{

    /**
     * 0 calls kiQQg1AYYq, 1 calls IxneLin, and any other value calls BMLrEylDuE, always with
     * the context as given, null included.
     */
    override fun extract(context: Context?): String? {
        return when (I9Zw9X7y4U) {
            0 -> {
                FirebaseCommonRegistrar.kiQQg1AYYq(context)
            }
            1 -> {
                FirebaseCommonRegistrar.IxneLin(context)
            }
            else -> {
                FirebaseCommonRegistrar.BMLrEylDuE(context)
            }
        }
    }

/**
 * Only 3 takes the crash report path. Any other value casts the input to
 * MessagingClientEventExtension, so an instance built for 3 fails with a ClassCastException when
 * given a messaging extension, and the reverse also fails.
 */
override fun apply(input: Any?): Any? {
   return when (I9Zw9X7y4U) {
       3-> {
           DataTransportCrashlyticsReportSender.BMLrEylDuE((input as CrashlyticsReport))
       }
       else -> {
           (input as MessagingClientEventExtension).toByteArray()
       }
   }
}

    /**
     * 7 expects a ConfigContainer. 8 and every other value expect a FetchResponse but route to
     * different functions, so the integer alone decides which one runs.
     */
    override fun then(taskExecutionResult: Any?): Task<Any?> {
        return when (I9Zw9X7y4U) {
            7 -> {
                FirebaseRemoteConfig.Z1J1vPrI9p((taskExecutionResult as ConfigContainer))
            }
            8 -> {
                FirebaseRemoteConfig.UGEzG4rvUH((taskExecutionResult as ConfigFetchHandler.FetchResponse))
            }
            else -> {
                FirebaseRemoteConfig.HnxtHRTkea((taskExecutionResult as ConfigFetchHandler.FetchResponse))
            }
            }
    }
    /**
     * t must be a Throwable and u an Int count. Returning u passes the count through, and throwing
     * t sends the error onward.
     */
    override fun apply(t: Any?, u: Any?): Any? {
       return when (I9Zw9X7y4U) {
           22 -> {
               // Case 22 never checks the exception type. u = 3 returns 3, and u = 4 rethrows.
               t as Throwable
               if ((u as Int) > 3) throw t
               return u
           }
           23 -> {
               // Cases 23 to 28 and else share this rule. For example, u = 2 with a timeout
               // returns 2, u = 3 rethrows, and an UnknownHostException rethrows even at u = 0.
               if ((t as Throwable) is UnknownHostException || u as Int > 2) throw t as Throwable
               return u
           }
           24 -> {
               if ((t as Throwable) is UnknownHostException || u as Int > 2) throw t as Throwable
               return u
           }
           25 -> {
               if ((t as Throwable) is UnknownHostException || u as Int > 2) throw t as Throwable
               return u
           }
           26 -> {
               if ((t as Throwable) is UnknownHostException || u as Int > 2) throw t as Throwable
               return u
           }
           27 -> {
               if ((t as Throwable) is UnknownHostException || u as Int > 2) throw t as Throwable
               return u
           }
           28 -> {
               if ((t as Throwable) is UnknownHostException || u as Int > 2) throw t as Throwable
               return u
           }
           else -> {
               if ((t as Throwable) is UnknownHostException || u as Int > 2) throw t as Throwable
               return u
           }
       }
    }
    override fun onActivityResult(result: Any?) {
        // A null or non-Boolean result throws on the cast.
        HomeVpnFragment2.onNotificationPermissionResult(result as Boolean)

    }
    /**
     * 13 routes to a.BMLrEylDuE, and every other value routes to LogCpt.BMLrEylDuE.
     */
    override fun a(tag: e?): Boolean {
        return when (I9Zw9X7y4U) {
            13 -> {
                a.BMLrEylDuE(tag)
            }
            else -> {
                LogCpt.BMLrEylDuE(tag)
            }
        }
    }
    override fun a(): Any? {
        return p2.BMLrEylDuE()
    }

    override fun b(dataSpec: q?): String? {
        return DownloadUtil.BMLrEylDuE(dataSpec)
    }

    override fun finish(result: Boolean) {
        GpUtil.kiQQg1AYYq(result)
    }
    override fun log(message: String?) {
        HttpLoggingInterceptor.Logger.BMLrEylDuE(message)
    }


    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        return when (I9Zw9X7y4U) {
            4 -> {
                FcmBroadcastProcessor.IxneLin(task)
            }
            else -> {
                FcmBroadcastProcessor.Z1J1vPrI9p(task)
            }
        }
    }



    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        m0.kiQQg1AYYq(billingResult, purchases)
    }

    override fun onSuccess(s: Any?) {
        ug.a(s as AppSetIdInfo)

    }

    /**
     * 17 returns wall-clock time, which can jump when the clock is changed. Other values return
     * time since boot that excludes deep sleep. Values from the two branches cannot be compared
     * with each other.
     */
    override fun a_5(): Long {
        return when(I9Zw9X7y4U){
            17 ->{
                return System.currentTimeMillis()
            }
            else -> {
                return SystemClock.uptimeMillis()
            }
        }

    }

    override fun Z1J1vPrI9p(view: View, windowInsets: RO8Qlp4YxD_2): RO8Qlp4YxD_2 {
        val defaultPadding = BaseActivity.DEFAULT_FLAGS
        // The two type masks are combined with a bitwise or, so one call returns a single set of
        // insets covering both.
        windowInsets.UGEzG4rvUH(
            RO8Qlp4YxD_2.MPLwqT9tAa_2.I6Ut1p6SCh()
                    or RO8Qlp4YxD_2.MPLwqT9tAa_2.kiQQg1AYYq()
        )
            .apply {
                // Inside apply, the four fields of the returned insets become the view's padding
                // in left, top, right, bottom order.
                view.setPadding(BMLrEylDuE, kiQQg1AYYq, Z1J1vPrI9p, IxneLin)

            }
        // The original insets are returned unconsumed, so dispatch continues to child views.
        return windowInsets
    }

}
