/*
 * Supplies the delay and retry-wiring steps for a second set of reactive retry pipelines, chosen
 * by an integer mode. The even modes from 2 to 28 zip an incoming Flowable with attempt numbers 1
 * to 3. They pass each pair to a mapper built around the next odd mode, which returns a timer for
 * that attempt. The odd modes and the fallback branch turn an attempt number into a 2^n-second
 * timer, while mode 1 always waits one second. Instances hold only their mode and no other state.
 */
package com.bravadex.domain.use_case.impl

import com.google.firebase.Z1J1vPrI9p_2
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * Modes above 28, and negative ones, fall into the else branch and get the exponential delay.
 */
class RetryBackoffFunction(private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            // Attempts 1, 2 and 3 give timers of 2, 4 and 8 seconds, and an attempt of 0 would
            // give 1 second.
            0 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
            1 -> {
                // The cast still requires an Int, even though the fixed one-second delay ignores
                // the value.
                value as Int
                Flowable.timer(1, TimeUnit.SECONDS)
            }

            // Modes 2 to 8 combine with Z1J1vPrI9p_2 using codes 26 to 29. They route to
            // RetryResultMapper with codes 3, 6, 9 and 12, which step by three, and their delay
            // mode is always this mode plus one.
            2 -> {
                value as Flowable<*>
                // Because range(1, 3) completes after its third item, the zipped stream ends after
                // the third pairing, which caps it at three pairings.
                value.zipWith(
                    Flowable.range(1, 3),
                    Z1J1vPrI9p_2(26),
                ).flatMap<Any?>(RetryResultMapper(3, RetryBackoffFunction(3)))
            }

            3 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
            4 -> {
                value as Flowable<*>
                value.zipWith(
                    Flowable.range(1, 3),
                    Z1J1vPrI9p_2(27),
                ).flatMap<Any?>(RetryResultMapper(6, RetryBackoffFunction(5)))
            }

            5 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
            6 -> {
                value as Flowable<*>
                value.zipWith(
                    Flowable.range(1, 3),
                    Z1J1vPrI9p_2(28),
                ).flatMap<Any?>(RetryResultMapper(9, RetryBackoffFunction(7)))
            }

            7 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
            8 -> {
                value as Flowable<*>
                value.zipWith(
                    Flowable.range(1, 3),
                    Z1J1vPrI9p_2(29),
                ).flatMap<Any?>(RetryResultMapper(12, RetryBackoffFunction(9)))
            }

            9 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
            // From here the combiner switches to Flowers with codes 0 to 4, while the
            // RetryResultMapper codes continue from 15 up to 27.
            10 -> {
                value as Flowable<*>
                value.zipWith(
                    Flowable.range(1, 3),
                    Flowers(0),
                ).flatMap<Any?>(RetryResultMapper(15, RetryBackoffFunction(11)))
            }

            11 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
            12 -> {
                value as Flowable<*>
                value.zipWith(
                    Flowable.range(1, 3),
                    Flowers(1),
                ).flatMap<Any?>(RetryResultMapper(18, RetryBackoffFunction(13)))
            }

            13 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
            14 -> {
                value as Flowable<*>
                value.zipWith(
                    Flowable.range(1, 3),
                    Flowers(2),
                ).flatMap<Any?>(RetryResultMapper(21, RetryBackoffFunction(15)))
            }

            15 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
            16 -> {
                value as Flowable<*>
                value.zipWith(
                    Flowable.range(1, 3),
                    Flowers(3),
                ).flatMap<Any?>(RetryResultMapper(24, RetryBackoffFunction(17)))
            }

            17 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
            18 -> {
                value as Flowable<*>
                value.zipWith(
                    Flowable.range(1, 3),
                    Flowers(4),
                ).flatMap<Any?>(RetryResultMapper(27, RetryBackoffFunction(19)))
            }

            19 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
            // Modes 20 to 28 use Flowers codes 5 to 9 and, instead of RetryResultMapper,
            // SkuFilterFunction with codes 0, 4, 7, 10 and 13.
            20 -> {
                value as Flowable<*>
                value.zipWith(
                    Flowable.range(1, 3),
                    Flowers(5),
                ).flatMap<Any?>(SkuFilterFunction(0, RetryBackoffFunction(21)))
            }

            21 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
            22 -> {
                value as Flowable<*>
                value.zipWith(
                    Flowable.range(1, 3),
                    Flowers(6),
                ).flatMap<Any?>(SkuFilterFunction(4, RetryBackoffFunction(23)))
            }

            23 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
            24 -> {
                value as Flowable<*>
                value.zipWith(
                    Flowable.range(1, 3),
                    Flowers(7),
                ).flatMap<Any?>(SkuFilterFunction(7, RetryBackoffFunction(25)))
            }

            25 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
            26 -> {
                value as Flowable<*>
                value.zipWith(
                    Flowable.range(1, 3),
                    Flowers(8),
                ).flatMap<Any?>(SkuFilterFunction(10, RetryBackoffFunction(27)))
            }

            27 -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
            // This is the last wiring mode. Its delay mode 29 has no branch of its own and reaches
            // the else branch, which gives the same 2^n-second timer.
            28 -> {
                value as Flowable<*>
                value.zipWith(
                    Flowable.range(1, 3),
                    Flowers(9),
                ).flatMap<Any?>(SkuFilterFunction(13, RetryBackoffFunction(29)))
            }

            else -> Flowable.timer(Math.pow(2.0, (value as Int).toDouble()).toLong(), TimeUnit.SECONDS)
        }
    }
}
