/*
 * Answers display queries by fetching the DisplayManager from the stored Context on every call
 * instead of keeping it. getInstance builds a new wrapper each time, so two calls never return the
 * same object.
 */
package display;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DisplayProvider {
    public static final String PRESENTATION_CATEGORY = "android.hardware.display.category.PRESENTATION";
    public final Context context;

    public DisplayProvider(Context context) {
        this.context = context;
    }

    @NonNull
    public static DisplayProvider getInstance(@NonNull Context context) {
        return new DisplayProvider(context);
    }

    @Nullable
    public Display getDisplay2(int displayId) {
        // Returns null when the manager has no display with that id.
        return ((DisplayManager) this.context.getSystemService("display")).getDisplay(displayId);
    }

    @NonNull
    public Display[] getDisplays2() {
        // Gives the same result as getDisplaysForCategory, whatever category that method receives.
        return ((DisplayManager) this.context.getSystemService("display")).getDisplays();
    }

    // The category is not passed on; all displays are returned.
    @NonNull
    public Display[] getDisplaysForCategory(@Nullable String category) {
        return ((DisplayManager) this.context.getSystemService("display")).getDisplays();
    }
}
