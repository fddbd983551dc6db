/*
 * An RxJava Consumer that casts each emitted value to StatusResponse and then discards it, so any
 * other value type throws.
 */
package com.free.tiptop.vpn.proxy.ads;

import com.bravadex.domain.data.server.StatusResponse;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class StatusResponseConsumer implements Consumer {

	@Override // io.reactivex.functions.Consumer
	public final void accept(Object obj) {
		StatusResponse statusResponse = (StatusResponse) obj;
		Unit unit = Unit.INSTANCE;
	}
}
