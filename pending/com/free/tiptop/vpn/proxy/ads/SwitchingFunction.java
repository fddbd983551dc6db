/*
 * One Function1 whose int type picks its behaviour: 0 passes a StatusResponse to handleStatus, 1
 * passes a Throwable to handleError, 2 takes a StatusResponse and ignores it, and any other type
 * prints the Throwable's stack trace.
 */
package com.free.tiptop.vpn.proxy.ads;

import com.bravadex.domain.data.server.StatusResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchingFunction implements Function1 {

	public final int type;

	/**
	 * The type fixes which cast invoke applies, so callers must pass an argument of the matching
	 * class.
	 */
	public SwitchingFunction(int i) {
		this.type = i;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object p0) {
		int i = this.type;
		Object obj = p0;
		// The type selects how the argument is handled.
		switch (i) {
			case 0:
				return YandexInterstitialAdImpl$loadInterstitialAd$1.handleStatus((StatusResponse) obj);
			case 1:
				return YandexInterstitialAdImpl$loadInterstitialAd$1.handleError((Throwable) obj);
			case 2:
				StatusResponse statusResponse = (StatusResponse) obj;
				Unit unit = Unit.INSTANCE;
				return unit;
			default:
				((Throwable) obj).printStackTrace();
				Unit unit2 = Unit.INSTANCE;
				return unit2;
		}
	}
}
