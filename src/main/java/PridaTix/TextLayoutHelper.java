/*
 * Switches a TextView's fallback line spacing on or off, and lets a window's layout extend into
 * the display cutout area.
 */
package PridaTix;

import android.view.WindowManager;
import android.widget.TextView;

/** Static wrappers for text and window layout calls. */
public abstract class TextLayoutHelper {

  public static void disableFallbackLineSpacing(TextView view) {
    view.setFallbackLineSpacing(false);
  }

  public static void enableFallbackLineSpacing(TextView view) {
    view.setFallbackLineSpacing(true);
  }

  public static void setCutoutModeAlways(WindowManager.LayoutParams lp) {
    // ALWAYS lets the window extend into cutout areas on every edge, in any orientation.
    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
  }
}
