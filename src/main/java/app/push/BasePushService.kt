/*
 * An abstract base for Firebase messaging services; its only behaviour is writing each newly
 * issued token to the debug log under PUSH_TOKEN. Subclasses supply their presenter.
 */
package app.push

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import service.lifecycle.LifecycleContract

abstract class BasePushService<P: LifecycleContract.ServiceLifecycle<S>, S: LifecycleContract.ServiceMarker> : FirebaseMessagingService(), LifecycleContract.ServiceMarker {
    override fun onNewToken(token: String) {
        Log.d("PUSH_TOKEN", token)
    }

    /** The presenter that serves this service, supplied by the subclass. */
    protected abstract fun providePresenter(): P
}
