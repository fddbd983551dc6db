/*
 * Builds the adapter info reported to mediation: a fixed adapter version and network name, plus
 * the SDK version read at call time.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import keys.SdkFacade;

import com.quarilin.ads.mediation.base.MediatedAdapterInfo;

import kotlin.text.StringsKt;

public final class ChartboostAdapterInfoProvider {
    public final cbw versionProvider;

    public ChartboostAdapterInfoProvider(cbw versionProvider) {
        this.versionProvider = versionProvider;
    }

    public final MediatedAdapterInfo buildAdapterInfo() {
        MediatedAdapterInfo.Builder builder = new MediatedAdapterInfo.Builder()
                .setAdapterVersion("9.3.1.31")
                .setNetworkName("chartboost");

        this.versionProvider.getClass();

        String sdkVersion = null;
        // Any Throwable from the version query is ignored. A null or blank result is then reported
        // as the literal string "null".
        try {
            sdkVersion = SdkFacade.getSdkVersion();
        } catch (Throwable ignore) {}

        if (sdkVersion == null || StringsKt.isBlank(sdkVersion)) {
            sdkVersion = "null";
        }

        return builder.setNetworkSdkVersion(sdkVersion).build();
    }
}
