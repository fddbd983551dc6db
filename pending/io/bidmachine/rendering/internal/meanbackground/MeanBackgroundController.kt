/*
 * Runs a background-colour measurement of an Android View as a delayed task on a coroutine
 * context. The controller lazily builds shared helpers on the first call: a task manager, a
 * handler executor, a buffer pool, a request-params factory, a result holder and a renderer. Each
 * measure call then bundles these helpers with fresh per-call settings and render params into a
 * MeanBackgroundRunnable and submits it. One lock, processor and options object are shared by
 * every call.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Color
import android.view.View
import io.bidmachine.rendering.internal.RenderingDispatchers
import io.bidmachine.rendering.utils.DefaultBufferPool
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * When no context is passed, each controller gets its own SupervisorJob on the background
 * dispatcher, so one failing child task does not cancel its siblings.
 */
internal class MeanBackgroundController(
    private val coroutineContext: CoroutineContext = SupervisorJob() + RenderingDispatchers.getInstance().background,
    private val config: Config = Config()
) {

    /**
     * The first value of dimensionsRangePx becomes the renderer's minimum and the last becomes
     * every maximum. With 200..512, the renderer gets 200 and 512, and the processor and options
     * get 512.
     */
    data class Config(
        val dimensionsRangePx: IntRange = 200..512,
        val maxOffsetPx: Int = 5,
        val maxSampleSizePx: Int = 25,
        val sampleStepRangePx: IntRange = 1..8,
        val detectorAlphaThreshold: Float = 0.01f,
        val detectorTolerance: Float = 0.02f,
        val detectorBrightnessThreshold: Float = 0.04f
    )

    /**
     * None of these lazies is created until measure or measureLegacy first reads it; Kotlin's
     * default lazy initialises under synchronisation.
     */
    private val taskManager = lazy { CoroutineTaskManager(coroutineContext) }

    private val handlerExecutor = lazy { BackgroundHandlers.BackgroundHandlerTaskManager() }

    private val bufferPool = lazy { DefaultBufferPool() }

    private val requestParamsFactory = lazy {
        RequestParamsFactory(
            bufferPool = bufferPool.value
        )
    }

    private val resultHolder = lazy { DefaultResultHolder() }

    /**
     * Reading renderer.value also creates the handler executor, because the renderer takes that
     * executor's handler.
     */
    private val renderer = lazy {
        MeanBackgroundRenderer(
            params = MeanBackgroundRenderer.Params(
                minDimension = config.dimensionsRangePx.first,
                maxDimension = config.dimensionsRangePx.last,
                mode = MeanBackgroundRenderer.Params.Mode.Default
            ),
            dispatchers = RenderingDispatchers.getInstance(),
            handler = handlerExecutor.value.handler
        )
    }

    /**
     * This same lock instance is passed to every settings object and every render-params object,
     * across both measure paths.
     */
    private val lock = ProcessingLock()

    /**
     * Built eagerly at construction; maxOffsetPx is passed in as maxTolerance.
     */
    private val processor = Processor(
        config = Processor.Config(
            maxTolerance = config.maxOffsetPx,
            maxBoxBlurSampleSampleSize = config.maxSampleSizePx,
            maxDimension = MicrosConstants.Dimension(config.dimensionsRangePx.last)
        )
    )

    private val settings = MeanBackgroundSettings.Options(
        edgeSourceCropPercent = MIN_EDGE_MARGIN_SOURCE_PERCENT_CROP,
        maxDimension = MicrosConstants.Dimension(config.dimensionsRangePx.last)
    )

    /**
     * A new instance is built per call, and a null fallback colour is passed on as null.
     */
    private fun createSettings(components: Int?) = MeanBackgroundSettings(
        coroutineContext = coroutineContext,
        options = settings,
        detectorParams = SamplerParams(
            values = SamplerParams.Values(
                alphaThreshold = config.detectorAlphaThreshold,
                tolerance = config.detectorTolerance,
                brightnessThreshold = config.detectorBrightnessThreshold,
                fallbackComponents = components
            )
        ),
        lock = lock
    )

    /**
     * Unlike createSettings, a null fallback becomes Color.BLACK here. With the default
     * sampleStepRangePx of 1..8, the minimum step is 1 and the maximum is 8.
     */
    private fun createRenderParams(fallbackComponents: Int?) = ConnectAdTimeoutRunnable(
        params = ConnectAdTimeoutRunnable.Params(
            fallbackComponents = fallbackComponents
                ?: Color.BLACK,
            dimensionPx = config.dimensionsRangePx.last,
            sampleStepMinPx = config.sampleStepRangePx.first,
            sampleStepMaxPx = config.sampleStepRangePx.last,
            mode = ConnectAdTimeoutRunnable.Params.Mode.Default
        ),
        lock = lock
    )

    /**
     * onFallback and onFinished are handed to the runnable, not invoked here.
     */
    fun measure(
        view: View,
        fallbackColor: Int?,
        onFallback: () -> Unit,
        onFinished: (Int) -> Unit
    ) {
        val params = MeanBackgroundTaskParams(
            resultHolder = resultHolder.value,
            renderer = renderer.value,
            settings = createSettings(fallbackColor),
            processor = processor,
            renderParams = createRenderParams(fallbackColor),
            requestParamsFactory = requestParamsFactory.value
        )
        val task = MeanBackgroundRunnable(
            view = view,
            delayMs = DELAY_TIME_FOR_MEAN_BACKGROUND,
            params = params,
            requestParamsFactory = requestParamsFactory.value,
            onFallback = onFallback,
            onFinished = onFinished
        )
        // Submission goes through tryExecute on the shared task manager.
        taskManager.value.tryExecute(task)
    }

    /**
     * Follows the same path as measure, but uses InterstitialRequestParams, which takes no
     * processor.
     */
    fun measureLegacy(
        view: View,
        fallbackColor: Int?,
        onFallback: () -> Unit,
        onFinished: (Int) -> Unit
    ) {
        val params = InterstitialRequestParams(
            resultHolder = resultHolder.value,
            renderer = renderer.value,
            settings = createSettings(fallbackColor),
            renderParams = createRenderParams(fallbackColor),
            requestParamsFactory = requestParamsFactory.value
        )
        val task = MeanBackgroundRunnable(
            view = view,
            delayMs = DELAY_TIME_FOR_MEAN_BACKGROUND,
            params = params,
            requestParamsFactory = requestParamsFactory.value,
            onFallback = onFallback,
            onFinished = onFinished
        )
        taskManager.value.tryExecute(task)
    }

    private companion object {
        const val MIN_EDGE_MARGIN_SOURCE_PERCENT_CROP = 35
        /**
         * The delay is in milliseconds, so each task is created with a one-second delay.
         */
        const val DELAY_TIME_FOR_MEAN_BACKGROUND = 1_000L
    }

}
