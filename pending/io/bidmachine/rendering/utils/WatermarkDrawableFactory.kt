/*
 * Turns a base64 watermark string into a drawable tiled in both directions. It returns null when
 * the input is null, when any decode step yields null, or when any step throws, since runCatching
 * swallows the failure.
 */
package io.bidmachine.rendering.utils

import android.content.Context
import android.graphics.Shader
import android.graphics.drawable.Drawable
import io.bidmachine.util.decodeBase64
import io.bidmachine.util.decodeBase64Text
import io.bidmachine.util.decodeByteArray
import io.bidmachine.util.toDrawableFromContext

internal object WatermarkDrawableFactory {
    fun createWatermarkDrawable(context: Context, watermarkBase64: String?): Drawable? {
        return runCatching {
            watermarkBase64?.decodeBase64Text()
                ?.decodeBase64(0)
                ?.decodeByteArray()
                ?.toDrawableFromContext(context)
                ?.apply {
                    setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                }
        }.getOrNull()
    }
}
