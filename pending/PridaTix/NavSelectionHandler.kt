/*
 * Implements five unrelated callback interfaces in one class, each reading first, second and flag
 * with its own casts. An instance therefore only works for the interface it was built for.
 */
package PridaTix

import android.view.MenuItem
import android.view.MotionEvent

import androidx.customview.widget.Z1J1vPrI9p_2
import androidx.navigation.NavController

import com.applovin.impl.m5
import com.applovin.impl.sdk.ad.b
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.maticoo.sdk.video.exo.source.T
import com.maticoo.sdk.video.exo.trackselection.h
import com.maticoo.sdk.video.exo.trackselection.m
import com.maticoo.sdk.video.exo.trackselection.p

import navigation.NavigationHelper

import transform.Transformer

import yads.cl0
import yads.hl0
import yads.kl0
import yads.m35

class NavSelectionHandler(
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
) : hl0, Transformer, SuccessContinuation<Void, ConfigContainer>, NavigationView.IxneLin_2, m {
    override fun a(
        index: Int,
        source: T,
        values: IntArray,
    ): List<*> {
        return (first as p)
            .a(second as h,
                flag, index, source, values)
    }

    override fun apply(input: Any?): Any? {
        return b.eHlmU0Tkex(first as b, second as MotionEvent, flag, input as m5)
    }

    /**
     * Returns whether NavigationHelper handled the item, and closes the surrounding container only
     * in that case.
     */
    override fun kiQQg1AYYq(item: MenuItem): Boolean {
        val navController = first as NavController
        val navView = second as NavigationView
        val handled = NavigationHelper.navigate(item, navController, flag)

        if (handled) {
            // A Z1J1vPrI9p_2 parent is closed directly. Otherwise the view's bottom-sheet
            // behavior, if it has one, is given state 5, and with neither nothing is closed.
            val parent = navView.parent as? Z1J1vPrI9p_2

            if (parent != null) {
                parent.close()
            } else {
                val bottomSheet = NavigationHelper.getBottomSheetBehavior(navView)

                bottomSheet?.Z1J1vPrI9p(5)
            }
        }

        return handled
    }

    override fun then(o: Void?): Task<ConfigContainer> {
        return ConfigCacheClient.BMLrEylDuE(first as ConfigCacheClient, flag, second as ConfigContainer, o)
    }

    /**
     * Accepts flag before second and stores them in primary order.
     */
    constructor(first: Any?, flag: Boolean, second: Any?) : this(first, second, flag)

    /**
     * Has the same shape as the other a overload, but casts first to kl0 and second to cl0 and
     * takes an m35 source.
     */
    override fun a(index: Int, source: m35, values: IntArray): List<*> {
        return (first as kl0).a(second as cl0,
            flag, index, source, values)
    }
}
