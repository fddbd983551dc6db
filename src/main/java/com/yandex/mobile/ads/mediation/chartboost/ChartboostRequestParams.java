/*
 * Wraps the local extras and server parameter maps of one request. It extracts the app id, app
 * signature and optional location, and returns null when the id or signature cannot be found.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import java.util.Map;

import kotlin.text.StringsKt;

public final class ChartboostRequestParams {
    public final Map extras;
    public final Map serverParams;

    public ChartboostRequestParams(Map extras, Map serverParams) {
        this.extras = extras;
        this.serverParams = serverParams;
    }

    // Falls back to "composite_id" ("appId/appSignature[/location]") when the separate ids are missing.
    public final ChartboostIdentifiers extractIdentifiers() {
        Object appId = serverParams.get("app_id");
        Object appSig = serverParams.get("app_signature");
        Object location = serverParams.get("location");

        // A blank value counts as missing. If either separate id is missing, composite_id is
        // consulted. A separately given location stays unless composite_id has a third part.
        if (appId == null || StringsKt.isBlank((CharSequence) appId) ||
                appSig == null || StringsKt.isBlank((CharSequence) appSig)) {

            Object idRaw = serverParams.get("composite_id");
            if (idRaw != null) {
                String[] idParts = (String[]) StringsKt.split((String) idRaw,
                        new String[]{"/"}, false, 0).toArray(new String[0]);

                // With fewer than two parts the separate values stay, so a single missing id still
                // gives a null result. Blank parts become null.
                if (idParts.length >= 2) {
                    appId = idParts[0];
                    if (appId == null || StringsKt.isBlank((CharSequence) appId)) appId = null;

                    appSig = idParts[1];
                    if (appSig == null || StringsKt.isBlank((CharSequence) appSig)) appSig = null;
                }

                // A third part replaces any separate location, and a blank third part sets it to
                // null.
                if (idParts.length >= 3) {
                    location = idParts[2];
                    if (location == null || StringsKt.isBlank((CharSequence) location)) location = null;
                }
            }
        }

        String finalAppId = (String) appId;
        String finalAppSig = (String) appSig;
        String finalLocation = (String) location;

        // The location may stay null here; both adapters replace a null location with "Default".
        return (finalAppId != null && !StringsKt.isBlank(finalAppId) && finalAppSig != null)
                ? new ChartboostIdentifiers(finalAppId, finalAppSig, finalLocation)
                : null;
    }
}
