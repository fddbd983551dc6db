/*
 * Serves as a mode-selected function object for reactive retry pipelines and a few small value
 * transforms. The retry-wiring modes take a Flowable and pair each item with an attempt number
 * from 1 to 3. Each pair goes to a mapper built around a second mode, which turns the attempt
 * number into an exponential delay timer. Other modes check a status, mask a matched secret or
 * pick a label from JSON (any mode not listed). (A Yandex mediation internal and four obfuscated
 * char helpers that other modes called are left out.) Each instance holds only its mode.
 */
package com.bravadex.domain.use_case.impl

import com.google.gson.JsonElement
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.data.server.YookassaResponse
import com.google.firebase.Z1J1vPrI9p_2
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * The mode is fixed at construction and selects one branch per call. An input of the wrong type
 * for that mode fails on its cast.
 */
class RetryFlowFunction(private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            value as Flowable<*>
            // zipWith completes as soon as range(1, 3) completes, so at most three pairs are
            // emitted and later upstream items are never paired.
            value.zipWith(
                Flowable.range(1, 3),
                Z1J1vPrI9p_2(23),
            ).flatMap<Any?>(FunctionAdapter(16, RetryFlowFunction(2)))
        }

        1 -> value as QiwiResponse?
        2 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
        3 -> {
            value as Flowable<*>
            value.zipWith(
                Flowable.range(1, 3),
                Z1J1vPrI9p_2(23),
            ).flatMap<Any?>(FunctionAdapter(19, RetryFlowFunction(5)))
        }

        4 -> value as YookassaResponse?
        5 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
        6 -> {
            value as Flowable<*>
            value.zipWith(
                Flowable.range(1, 3),
                Z1J1vPrI9p_2(23),
            ).flatMap<Any?>(FunctionAdapter(22, RetryFlowFunction(7)))
        }

        7 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
        8 -> {
            value as Flowable<*>
            value.zipWith(
                Flowable.range(1, 3),
                Z1J1vPrI9p_2(23),
            ).flatMap<Any?>(FunctionAdapter(25, RetryFlowFunction(9)))
        }

        9 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
        10 -> {
            value as Flowable<*>
            value.zipWith(
                Flowable.range(1, 3),
                Z1J1vPrI9p_2(23),
            ).flatMap<Any?>(FunctionAdapter(28, RetryFlowFunction(11)))
        }

        11 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
        12 -> {
            value as Flowable<*>
            value.zipWith(
                Flowable.range(1, 3),
                Z1J1vPrI9p_2(23),
            ).flatMap<Any?>(FunctionAdapter(1, RetryFlowFunction(13)))
        }

        13 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
        14 -> {
            value as Flowable<*>
            value.zipWith(
                Flowable.range(1, 3),
                Z1J1vPrI9p_2(23),
            ).flatMap<Any?>(FunctionAdapter(4, RetryFlowFunction(15)))
        }

        15 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
        // Unlike the other wiring modes, this one pairs with mode 18, because mode 17 is the
        // status check.
        16 -> {
            value as Flowable<*>
            value.zipWith(
                Flowable.range(1, 3),
                Z1J1vPrI9p_2(23),
            ).flatMap<Any?>(FunctionAdapter(8, RetryFlowFunction(18)))
        }

        17 -> {
            value as StatusResponse
            // Any status other than the exact string "ok" throws a bare Throwable with no message
            // or cause.
            if (value.status != "ok") {
                throw Throwable()
            }
            value
        }

        18 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
        20 -> {
            value as StatusResponse
            Unit
        }

        21 -> {
            // Accepts null and discards the response, whereas mode 20 rejects null on its cast.
            value as StatusResponse?
            Unit
        }

        22 -> {
            (value as Throwable).printStackTrace()
            Unit
        }

        // For example, groups "key=" and "abcdef" give "key=abcd…". A secret of four or fewer
        // characters becomes the ellipsis alone, so its length is not shown.
        23 -> {
            value as MatchResult
            val prefix = value.groupValues[1]
            val secret = value.groupValues[2]
            // Only the first four characters of the secret part are kept.
            val masked = if (secret.length > 4) secret.take(4) + "\u2026" else "\u2026"
            prefix + masked
        }

        // This uses the same masking as mode 23 but applies it to the whole match, with no prefix
        // kept.
        24 -> {
            value as MatchResult
            val secret = value.value
            if (secret.length > 4) secret.take(4) + "\u2026" else "\u2026"
        }

        else -> {
            // asJsonObject throws if the element is not a JSON object. The type field wins,
            // address is used only when type is missing, and "?" is used when both are.
            val jsonObject = (value as JsonElement).asJsonObject!!
            jsonObject.get("type")?.asString
                ?: jsonObject.get("address")?.asString
                ?: "?"
        }


    }
}
