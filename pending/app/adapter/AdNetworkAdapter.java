/*
 * Declares the contract each ad network adapter fulfils: building an InternalGAMAd for a format
 * and config, reporting its versions, and checking and then running initialization with a Context.
 */
package app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.version.Version;
import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.I6Ut1p6SCh_2;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.S7xgWMXtp6_2;

public interface AdNetworkAdapter {

    /**
     * Marked nullable, so callers must handle a null result instead of an ad.
     */
    @Nullable
    InternalGAMAd createAd(@NonNull I6Ut1p6SCh_2 providerContext,
            @NonNull AdsFormat adsFormat,
            @NonNull S7xgWMXtp6_2 adConfig);

    @Nullable
    Version getVersion() throws Throwable;

    boolean canInitialize(@NonNull Context context);

    void initialize(@NonNull Context context) throws Throwable;

    @NonNull
    Version getSdkInfo();

    int getAdapterId();

}
