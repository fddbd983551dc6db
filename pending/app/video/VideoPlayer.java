package app.video;

import android.graphics.SurfaceTexture;

import app.config.PlaybackState;

import com.bykv.vk.openvk.uef.uef.uef.yo.yo;

/**
 * The interface Video player.
 */
public interface VideoPlayer {

    /**
     * Sets data source.
     *
     * @param isNativePlayer the native player
     * @param videoUrl       the video url
     */
    void setDataSource(boolean isNativePlayer, String videoUrl);

    /**
     * Sets surface.
     *
     * @param surfaceTexture the surface texture
     */
    void setSurface(SurfaceTexture surfaceTexture);

    /**
     * Sets auto play.
     *
     * @param autoPlay         the auto play
     * @param autoPlayInterval the auto play interval
     */
    void setAutoPlay(boolean autoPlay, int autoPlayInterval);

    /**
     * Sets volume.
     *
     * @param volume the volume
     */
    boolean setVolume(float volume);

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    void setListener(PlayerEventListener listener);

    /**
     * Is muted boolean.
     *
     * @return the boolean
     */
    boolean isMutedState();

    /**
     * Resume.
     */
    void resume();

    /**
     * Seek to duration.
     *
     * @param durationMills the duration mills
     */
    void seekTo(long durationMills);

    /**
     * Gets playback state.
     *
     * @return the playback state
     */
    PlaybackState getPlaybackState();

    /**
     * Pause.
     */
    void pause();

    /**
     * Start.
     */
    void play();

    /**
     * Stop.
     */
    void stop();

    /**
     * Release.
     */
    void release();

    /**
     * Gets duration.
     *
     * @return the duration
     */
    long getDuration();

    /**
     * Gets buffer percent.
     *
     * @return the buffer percent
     */
    int getBufferPercent();

    /**
     * Gets current position.
     *
     * @return the current position
     */
    long getCurrentPosition();

    /**
     * Gets buffered position.
     *
     * @return the buffered position
     */
    long getBufferedPosition();

    /**
     * Is prepared boolean.
     *
     * @return the boolean
     */
    boolean isPrepared();

    /**
     * Gets player view.
     *
     * @return the player view
     */
    VideoController getVideoView();

    /**
     * Gets video width.
     *
     * @return the video width
     */
    int getVideoWidth();

    /**
     * Prepare boolean.
     *
     * @param videoData the video data
     * @return the boolean
     */
    boolean prepare(yo videoData);

    /**
     * Is looping boolean.
     *
     * @return the boolean
     */
    boolean isLooping();

    /**
     * The interface On video size listener.
     */
    interface OnVideoSizeListener {
        /**
         * On video size changed.
         *
         * @param videoWidth  the video width
         * @param videoHeight the video height
         */
        void onVideoSizeChanged(int videoWidth, int videoHeight);
    }

    /**
     * The interface Player event listener.
     */
    interface PlayerEventListener {
        /**
         * On completion.
         */
        void onCompletion();

        /**
         * On buffering.
         *
         * @param bufferedPosition the buffered position
         * @param bufferPercent  the buffer percent
         */
        void onBuffering(long bufferedPosition, int bufferPercent);

        /**
         * On error.
         *
         * @param what     the what
         * @param progress the progress
         */
        void onError(long what, int progress);

        /**
         * On time update.
         *
         * @param progressMills the progress mills
         * @param durationMills the duration mills
         */
        void onTimeUpdate(long progressMills, long durationMills);
    }

    /**
     * The interface On mute change listener.
     */
    interface OnMuteChangeListener {
        /**
         * On mute changed.
         *
         * @param muted the muted
         */
        void onMuteChanged(boolean muted);
    }

    /**
     * The interface Playback callback.
     */
    interface PlaybackCallback {
        /**
         * On started.
         */
        void onStarted();

        /**
         * On paused.
         */
        void onPaused();

        /**
         * On stopped.
         */
        void onStopped();

        /**
         * On prepared.
         */
        void onPrepared();

        /**
         * On playback progress.
         *
         * @param progress        the progress
         * @param roundedProgress the rounded progress
         */
        void onProgress(long progress, long roundedProgress);
    }
}
