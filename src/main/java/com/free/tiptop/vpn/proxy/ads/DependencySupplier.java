/*
 * A Function0 returning getServerInfo from the app component's API client, looked up again on
 * every call.
 */
package com.free.tiptop.vpn.proxy.ads;

import app.prefs.AppComponent;

import kotlin.jvm.functions.Function0;

public final class DependencySupplier implements Function0 {

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		return AppComponent.Companion.getInstance().getServerInfo();
	}
}
