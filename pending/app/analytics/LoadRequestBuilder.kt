/*
 * Assembles a new LoadRequest on every build() call from injected collaborators, keeping no copy
 * of their values between calls. The config is read through an AtomicReference, so an endpoint
 * that another thread swaps in is used from the next build onward.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences

import com.chartboost.sdk.impl.h1

import java.util.concurrent.atomic.AtomicReference

// Builds an analytics LoadRequest: identity + network + device state. Pulls
// each subsystem's output at build() time.
internal class LoadRequestBuilder(
    private val context: Context,
    private val identity: h1,
    private val reachability: Reachability,
    private val sdkConfig: AtomicReference<SdkConfig>,
    private val sharedPreferences: SharedPreferences,
    private val timeSource: TimeSource,
    private val carrierBuilder: CarrierBuilder,
    private val session: Session,
    private val privacyApi: PrivacyApi,
    private val mediation: Mediation.MediationData?,
) : RequestBuilder2 {

    /**
     * Mediation is optional; when the constructor received null, the request's mediation field is
     * also null.
     */
    override fun build(): LoadRequest {
        // App id and bundle come from the shared SdkComponents.info rather than from a constructor
        // argument.
        val appRequest = SdkComponents.info
        return LoadRequest(
            appId = appRequest.UGEzG4rvUH(),
            bundle = appRequest.HnxtHRTkea(),
            identifier = identity.xDbUi1DOdp(),
            connectivityType = connectionType(reachability),
            carrier = carrierBuilder.build(context),
            session = session.sessionId(),
            timestamp = timestamp(timeSource),
            privacy = privacyApi.buildReport(),
            baseUrl = sdkConfig.get().endpoint,
            screenInfo = screenInfo(context),
            mediation = mediation?.toRecord(),
        )
    }
}
