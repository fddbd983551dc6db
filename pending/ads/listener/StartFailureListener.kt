package ads.listener

import com.chartboost.sdk.events.StartError

/**
 * Interface definition for a callback to be invoked when starting fails.
 */
interface StartFailureListener {

    /**
     * Called when starting fails.
     *
     * @param error The start error.
     *
     * @see StartError
     */
    fun onStartFailed(error: StartError?)
}
