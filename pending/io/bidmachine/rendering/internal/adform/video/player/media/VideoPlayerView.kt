/*
 * Shows a MediaPlayer's video in a full-size, centered aspect-ratio TextureView. When the
 * texture's SurfaceTexture becomes available, a Surface is wrapped around it and handed to
 * whichever player is set at that moment, and the view keeps that Surface so release() can detach
 * and free it. The aspect ratio is taken from the player's video size when the player is set, and
 * again whenever the player reports a size change. Surface destruction is forwarded to listener.
 */
package io.bidmachine.rendering.internal.adform.video.player.media

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import io.bidmachine.rendering.internal.view.AspectRatioTextureView

internal class VideoPlayerView(context: Context) : FrameLayout(context) {

    // Views

    private val textureView: AspectRatioTextureView = AspectRatioTextureView(context).also {
        it.surfaceTextureListener = SurfaceTextureListener()
    }

    init {
        addView(
            textureView,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        )
    }

    // Data fields

    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    var listener: VideoPlayerListener? = null

    // Lifecycle

    fun setMediaPlayer(mediaPlayer: MediaPlayer?) {
        // Ratio is width over height, so 1920x1080 gives about 1.78; a null player skips sizing
        // but still replaces the stored reference below.
        mediaPlayer?.let {
            val aspectRatio = it.videoWidth.toFloat() / it.videoHeight.toFloat()
            setVideoAspectRatio(aspectRatio)
            it.setOnVideoSizeChangedListener(VideoSizeListener())
        }
        this.mediaPlayer = mediaPlayer
    }

    fun setVideoAspectRatio(aspectRatio: Float) {
        textureView.setVideoAspectRatio(aspectRatio)
    }

    private fun assignSurface(surface: Surface?) {
        // Any exception from setSurface is swallowed, so attaching or detaching never throws out
        // of this view.
        runCatching { mediaPlayer?.setSurface(surface) }
    }

    private fun releaseSurface() {
        surface?.release()
        surface = null
    }

    /**
     * The player is detached before the Surface is released. The texture listener is cleared last,
     * so a later texture callback cannot attach a new Surface.
     */
    fun release() {
        assignSurface(null)
        releaseSurface()
        mediaPlayer = null
        textureView.surfaceTextureListener = null
    }

    // Inner classes

    private inner class SurfaceTextureListener : TextureView.SurfaceTextureListener {

        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            val textureSurface = Surface(surfaceTexture)
            assignSurface(textureSurface)
            this@VideoPlayerView.surface = textureSurface
        }

        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            listener?.onSurfaceDestroyed()
            // Returning true tells TextureView to release the SurfaceTexture itself; the
            // stored Surface is freed only in release().
            return true
        }

        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        }
    }

    private inner class VideoSizeListener : MediaPlayer.OnVideoSizeChangedListener {

        /**
         * Runs whenever the player reports new dimensions, so the texture keeps matching the
         * current video shape.
         */
        override fun onVideoSizeChanged(mediaPlayer: MediaPlayer, width: Int, height: Int) {
            val aspectRatio = width.toFloat() / height.toFloat()
            setVideoAspectRatio(aspectRatio)
        }
    }
}
