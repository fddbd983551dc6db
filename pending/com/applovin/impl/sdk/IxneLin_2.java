/*
 * Defers one call by storing a kind code, three object slots and a boolean, then casting the slots
 * and passing them to a static method chosen by that code when run() is invoked. Three
 * constructors fix the code themselves: 0 for the event service, 7 for v.s and 8 for the network
 * owner. The general constructor takes the code from its caller and serves codes 1 to 6. The order
 * of arguments at each target differs from the slot order, so each case in run() puts them back
 * into the order that target expects.
 */
package com.applovin.impl.sdk;

import com.applovin.impl.x2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ironsource.sdk.controller.v;

import java.util.Map;

/**
 * Runnable that forwards its stored arguments to one of several callbacks,
 * selected by {@link #I9Zw9X7y4U}.
 */
public final class IxneLin_2 implements Runnable {

    /**
     * Selects the branch in run(): 0 is the event service, 1 to 6 are x2 methods, 7 is v.s, and
     * any other value falls to the default network call.
     */
    public final int I9Zw9X7y4U;
    public final Object YAJnEn4Q2L;
    public final Object tHgL17Glyu;
    public final Object UCAuSfZq8C;
    public final boolean JiZdSJYtwD;

    public IxneLin_2(EventServiceImpl owner, String eventType, Map params, boolean flag) {
        I9Zw9X7y4U = 0;
        YAJnEn4Q2L = owner;
        tHgL17Glyu = eventType;
        UCAuSfZq8C = params;
        JiZdSJYtwD = flag;
    }

    /**
     * Slot types are not checked here, so kind and objects must agree: with kind 2, target must be
     * a MaxRewardedAdListener, arg a MaxAd and extra a MaxReward, or run() throws
     * ClassCastException.
     */
    public IxneLin_2(boolean flag, Object target, Object arg, Object extra, int kind) {
        I9Zw9X7y4U = kind;
        JiZdSJYtwD = flag;
        YAJnEn4Q2L = target;
        tHgL17Glyu = arg;
        UCAuSfZq8C = extra;
    }

    public IxneLin_2(v.s owner, boolean flag, String key, String filename) {
        I9Zw9X7y4U = 7;
        YAJnEn4Q2L = owner;
        JiZdSJYtwD = flag;
        tHgL17Glyu = key;
        UCAuSfZq8C = filename;
    }

    /**
     * The provider goes into UCAuSfZq8C and the string into tHgL17Glyu, the reverse of the
     * parameter order; the default branch of run() reads them back from those same slots.
     */
    public IxneLin_2(com.vungle.ads.internal.network.XfspMOxVyA_2 owner,
            com.vungle.ads.internal.network.HnxtHRTkea_2 provider, String value, boolean flag) {
        I9Zw9X7y4U = 8;
        YAJnEn4Q2L = owner;
        UCAuSfZq8C = provider;
        tHgL17Glyu = value;
        JiZdSJYtwD = flag;
    }

    @Override
    public final void run() {
        // Casts happen only here, so a slot holding the wrong type fails when the task runs, not
        // when it is built.
        switch (I9Zw9X7y4U) {
            case 0:
                EventServiceImpl.BMLrEylDuE((EventServiceImpl) YAJnEn4Q2L, (String) tHgL17Glyu, (Map) UCAuSfZq8C, JiZdSJYtwD);
                return;
            case 1:
                x2.RiWsv1MaMH(JiZdSJYtwD, (MaxAdExpirationListener) YAJnEn4Q2L, (MaxAd) tHgL17Glyu, (MaxAd) UCAuSfZq8C);
                return;
            case 2:
                x2.kiQQg1AYYq(JiZdSJYtwD, (MaxRewardedAdListener) YAJnEn4Q2L, (MaxAd) tHgL17Glyu, (MaxReward) UCAuSfZq8C);
                return;
            case 3:
                x2.MSLtJOKVYq(JiZdSJYtwD, (MaxNativeAdListener) YAJnEn4Q2L, (String) tHgL17Glyu, (MaxError) UCAuSfZq8C);
                return;
            case 4:
                x2.UxApypMc1l(JiZdSJYtwD, (MaxAdListener) YAJnEn4Q2L, (MaxAd) tHgL17Glyu, (MaxError) UCAuSfZq8C);
                return;
            case 5:
                x2.lrQp7PTAxy(JiZdSJYtwD, (MaxNativeAdListener) YAJnEn4Q2L, (MaxNativeAdView) tHgL17Glyu, (MaxAd) UCAuSfZq8C);
                return;
            case 6:
                x2.MPLwqT9tAa(JiZdSJYtwD, (MaxAdListener) YAJnEn4Q2L, (String) tHgL17Glyu, (MaxError) UCAuSfZq8C);
                return;
            case 7:
                v.s.Z1J1vPrI9p((v.s) YAJnEn4Q2L, JiZdSJYtwD, (String) tHgL17Glyu, (String) UCAuSfZq8C);
                return;
            // Reached by kind 8 and by any code not listed, so a general-constructor kind of 9
            // also lands here and fails the casts unless its slots hold network types.
            default:
                com.vungle.ads.internal.network.XfspMOxVyA_2.BMLrEylDuE(
                        (com.vungle.ads.internal.network.XfspMOxVyA_2) YAJnEn4Q2L,
                        (com.vungle.ads.internal.network.HnxtHRTkea_2) UCAuSfZq8C, (String) tHgL17Glyu, JiZdSJYtwD);
        }
    }
}
