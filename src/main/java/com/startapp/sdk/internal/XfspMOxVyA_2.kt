/*
 * Implements a one-argument function whose behaviour is chosen by an integer selector fixed at
 * construction, so one class can serve as many small callbacks (a StartApp SDK internal that
 * selector 0 called is left out). These callbacks format bytes as
 * hex, sleep, resolve host names, filter telemetry, build key=value strings, switch the auth
 * API host, or wrap a Flowable with retry timing. Each branch casts its argument to the type
 * it expects, so the wrong type throws ClassCastException. The retry branches get their delay
 * function by building another instance of this class with a timer selector.
 */
package com.startapp.sdk.internal

import com.google.firebase.Z1J1vPrI9p_2
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.prefs.AppComponent
import com.bravadex.domain.api.ClientApiMain
import com.bravadex.domain.api.ConnectErrorReporter
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.telemetry.TelemetryReporter
import com.bravadex.domain.use_case.impl.FunctionAdapter
import io.reactivex.Flowable
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class XfspMOxVyA_2(
  @JvmField val I9Zw9X7y4U: Int
) : Function1<Any?, Any?> {
  /**
   * Ignores its argument and fixes the selector to 12, so invoking the instance sets the given
   * string as the auth API host.
   */
  constructor(main: ClientApiMain?) : this(12)

  // The constructor argument selects which of the small callbacks below runs.
  override fun invoke(arg: Any?): Any? = when (I9Zw9X7y4U) {
    1 -> { arg as String; Unit }
    2 -> { arg as String; Unit }
    3 -> { arg as Throwable?; Unit }
    // Formats one byte as two lowercase hex digits; -1 gives ff, because the formatter treats a
    // Byte as unsigned.
    4 -> { arg as Byte; java.lang.String.format("%02x", *arrayOf(arg)) }
    5 -> { arg as JsonObject; Unit }
    6 -> Thread.sleep(arg as Long)
    7 -> Thread.sleep(arg as Long)
    8 -> { arg as Byte; ("%02x".format(*arrayOf(arg))) }
    9 -> { arg as JsonElement?; Unit }
    10 -> { arg as Throwable?; Unit }
    11 -> {
      // A null key prints as "null", but a null value throws; every match of the sanitizer pattern
      // in the value becomes an underscore.
      val (key, value) = arg as Map.Entry<*, *>
      "${key as String?}=${ConnectErrorReporter.sanitizer.replace(value as String, "_")}"
    }
    12 -> { AppComponent.instance.authApi.setHost(arg as String); Unit }
    // Returns every resolved address as a list; an unknown host throws UnknownHostException.
    13 -> InetAddress.getAllByName(arg as String).toList()
    14 -> { arg as String; Unit }
    15 -> { (arg as Throwable).printStackTrace(); }
    // Retry up to 4 times, each after a fixed delay.
    16 -> (arg as Flowable<Any>).zipWith(Flowable.range(1, 4), Z1J1vPrI9p_2(22))
            .flatMap(FunctionAdapter<Any?, Flowable<Long>>(13, XfspMOxVyA_2(17)))
    // Ignores its argument and always emits after three seconds.
    17 -> { arg as Int?; Flowable.timer(3L, TimeUnit.SECONDS) }
    18 -> { (arg as Throwable).printStackTrace(); }
    19 -> { arg as StatusResponse; Unit }
    20 -> { arg as Throwable; Unit }
    21 -> { arg as Throwable?; Unit }
    22 -> InetAddress.getByName(arg as String)
    23 -> "${arg as JsonObject}\n"
    24 -> {
      arg as JsonObject
      // A missing type becomes an empty string, and a missing or false _error flag counts as not
      // an error.
      val type = arg.get("type")?.asString.orEmpty()
      val isError = arg.get("_error")?.asBoolean == true
      TelemetryReporter.shouldSend(type, isError)
    }
    // Retry up to 3 times with exponential backoff.
    25 -> (arg as Flowable<Any>).zipWith(Flowable.range(1, 3), Z1J1vPrI9p_2(23))
            .flatMap(FunctionAdapter<Any?, Flowable<Long>>(20, XfspMOxVyA_2(26)))
    // Waits 2 to the power of the argument in seconds, so 1 gives 2, 2 gives 4 and 3 gives 8.
    26 -> Flowable.timer(2.0.pow((arg as Int).toDouble()).toLong(), TimeUnit.SECONDS)
    // Builds the same three-step pattern as case 25, with its delay taken from case 28's
    // power-of-two timer.
    27 -> (arg as Flowable<Any>).zipWith(Flowable.range(1, 3), Z1J1vPrI9p_2(24))
            .flatMap(FunctionAdapter<Any?, Flowable<Long>>(23, XfspMOxVyA_2(28)))
    28 -> Flowable.timer(2.0.pow((arg as Int).toDouble()).toLong(), TimeUnit.SECONDS)
    else -> (arg as Flowable<Any>).zipWith(Flowable.range(1, 3), Z1J1vPrI9p_2(25))
            .flatMap(FunctionAdapter<Any?, Flowable<Long>>(26, XfspMOxVyA_2(28)))
  }
}
