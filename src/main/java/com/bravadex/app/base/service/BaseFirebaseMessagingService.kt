/*
 * Base for Firebase push services, each paired with a presenter typed against its own service
 * interface.
 */
package com.bravadex.app.base.service

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.bravadex.domain.mvp.base.service.BaseServiceMvp

abstract class BaseFirebaseMessagingService<P : BaseServiceMvp.BasePresenter<S>, S : BaseServiceMvp.BaseService> :
    FirebaseMessagingService(), BaseServiceMvp.BaseService {

    override fun onNewToken(token: String) {
        // A refreshed registration token is only written to the debug log here, not stored or
        // sent.
        Log.d("PUSH_TOKEN", token)
    }

    protected abstract fun getPresenter(): P
}
