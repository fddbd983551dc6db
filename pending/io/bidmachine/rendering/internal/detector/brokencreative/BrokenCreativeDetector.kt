/*
 * Periodically screenshots an ad view and runs a set of image-check algorithms on each capture to
 * decide whether the creative is broken. start builds the algorithms once, wraps the view in a
 * ScreenshotTask and posts it with a delay on a dedicated handler thread. That task captures a
 * bitmap, downscales it and runs one AlgorithmTask per algorithm on a coroutine-backed executor.
 * It then passes the collected results to processResults, which turns them into a verdict, records
 * and reports it, and either reposts the same task or marks detection complete. The started,
 * stopped and detectionComplete flags together gate every step, and stop is final because start
 * returns at once after it.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import algorithms.DetectionAlgorithm
import algorithms.DetectionAlgorithmFactory
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import app.tasks.background.HandlerExecutor
import io.bidmachine.rendering.internal.ErrorReporter
import io.bidmachine.rendering.model.AlgorithmResult
import io.bidmachine.rendering.model.BrokenCreativeDetectorParams
import io.bidmachine.rendering.model.StopDetectorAfter
import io.bidmachine.rendering.model.ViewFocusUtils
import io.bidmachine.util.downscale
import io.bidmachine.util.recycleSafely
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import task.scheduling.CancellableTask
import app.screenshot.PixelCopyScreenshot
import screenshot.ScreenshotListener

/**
 * One instance watches a single ad element; adElementId and adElementName are copied into every
 * recorded result.
 */
