/*
 * Forwards activity results and task outcomes to the splash activity's presenter.
 */
package app.splash

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.bravadex.app.ui.SplashActivity

class SplashResultListener(
    private val activity: SplashActivity
): ActivityResultCallback<ActivityResult>, OnCanceledListener, OnFailureListener  {

    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK reaches the presenter, and any other result code is ignored.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                result.data
                activity.presenter.onResultOk()
            }
        }
    }

    /**
     * Failure and cancellation both call onResultError with an empty message, so the presenter
     * cannot tell them apart.
     */
    override fun onFailure(e: Exception) {
        activity.presenter.onResultError("")
    }

    override fun onCanceled() {
        activity.presenter.onResultError("")
    }
}
