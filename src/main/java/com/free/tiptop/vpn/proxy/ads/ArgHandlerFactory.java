/*
 * A Function0 that hands the interstitial its ads-event sender: the sendAdsEvent handler of the
 * API service behind the interstitial's adSettings, which posts ads.stat.
 */
package com.free.tiptop.vpn.proxy.ads;

import app.callbacks.ArgHandler;
import app.prefs.ApiService;
import com.bravadex.domain.data.args.AdsArg;
import com.bravadex.domain.data.server.StatusResponse;

import io.reactivex.Single;
import kotlin.jvm.functions.Function0;

public final class ArgHandlerFactory implements Function0<ArgHandler<AdsArg, Single<StatusResponse>>> {

	public final YandexInterstitialAdImpl ads;

	public ArgHandlerFactory(YandexInterstitialAdImpl yandexInterstitialAds) {
		this.ads = yandexInterstitialAds;
	}

	@Override // kotlin.jvm.functions.Function0
	public final ArgHandler<AdsArg, Single<StatusResponse>> invoke() {
		return ((ApiService) this.ads.getAdSettings()).sendAdsEvent();
	}
}
