/*
 * Zero-argument Kotlin function whose meaning depends on the action code. Code 0 treats target as
 * a ClientApiMain and builds a DomainFallbackInterceptor for it. Any other code treats target as a
 * CronetTransport.ChainHolder and reports whether its chain's call is canceled.
 */
package com.bravadex.domain.api;

import com.startapp.sdk.internal.XfspMOxVyA_2;
import com.bravadex.app.service.ServiceFactory;

import kotlin.jvm.functions.Function0;

public final class DomainApiProvider implements Function0 {
    public final int action;
    /**
     * Typed as Object because its class depends on action. A mismatched target and action pair
     * throws ClassCastException when invoke runs.
     */
    public final Object target;

    public DomainApiProvider(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                {
                    // Builds the domain fallback interceptor for the client API.
                    ClientApiMain main;
                    return new DomainFallbackInterceptor(new ClientApiMain$domainFallback$2$1(main = (ClientApiMain) this.target),
                            new XfspMOxVyA_2(main),
                            new ServiceFactory(15), null, 8, null);
                }
            default:
                // Whether the underlying call has been canceled.
                return ((CronetTransport.ChainHolder) this.target).chain.call().isCanceled();
        }
    }
}
