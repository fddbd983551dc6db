/*
 * Puts single Android framework calls in static methods that each make exactly one call, covering
 * window insets, system bar appearance, process exit history and SDK extension levels.
 */
package PridaTix;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.util.CloseGuard;
import android.view.Window;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class AndroidCompat {
    /**
     * Bounds holds the lower and upper insets that a window insets animation moves between.
     */
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void doNothing() {
    }

    // 30 is the Android R extension level
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    // pid 0 matches every process; at most 10 records
    public static List getHistoricalExitReasons(ActivityManager manager, String packageName) {
        return manager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }

    public static void logExitReason(ApplicationExitInfo info) {
        info.getReason();
    }

    public static void setDecorFitsSystemWindows(Window window) {
        // Passing true lets the framework fit the decor view to the system window insets again.
        window.setDecorFitsSystemWindows(true);
    }

    // mask 24 covers the light status bar and light navigation bar flags
    public static void setSystemBarsAppearance(WindowInsetsController controller, int appearance) {
        controller.setSystemBarsAppearance(appearance, 24);
    }

    public static CloseGuard createCloseGuard() {
        // The public android.util.CloseGuard class is available from API level 30.
        return new CloseGuard();
    }
}
