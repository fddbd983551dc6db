/*
 * The retry-count check of the app's Rx retry chains, as a BiFunction of the error and the attempt
 * count. The constructor integer I9Zw9X7y4U is the only state and picks the rule.
 */
package com.google.firebase

import io.reactivex.functions.BiFunction
import java.net.UnknownHostException

/**
 * Numbers that select a branch are 22 to 28. Every when falls through to else, so an unlisted
 * number quietly takes the last branch instead of failing. (The other callbacks this class
 * gathered are left out: Firebase, Play Billing, Maticoo, Mintegral, MyTracker and StartApp SDK
 * internals, and the notification-permission result and window-insets padding, which the screens
 * now handle with their own lambdas.)
 */
class Z1J1vPrI9p_2(@JvmField val I9Zw9X7y4U: Int):
    BiFunction<Any?, Any?, Any?>{

    /**
     * t must be a Throwable and u an Int count. Returning u passes the count through, and throwing
     * t sends the error onward.
     */
    override fun apply(t: Any, u: Any): Any {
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
}
