/*
 * Receives the result code of an asynchronous PixelCopy and passes it, with the two captured
 * values, to one of two handlers. The values are cast only when the copy finishes.
 */
package DalsaTor

import android.graphics.Bitmap
import android.view.PixelCopy

import com.inmobi.media.Tg
import com.vungle.ads.internal.util.BlackScreenDetector

import kotlin.jvm.internal.Ref

/**
 * Forwards a finished pixel copy to the handler selected by [kind].
 */
class PixelCopyCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        // Only kind 0 takes the flag-holder branch; every other value goes to the bitmap branch.
        if (this.kind != 0) {
            BlackScreenDetector.BMLrEylDuE(this.first as Function1<Boolean, Unit>, this.second as Bitmap, result)
        } else {
            val booleanRef = this.first as Ref.BooleanRef
            val tg = this.second as Tg
            Tg.a(booleanRef, tg, result)
        }
    }
}
