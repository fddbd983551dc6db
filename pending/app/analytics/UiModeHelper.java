/*
 * Caches the system UI mode service and maps its current mode type to a device category; init must
 * first run with a non-null context, because getDeviceType reads the cached manager directly.
 */
package app.analytics;

import android.app.UiModeManager;
import android.content.Context;

import com.chartboost.sdk.impl.w2;

public final class UiModeHelper {
    public static UiModeManager uiModeManager;

    public static void init(Context context) {
        if (context != null) {
            uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        }
    }

    // Mode type 1 is a normal handset, 4 is a television
    public static w2 getDeviceType() {
        int currentModeType = uiModeManager.getCurrentModeType();
        return currentModeType != 1 ? currentModeType != 4 ? w2.OTHER : w2.CTV : w2.MOBILE;
    }
}
