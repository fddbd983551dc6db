/*
 * Serves as the success or the failure callback after proxy settings are sent, and applies the
 * same captured ProxySettings in both cases. On success the settings go through the main client of
 * the app-wide API client. On failure they are stored on the ClientApiMain taken from the use
 * case's clientApi holder.
 */
package com.bravadex.domain.use_case.impl;

import com.bravadex.domain.api.ApiServiceLocator;
import com.bravadex.domain.api.ClientApiMain;
import com.bravadex.domain.data.server.StatusResponse;
import com.bravadex.domain.model.ProxySettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Handles the result of sending proxy settings; caseIndex 0 is success, anything else is failure. */
public final class ProxySettingsCallback implements Function1<Object, Object> {
    public final int caseIndex;
    public final ProxySettings settings;
    public final ProxySettingsUseCase useCase;

    public ProxySettingsCallback(ProxySettingsUseCase proxySettingsUseCase, ProxySettings proxySettings, int i) {
        this.caseIndex = i;
        this.useCase = proxySettingsUseCase;
        this.settings = proxySettings;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                StatusResponse statusResponse = (StatusResponse) obj;
                ProxySettingsUseCase proxySettingsUseCase = this.useCase;
                // getClass() throws NullPointerException if useCase is null, so a missing use case
                // fails here even though this branch does not otherwise use it.
                proxySettingsUseCase.getClass();
                // The StatusResponse is never inspected. Any success, whatever its content,
                // applies the settings through AppComponent's shared API client.
                ApiServiceLocator.INSTANCE.getClientApi().setSettings(this.settings);
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) obj;
                ((ClientApiMain) this.useCase.lazyService.getValue()).setSettings(this.settings);
                return Unit.INSTANCE;
        }
    }
}
