package app.config;

/**
 * The interface Playback state.
 */
public interface PlaybackState {
    /**
     * Is prepared boolean.
     *
     * @return the boolean
     */
    boolean isPrepared();

    /**
     * Is playing boolean.
     *
     * @return the boolean
     */
    boolean isPlaying();

    /**
     * Is completed boolean.
     *
     * @return the boolean
     */
    boolean isCompleted();

    /**
     * Is error boolean.
     *
     * @return the boolean
     */
    boolean isError();

    /**
     * Is muted boolean.
     *
     * @return the boolean
     */
    boolean isMuted();

    /**
     * Is ready boolean.
     *
     * @return the boolean
     */
    boolean isReady();

    /**
     * Gets state.
     *
     * @return the state
     */
    int getState();

    /**
     * Gets duration.
     *
     * @return the duration
     */
    int getDuration();

    /**
     * The interface Playback listener.
     */
    interface PlaybackListener {
        /**
         * On play.
         *
         * @param state the state
         */
        void onPlay(PlaybackState state);

        /**
         * On pause.
         *
         * @param state the state
         */
        void onPause(PlaybackState state);

        /**
         * On stop.
         *
         * @param state the state
         */
        void onStop(PlaybackState state);

        /**
         * On release.
         *
         * @param state the state
         */
        void onRelease(PlaybackState state);

        /**
         * On complete.
         *
         * @param state the state
         */
        void onComplete(PlaybackState state);

        /**
         * On error.
         *
         * @param state      the state
         * @param errorWhat  the error what
         * @param errorExtra the error extra
         * @param position   the position
         */
        void onError(PlaybackState state, int errorWhat, int errorExtra, int position);

        /**
         * On time update.
         *
         * @param state         the state
         * @param timeMills     the time mills
         * @param totalTimeMills the total time mills
         */
        void onTimeUpdate(PlaybackState state, long timeMills, long totalTimeMills);

        /**
         * On progress.
         *
         * @param state    the state
         * @param progress the progress
         */
        void onProgress(PlaybackState state, int progress);

        /**
         * On position changed.
         *
         * @param state         the state
         * @param timeMills     the time mills
         */
        void onPositionChanged(PlaybackState state, long timeMills);

        /**
         * On buffer update.
         *
         * @param state         the state
         * @param timeMills     the time mills
         * @param totalTimeMills the total time mills
         */
        void onBufferUpdate(PlaybackState state, int timeMills, int totalTimeMills);

        /**
         * On mute changed.
         *
         * @param state the state
         * @param muted the muted
         */
        void onMuteChanged(PlaybackState state, boolean muted);

        /**
         * On seek.
         *
         * @param state  the state
         * @param seekPosition the position
         */
        void onSeek(PlaybackState state, int seekPosition);

        /**
         * On config changed.
         *
         * @param state  the state
         * @param config the config
         */
        void onConfigChanged(PlaybackState state, com.bykv.vk.openvk.uef.uef.uef.yo.kiQQg1AYYq_2 config);
    }
}
