/*
 * Builds the concrete element view for one element's AdElementType and, for Mraid and Video, a
 * combined measurer. createAdElement switches on the type and passes the same constructor
 * arguments to each kind, adding a measurer built from the params' factory (xYK7QsOwbB) and config
 * list (cVeCyEKHDk) for the two kinds that take one. Both measurer builders follow one pattern: no
 * factory or no configs gives null, each config is tried on its own with any throwable swallowed,
 * and only the measurers that were built go into a composite. Every created view receives the
 * application context.
 */
package adform

import android.content.Context
import render.VideoAdElementView
import app.ads.measure.MeasurerFactory
import app.textad.TextAdView
import progress.ProgressAdElementView
import io.bidmachine.rendering.internal.detector.brokencreative.a
import io.bidmachine.rendering.measurer.CompositeHtmlMeasurer
import io.bidmachine.rendering.measurer.CompositeVideoMeasurer
import io.bidmachine.rendering.measurer.HtmlMeasurer
import io.bidmachine.rendering.measurer.VideoMeasurer
import io.bidmachine.rendering.model.AdElementType
import io.bidmachine.rendering.model.BMLrEylDuE_2
import io.bidmachine.rendering.model.UxApypMc1l_2

class AdElementViewFactory(context: Context, private val repository: io.bidmachine.rendering.kiQQg1AYYq_2) {

    /**
     * Taken once and handed to every element and measurer, so created views never hold the
     * caller's context.
     */
    private val appContext = context.applicationContext

    fun createAdElement(
        assetsHolder: Any,
        adElementParams: BMLrEylDuE_2,
        adFormListener: AdFormListener,
        eventCallback: io.bidmachine.rendering.internal.event.kiQQg1AYYq_2,
        brokenCreativeDetector: a?
    ): AdElementView {
        // The when is the return value and has no else branch, so it must cover every
        // AdElementType; a new type will not compile until a branch is added here.
        return when (adElementParams.BMLrEylDuE()) {
            // Mraid elements get an HTML measurer, which is null when none could be built.
            AdElementType.Mraid ->
                io.bidmachine.rendering.internal.adform.html.kiQQg1AYYq_2(
                    appContext,
                    assetsHolder,
                    repository,
                    adElementParams,
                    adFormListener,
                    eventCallback,
                    brokenCreativeDetector,
                    createHtmlMeasurer(
                        adElementParams.xYK7QsOwbB(),
                        adElementParams.cVeCyEKHDk()
                    )
                )
            // Video elements get a video measurer built by the same rules.
            AdElementType.Video ->
                VideoAdElementView(
                    appContext,
                    assetsHolder,
                    repository,
                    adElementParams,
                    adFormListener,
                    eventCallback,
                    brokenCreativeDetector,
                    createVideoMeasurer(
                        adElementParams.xYK7QsOwbB(),
                        adElementParams.cVeCyEKHDk()
                    )
                )
            // Image, Label, Progress and Countdown take no measurer argument.
            AdElementType.Image ->
                io.bidmachine.rendering.internal.adform.image.BMLrEylDuE_2(
                    appContext,
                    assetsHolder,
                    repository,
                    adElementParams,
                    adFormListener,
                    eventCallback,
                    brokenCreativeDetector
                )
            AdElementType.Label -> TextAdView(
                appContext,
                assetsHolder,
                repository,
                adElementParams,
                adFormListener,
                eventCallback,
                brokenCreativeDetector
            )
            AdElementType.Progress ->
                ProgressAdElementView(
                    appContext,
                    assetsHolder,
                    repository,
                    adElementParams,
                    adFormListener,
                    eventCallback,
                    brokenCreativeDetector
                )
            AdElementType.Countdown ->
                io.bidmachine.rendering.internal.adform.countdown.BMLrEylDuE_2(
                    appContext,
                    assetsHolder,
                    repository,
                    adElementParams,
                    adFormListener,
                    eventCallback,
                    brokenCreativeDetector
                )
        }
    }

    /**
     * Returns null or a composite with at least one member. Example: with three configs where the
     * second throws, the composite holds the first and third; if all three throw or return null,
     * the result is null.
     */
    fun createVideoMeasurer(
        measurerFactory: MeasurerFactory?,
        measurerConfigs: List<UxApypMc1l_2>?
    ): VideoMeasurer? {
        // A null factory, null configs or an empty list all return null without calling the
        // factory.
        return if (measurerFactory == null || measurerConfigs.isNullOrEmpty()) {
            null
        } else {
            val measurers = ArrayList<VideoMeasurer>()
            for (measurerConfig in measurerConfigs) {
                // Each config passes its two values to the factory; a failure in one config does
                // not stop the loop.
                val measurer = try {
                    measurerFactory.createVideoMeasurer(
                        appContext,
                        measurerConfig.BMLrEylDuE(),
                        measurerConfig.kiQQg1AYYq()
                    )
                } catch (throwable: Throwable) {
                    // Any Throwable, Errors included, counts as no measurer for this config.
                    null
                }
                // Null results, whether returned by the factory or from a caught failure, are
                // dropped.
                measurer?.let {
                    measurers.add(measurer)
                }
            }
            // An empty list yields null rather than an empty composite.
            if (measurers.isEmpty()) null else CompositeVideoMeasurer(measurers)
        }
    }

    /**
     * Same rules as createVideoMeasurer, applied to HTML measurers: null factory or configs give
     * null, failing configs are skipped, and a composite is made only from at least one measurer.
     */
    fun createHtmlMeasurer(
        measurerFactory: MeasurerFactory?,
        measurerConfigs: List<UxApypMc1l_2>?
    ): HtmlMeasurer? {
        return if (measurerFactory == null || measurerConfigs.isNullOrEmpty()) {
            null
        } else {
            val measurers = ArrayList<HtmlMeasurer>()
            for (measurerConfig in measurerConfigs) {
                val measurer = try {
                    measurerFactory.createHtmlMeasurer(
                        appContext,
                        measurerConfig.BMLrEylDuE(),
                        measurerConfig.kiQQg1AYYq()
                    )
                } catch (throwable: Throwable) {
                    null
                }
                measurer?.let {
                    measurers.add(measurer)
                }
            }
            // Example: two configs where only the first succeeds give a composite holding one
            // measurer.
            if (measurers.isEmpty()) null else CompositeHtmlMeasurer(measurers)
        }
    }
}
