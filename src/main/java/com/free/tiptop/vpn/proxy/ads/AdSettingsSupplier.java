/*
 * A Function0 that, on each call, returns the current value of the wrapped ads object's ad
 * settings, read afresh rather than cached.
 */
package com.free.tiptop.vpn.proxy.ads;

import kotlin.jvm.functions.Function0;

public final class AdSettingsSupplier implements Function0 {

	public final YandexInterstitialAdImpl ads;

	public AdSettingsSupplier(YandexInterstitialAdImpl yandexInterstitialAds) {
		this.ads = yandexInterstitialAds;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		return this.ads.getAdSettings();
	}
}
