/*
 * Snapshotting happens on the caller's thread; only the blur runs on one shared worker thread, so
 * queued blurs run one after another in submission order.
 */
package jp.wasabeef.blurry

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.util.concurrent.Executors

/**
 * Renders the view into a downsampled bitmap and blurs it on a background thread.
 * The blurred bitmap is delivered through the view's message queue; failures are swallowed.
 */
object SafeBlur {

    private val executor = Executors.newSingleThreadExecutor()

    fun blur(view: View, radius: Int, sampling: Int, onDone: (Bitmap) -> Unit) {
        // Integer division: a 1080x1920 view with sampling 4 gives 270x480; a dimension smaller
        // than sampling becomes 0 and the call returns doing nothing.
        val w = view.width / sampling
        val h = view.height / sampling
        if (w <= 0 || h <= 0) return
        val bitmap = try {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { b ->
                Canvas(b).also { c ->
                    c.scale(1f / sampling.toFloat(), 1f / sampling.toFloat())
                }.also { view.draw(it) }
            }
        } catch (e: Throwable) {
            return
        }

        val factor = BlurFactor().apply {
            width = w
            height = h
            this.radius = radius
            // The bitmap was already reduced by sampling above, so the factor passes 1 here.
            this.sampling = 1
        }
        executor.execute {
            val blurred = try {
                Blur.of(view.context, bitmap, factor)
            } catch (e: Throwable) {
                null
            }
            // The source bitmap is recycled whether or not the blur succeeded; onDone is never
            // called on failure.
            bitmap.recycle()
            if (blurred != null) view.post { onDone(blurred) }
        }
    }
}
