/*
 * Declares what each ad network adapter supplies: a Context support check, a fixed adapter
 * version, a nullable runtime version, a priority, initialization and createAd. createAd builds a
 * nullable InternalAd from an element, request callback, format, waterfall ad unit and params.
 * getVersion and initialize declare Throwable, so callers must handle any failure.
 */
package ads.bidmachine.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.version.Version;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.ALz6B317ns_2;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.VCWY6fVJIx_2;
import io.bidmachine.ads.networks.gam_dynamic.v2RjJSSqMR_2;
import io.bidmachine.protobuf.Waterfall;

public interface AdNetworkAdapter {

    boolean isSupported(@NonNull Context context);

    @NonNull
    Version getAdapterVersion();

    @Nullable
    Version getVersion() throws Throwable;

    int getPriority();

    void initialize(@NonNull Context context) throws Throwable;

    @Nullable
    InternalAd createAd(
            @NonNull ALz6B317ns_2 element,
            @NonNull v2RjJSSqMR_2 requestCallback,
            @NonNull AdsFormat format,
            @NonNull Waterfall.Configuration.AdUnit adElement,
            @NonNull VCWY6fVJIx_2 params);
}
