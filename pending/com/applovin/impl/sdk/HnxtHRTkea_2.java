/*
 * Defers a call on l that receives the stored owner and SDK initialization listener; kind 0 calls
 * kiQQg1AYYq and every other kind calls BMLrEylDuE.
 */
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;

public final class HnxtHRTkea_2 implements Runnable {

    public final int I9Zw9X7y4U;
    public final l JiZdSJYtwD;
    public final AppLovinSdk.SdkInitializationListener YAJnEn4Q2L;

    public HnxtHRTkea_2(l owner, AppLovinSdk.SdkInitializationListener listener, int kind) {
        I9Zw9X7y4U = kind;
        JiZdSJYtwD = owner;
        YAJnEn4Q2L = listener;
    }

    @Override
    public final void run() {
        switch (I9Zw9X7y4U) {
            case 0:
                l.kiQQg1AYYq(JiZdSJYtwD, YAJnEn4Q2L);
                return;
            default:
                l.BMLrEylDuE(JiZdSJYtwD, YAJnEn4Q2L);
        }
    }
}
