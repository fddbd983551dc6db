/*
 * Adapts a SwitchingFunction to an RxJava Consumer: each emitted value is routed by the type code
 * to acceptStatus, to acceptError, or straight to the function's invoke.
 */
package com.free.tiptop.vpn.proxy.ads;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ResultConsumer implements Consumer {

	public final int type;

	public final Function1 function;

	/**
	 * The function must be a SwitchingFunction, because accept casts it to that class in every
	 * branch.
	 */
	public ResultConsumer(int i, Function1 function1) {
		this.type = i;
		this.function = function1;
	}

	@Override // io.reactivex.functions.Consumer
	public final void accept(Object obj) {
		int i = this.type;
		// The type selects which handler receives the emitted value.
		switch (i) {
			case 0:
				YandexInterstitialAdImpl$loadInterstitialAd$1.acceptStatus((SwitchingFunction) this.function, obj);
				return;
			case 1:
				YandexInterstitialAdImpl$loadInterstitialAd$1.acceptError((SwitchingFunction) this.function, obj);
				return;
			default:
				((SwitchingFunction) this.function).invoke(obj);
				return;
		}
	}
}
