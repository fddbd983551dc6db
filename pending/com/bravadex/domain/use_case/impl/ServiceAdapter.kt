/*
 * Gathers several small callbacks in one class, so a single type can be handed to RxJava, AndroidX
 * activity results and several SDK listener interfaces. Only a_5 and the one-argument apply branch
 * on id; the other callbacks ignore it and forward their argument straight to a static helper. The
 * two-argument apply is a retry check: it rethrows the incoming error once it is an
 * UnknownHostException or the attempt count has passed two, and otherwise returns the attempt
 * number.
 */
package com.bravadex.domain.use_case.impl

import android.app.Activity
import android.app.ActivityManager
import android.os.UserManager
import android.telephony.SubscriptionManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.maticoo.sdk.video.exo.extractor.flac.c
import com.maticoo.sdk.video.exo.extractor.l
import com.maticoo.sdk.video.exo.extractor.n
import com.maticoo.sdk.video.exo.extractor.q
import com.maticoo.sdk.video.exo.extractor.v
import com.mbridge.msdk.config.component.info.provider.listener.a
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.Go
import io.appmetrica.analytics.impl.I2
import io.appmetrica.analytics.impl.Nn
import io.appmetrica.analytics.impl.Zl
import io.reactivex.functions.BiFunction
import java.io.InputStream
import java.io.ObjectInputStream
import java.lang.reflect.Constructor
import java.net.UnknownHostException

/**
 * Один класс на несколько коротких обработчиков; нужный выбирается по [id].
 */
class ServiceAdapter(val id: Int) : BiFunction<Any, Any, Any>, ActivityResultCallback<Any?>,
    INativeTokenGeneratorListener, IInvocationCallbackInvoker,
    com.vungle.ads.internal.util.XfspMOxVyA_2.BMLrEylDuE_2, v, l, a, FunctionWithThrowable<Any?, Any?> {

    /**
     * Returns a constructor from n: id 23 selects n.c(), and every other id, including ids used
     * for other callbacks, selects n.d().
     */
    override fun a_5(): Constructor<*>? {
        return when (id) {
            23 -> n.c()
            else -> n.d()
        }
    }

    /**
     * The input is cast to the type the chosen helper expects, so a mismatched id and input fails
     * with ClassCastException; ids 26, 27 and 28 take UserManager, ActivityManager and Activity,
     * and any other id falls through to the SubscriptionManager branch.
     */
    override fun apply(input: Any?): Any? {
        return when (id) {
            26 -> Go.a(input as UserManager)
            27 -> I2.kiQQg1AYYq(input as ActivityManager)
            28 -> Nn.b(input as Activity)
            else -> Zl.BMLrEylDuE(input as SubscriptionManager)
        }
    }

    /**
     * The invocation may be null and is passed on as is.
     */
    override fun invokeCallback(invocation: Invocation?) {
        SharedInstances.BMLrEylDuE(invocation)
    }

    /**
     * The result must be an ActivityResult; a null or other value throws on the cast.
     */
    override fun onActivityResult(result: Any?) {
        FullScreenWebViewDisplay.AvHIz9Tk5i(result as ActivityResult)
    }

    /**
     * The token, possibly null, is passed to InMemoryTokenStorage without checks.
     */
    override fun onReady(token: String?) {
        InMemoryTokenStorage.BMLrEylDuE(token)
    }

    override fun provideObjectInputStream(inputStream: InputStream?): ObjectInputStream? {
        return com.vungle.ads.internal.util.XfspMOxVyA_2.BMLrEylDuE(inputStream)
    }

    /**
     * Forwards the map unchanged; id plays no part.
     */
    override fun a(map: Map<*, *>?) {
        com.mbridge.msdk.config.component.info.provider.a.BMLrEylDuE(map)
    }

    /**
     * Условие повтора запроса: ошибка неизвестного хоста или больше двух попыток пробрасываются дальше.
     */
    override fun apply(t1: Any, t2: Any): Any {
        // t1 must be a Throwable and t2 an Int, otherwise the casts throw before any check runs.
        val error = t1 as Throwable
        val attempt = t2 as Int
        // Every branch applies the same rule, so the result does not depend on id.
        return when (id) {
            0 -> {
                // Worked cases: a timeout on attempt 1 or 2 returns that number, any error on
                // attempt 3 is rethrown, and an UnknownHostException is rethrown even on attempt
                // 1.
                if (error is UnknownHostException || attempt > 2) {
                    // The original error object is thrown, not wrapped, so callers see the same
                    // type and message.
                    throw error
                }
                attempt
            }
            1 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            2 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            3 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            4 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            5 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            6 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            7 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            8 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            9 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            10 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            11 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            12 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            13 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            14 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            15 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            16 -> {
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
            else -> {
                // The default branch covers id 17 and above, plus negative ids, with the same
                // rule.
                if (error is UnknownHostException || attempt > 2) {
                    throw error
                }
                attempt
            }
        }
    }

    /**
     * Returns whatever c.b() yields, with no dependence on id.
     */
    override fun a(): Array<q>? {
        return c.b()
    }
}