internal class BrokenCreativeDetector(
    private val adElementId: Int,
    val adElementName: String,
    private val params: BrokenCreativeDetectorParams,
    private val listener: BrokenCreativeDetectorListener,
) {

    /**
     * Read by processResults on whichever thread runs the callback, so each result's delay is
     * measured from the moment start succeeded.
     */
    @Volatile
    private var startTime = 0L
    /**
     * The handler thread is created and started only on first access; its handler both schedules
     * the screenshot task and receives capture callbacks.
     */
    private val taskManagerLazy = lazy {
        HandlerExecutor(Handler(HandlerThread("BrokenCreativeDetectorTaskManager").also { it.start() }.looper))
    }
    private val taskManager: HandlerExecutor by taskManagerLazy
    /**
     * Copy-on-write lets other threads iterate the recorded verdicts while processResults appends.
     */
    val results: MutableList<ViewFocusUtils> = CopyOnWriteArrayList()
    private var screenshotTask: ScreenshotTask? = null
    /**
     * reset clears started, but nothing clears stopped or detectionComplete, so once either is set
     * isRunning stays false.
     */
    private val started = AtomicBoolean(false)
    private val stopped = AtomicBoolean(false)
    private val detectionComplete = AtomicBoolean(false)
    private val lock = Any()

    fun stop() {
        // Set before reset so that a result already in flight is dropped by the isRunning check in
        // processResults.
        stopped.set(true)
        reset()
        if (taskManagerLazy.isInitialized()) {
            taskManager.handler.looper.quitSafely()
        }
    }

    /**
     * Only the first call while not started does anything; later calls are ignored until reset
     * clears started.
     */
    fun start(view: View) {
        if (detectionComplete.get() || stopped.get()) {
            return
        }
        synchronized(lock) {
            if (started.compareAndSet(false, true)) {
                val algorithms = params.algorithmResources().map { DetectionAlgorithmFactory.create(it) }
                // started is already true here, so later start calls also return without
                // scheduling anything.
                if (algorithms.isEmpty()) {
                    return
                }
                startTime = System.currentTimeMillis()
                screenshotTask = ScreenshotTask(
                    view = view,
                    screenshotCallbackHandler = taskManager.handler,
                    threshold = params.downscaleThreshold(),
                    algorithms = algorithms,
                    callback = { results -> processResults(results) },
                )
                // The first capture waits delayMillis, like every later one.
                rescheduleTask()
            }
        }
    }

    private fun reset() {
        synchronized(lock) {
            started.set(false)
            synchronized(lock) {
                screenshotTask?.let(taskManager::cancel)
            }
            // Dropping the reference means a later start builds a fresh ScreenshotTask with fresh
            // algorithms.
            screenshotTask = null
        }
    }

    private fun processResults(results: List<AlgorithmResult>) {
        // Results that arrive after stop or completion are discarded and nothing is rescheduled.
        if (!isRunning()) {
            return
        }

        // Weighted share of the algorithms that reported a broken creative
        var brokenStateValue = 0.0
        var validStateValue = 0.0
        for (result in results) {
            // Each algorithm's weight is its type's area. Example: areas 3 and 1 with only the
            // area-3 result broken give 3 / 4 = 0.75, which meets a minRatio of 0.5, so
            // verdictState is true.
            val value = result.getType().area.toDouble()
            if (result.isBroken()) {
                brokenStateValue += value
            }
            validStateValue += value
        }

        // An empty result list gives a ratio of 0, so verdictState is then true only if minRatio
        // is 0 or below.
        val ratio = if (validStateValue != 0.0) brokenStateValue / validStateValue else 0.0
        val verdictState = ratio >= params.minRatio()

        // With reportAll true, every verdict goes on to be recorded; with it false, only a true
        // verdict does.
        if (params.reportAll() || verdictState) {
            val result = ViewFocusUtils(
                result = Verdict.fromBoolean(verdictState),
                id = adElementId,
                name = adElementName,
                delay = System.currentTimeMillis() - startTime,
                algorithmResults = results.toList(),
            )
            // Unless keepDuplicates is set, a result equal to one already stored is neither stored
            // nor sent to the listener.
            if (params.keepDuplicates() || !this.results.contains(result)) {
                this.results.add(result)
                // Checked again because stop may have run on another thread since the check at the
                // top.
                if (isRunning()) {
                    ErrorReporter.log("BrokenCreativeDetector", "Notify detector result: %s", result)
                    listener.onResult(result)
                }
            }
        }

        // Keep checking until the configured stop condition is met
        val stopAfter = params.stopAfter()
        // ValidCreative keeps polling while the verdict is true, BrokenCreative while it is false,
        // and Never until stop; any other case marks detection complete after this pass.
        if (stopAfter == StopDetectorAfter.ValidCreative && verdictState
            || stopAfter == StopDetectorAfter.BrokenCreative && !verdictState
            || stopAfter == StopDetectorAfter.Never
        ) {
            rescheduleTask()
        } else {
            detectionComplete.set(true)
        }
    }

    /**
     * Any posted copy is cancelled before reposting, so at most one run of the reused task is
     * queued.
     */
    private fun rescheduleTask() {
        synchronized(lock) {
            synchronized(lock) {
                screenshotTask?.let(taskManager::cancel)
            }
            if (isRunning()) {
                screenshotTask?.let { taskManager.postDelayed(it, params.delayMillis()) }
            }
        }
    }

    private fun isRunning(): Boolean {
        return started.get() && !detectionComplete.get() && !stopped.get()
    }

    /**
     * The view is held only weakly; if it has been collected, doRun returns without calling back,
     * so no further capture is scheduled.
     */
    private class ScreenshotTask(
        view: View,
        private val screenshotCallbackHandler: Handler,
        private val threshold: Double,
        private val algorithms: List<DetectionAlgorithm>,
        private val callback: (List<AlgorithmResult>) -> Unit,
    ) : CancellableTask() {

        /**
         * Each ScreenshotTask owns its own scope on the default dispatcher, and SupervisorJob
         * keeps one failing child from cancelling the others.
         */
        private val taskManager = CoroutineTaskManager(
            CoroutineScope(
                CoroutineName("DetectorTaskManager") + SupervisorJob() + Dispatchers.Default,
            ),
        )
        private val viewReference = WeakReference(view)
        private val pendingTasks = CopyOnWriteArrayList<AlgorithmTask>()
        private val results = CopyOnWriteArrayList<AlgorithmResult>()

        override fun doRun() {
            val view = viewReference.get() ?: return
            results.clear()
            val callback = ScreenshotCallback()
            val bitmapConfig = Bitmap.Config.ARGB_8888
            // The capture callback is delivered on the detector's handler thread.
            PixelCopyScreenshot.instance.captureBitmap(view, screenshotCallbackHandler, bitmapConfig, callback)
        }

        override fun cancel(mayInterruptIfRunning: Boolean) {
            super.cancel(mayInterruptIfRunning)
            // Pending algorithm tasks are cancelled only when interruption is allowed.
            if (mayInterruptIfRunning) {
                pendingTasks.forEach(taskManager::cancel)
                pendingTasks.clear()
            }
        }

        private fun onScreenshotCaptured(screenshot: Bitmap) {
            if (isCanceled()) {
                screenshot.recycleSafely()
                return
            }

            // downscale may return the same bitmap, and the original is recycled only when it
            // differs.
            var bitmap = screenshot.downscale(threshold)
            if (bitmap != screenshot) {
                screenshot.recycleSafely()
            }
            if (isCanceled()) {
                bitmap.recycleSafely()
                return
            }

            // Every algorithm reads the same bitmap.
            val newTasks = algorithms.map { algorithm ->
                AlgorithmTask(algorithm, bitmap) { task, result -> onAlgorithmDone(task, result) }
            }
            pendingTasks.addAll(newTasks)
            for (task in newTasks) {
                // A task the executor refuses counts as finished, so the callback still fires once
                // the last task is accounted for.
                if (!taskManager.tryExecute(task)) {
                    pendingTasks.remove(task)
                    if (pendingTasks.isEmpty() && !isCanceled()) {
                        callback(results)
                    }
                }
            }
        }

        /**
         * A null result is left out of the weights but still counts toward completion.
         */
        private fun onAlgorithmDone(task: AlgorithmTask, result: AlgorithmResult?) {
            if (result != null) {
                results.add(result)
            }
            pendingTasks.remove(task)
            // Only the call that empties pendingTasks delivers the results.
            if (pendingTasks.isEmpty() && !isCanceled()) {
                callback(results)
            }
        }

        private inner class ScreenshotCallback : ScreenshotListener {

            override fun onCaptured(bitmap: Bitmap) {
                onScreenshotCaptured(bitmap)
            }

            /**
             * A failed capture still delivers the current results, so processResults can decide
             * whether to reschedule.
             */
            override fun onError() {
                notifyCallback()
            }

            private fun notifyCallback() {
                if (!isCanceled()) {
                    callback(results)
                }
            }
        }

    }

    private class AlgorithmTask(
        private val algorithm: DetectionAlgorithm,
        private val image: Bitmap,
        private val callback: (AlgorithmTask, AlgorithmResult?) -> Unit,
    ) : CancellableTask() {

        override fun doRun() {
            // The reported duration covers only the check call.
            val startCheckTime = System.currentTimeMillis()
            val broken = algorithm.check(image)
            if (broken != null) {
                val result = AlgorithmResult(broken, algorithm.getType(), System.currentTimeMillis() - startCheckTime)
                callback(this, result)
            } else {
                callback(this, null)
            }
        }
    }
}
