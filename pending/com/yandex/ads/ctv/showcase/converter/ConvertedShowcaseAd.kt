/*
 * Wraps an internal showcase ad behind the public ShowcaseAd interface and sends view binding, ad
 * info and listener setup through a ShowcaseConverter. Both bind methods run the same sequence:
 * unbind any other ad registered for the target container, empty every container already tied to
 * this ad plus the target, register the new pairing, render, and on failure empty everything again
 * before converting the outcome to a ShowResult. bindView and bindToProvider use separate registry
 * maps and registration calls, so the two binding paths are tracked apart. Registry reads are
 * taken while holding the ba0.c monitor.
 */
package com.yandex.ads.ctv.showcase.converter

import android.view.ViewGroup
import android.widget.FrameLayout
import com.yandex.ads.ctv.banner.ShowResult
import com.yandex.ads.ctv.showcase.AdContainer
import com.yandex.ads.ctv.showcase.AdEventListener2
import com.yandex.ads.ctv.showcase.ContainerProvider
import com.yandex.ads.ctv.showcase.ShowcaseAd
import com.yandex.ads.ctv.showcase.ShowcaseAdInfo
import yads.au2
import yads.ba0
import yads.bu2
import yads.cu2
import yads.cv2
import yads.dv2
import yads.fa0
import yads.gu2
import yads.h5
import yads.hu2
import yads.km0
import yads.l90
import yads.n91
import yads.tu2
import yads.uu2
import yads.uy
import yads.w90
import yads.zt2

internal class ConvertedShowcaseAd(private val internalAd: tu2, private val converter: ShowcaseConverter) :
    ShowcaseAd {

    override fun bindView(container: AdContainer): ShowResult {
        val ad = internalAd as uu2
        val containerView = container.containerView
        val binder = ad.b
        val registry = binder.a
        // Another ad bound to this container is unbound first
        val previousAd = synchronized(ba0.c) { registry.a[containerView] as uu2? }
        if (previousAd != null && previousAd !== ad) {
            binder.a.a(previousAd)
        }
        // Clears every container this ad was shown in, and the new one
        for (view in (binder.a.a(ad) + containerView).toSet()) {
            val group = view as? ViewGroup ?: continue
            (group.getChildAt(0) as? dv2)?.a()
            group.removeAllViews()
        }
        binder.a.a(containerView, ad)
        val renderResult = ad.d.a(containerView, ad.a)
        // The when has no else branch, so bu2 and au2 must be the only render outcomes; bu2 passes
        // through as success.
        val result: cu2 = when (renderResult.a) {
            is bu2 -> bu2
            is au2 -> {
                // On failure every registered container is emptied, then the rendered view if
                // there is one, then the target, so no partial view is left; the failure value
                // itself is returned for conversion.
                for (view in ad.b.a.a(ad)) {
                    val group = view as? ViewGroup ?: continue
                    (group.getChildAt(0) as? dv2)?.a()
                    group.removeAllViews()
                }
                renderResult.b?.a()
                containerView.removeAllViews()
                renderResult.a
            }
        }
        return converter.toLoadResult(result)
    }

    override fun bindToProvider(container: ContainerProvider): ShowResult {
        val ad = internalAd as uu2
        val containerView = container.containerView
        val binder = ad.b
        val registry = binder.a
        // Another ad bound to this container is unbound first
        val previousAd = synchronized(ba0.c) { registry.b[containerView] as uu2? }
        if (previousAd != null && previousAd !== ad) {
            binder.a.b(previousAd)
        }
        // Clears every container this ad was shown in, and the new one
        for (view in (binder.a.b(ad) + containerView).toSet()) {
            val group = view as? ViewGroup ?: continue
            (group.getChildAt(0) as? cv2)?.removeAllViews()
            group.removeAllViews()
        }
        binder.a.b(containerView, ad)
        val renderer = ad.d
        val adData = ad.a
        // When no design is found for km0.PREVIEW, nothing is rendered and the result is a failure
        // with the message "Preview design not found" and no view, which then goes through the
        // same teardown as any other failure.
        val design = n91.a(adData.b.f(), km0.PREVIEW)
        val renderResult = if (design == null) {
            w90(au2(zt2.DIVKIT_RENDER_FAILED.a("Preview design not found")), null)
        } else {
            // The preview view is added to fill the container before l90.a renders into it, and it
            // is returned with the result so the failure branch can empty it.
            val previewView = cv2(containerView.context)
            containerView.addView(
                previewView,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            val designPayload = uy(design.g)
            // The application context is passed here, not the container's own context.
            val contextHolder = fa0(containerView.context.applicationContext)
            w90(
                l90.a(previewView, adData.a, adData.c, renderer.a, design, adData.b, designPayload, contextHolder),
                previewView
            )
        }
        val result: cu2 = when (renderResult.a) {
            is bu2 -> bu2
            is au2 -> {
                for (view in ad.b.a.b(ad)) {
                    val group = view as? ViewGroup ?: continue
                    (group.getChildAt(0) as? cv2)?.removeAllViews()
                    group.removeAllViews()
                }
                renderResult.b?.removeAllViews()
                containerView.removeAllViews()
                renderResult.a
            }
        }
        return converter.toLoadResult(result)
    }

    override val adInfo: ShowcaseAdInfo
        get() {
            // Built again on every read from the internal ad's current data.
            return converter.toAdInfo((internalAd as uu2).e)
        }

    /**
     * Null clears the slot; otherwise a new adapter replaces any earlier one, so only the latest
     * listener receives events.
     */
    override fun setListener(listener: AdEventListener2?) {
        if (listener == null) {
            (internalAd as uu2).c.b = null
        } else {
            (internalAd as uu2).c.b = ListenerAdapter(listener, this)
        }
    }


    /**
     * Routes internal click and impression callbacks through the owner's converter; null
     * impression data reaches the listener as a null impression.
     */
    class ListenerAdapter(private val listener: AdEventListener2, val owner: ConvertedShowcaseAd) : hu2 {
        override fun onAdClicked(result: gu2) {
            listener.onResult(owner.converter.toClickResult(result))
        }

        override fun onImpression(impressionData: h5?) {
            val internalImpression = owner.converter.toImpression(impressionData)
            listener.onImpression(internalImpression)
        }
    }
}
