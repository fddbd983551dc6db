/*
 * Computes Material elevation overlay colors: overlayFraction maps an elevation in pixels to a
 * strength from 0 to 1, and compositeOverlay layers overlayColor and a faint accent onto a
 * background at that strength. The IfSurface variants apply it only when the provider is enabled
 * and the background matches surfaceColor. The ForView variants first add
 * getElevationForView(view) to the given elevation. All state is five final fields set once by the
 * constructors; the Context constructor reads them from theme attributes and display metrics.
 */
package elevation;

import androidx.annotation.ColorInt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialAttributes;

/** Provides methods for applying Material Design's elevation overlay color. */
public class ElevationOverlayProvider {

  /**
   * Color layered over the background in compositeOverlay; it is 0 when the theme attribute is
   * missing.
   */
  public final int overlayColor;
  /**
   * Optional tint; when it is 0, the accent step in compositeOverlay is skipped.
   */
  public final int accentColor;
  /**
   * Reference color for the IfSurface methods; only backgrounds that match it get an overlay
   * there.
   */
  public final int surfaceColor;
  /**
   * Pixels per dp, used to turn pixel elevations into dp; a value of 0 or below makes every
   * overlay fraction 0.
   */
  public final float displayDensity;
  /**
   * Gates only the IfSurface methods; compositeOverlay and compositeOverlayForView apply the
   * overlay even when this is false.
   */
  public final boolean enabled;

  /**
   * Accent alpha: 255 * 0.02 = 5.1, which rounds to 5 out of 255.
   */
  public static final int ACCENT_OVERLAY_ALPHA = Math.round(255 * 0.02f);

  /**
   * Instantiates an ElevationOverlayProvider based on the current context. Overlay is enabled if
   * {@link R.attr#elevationOverlayEnabled} is {@code true} in your theme.
   *
   * @param context Used to retrieve metrics and resolve attribute values.
   */
  public ElevationOverlayProvider(@NonNull Context context) {
    // Each missing attribute falls back to the default given here: disabled, and 0 for all three
    // colors, which also turns off the accent step.
    this(
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
        MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
        MaterialColors.getColor(context, R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  /**
   * Stores the values as given, with no range checks; a density of 0 or below yields no overlay at
   * any elevation.
   */
  public ElevationOverlayProvider(
      boolean enabled,
      @ColorInt int overlayColor,
      @ColorInt int accentColor,
      @ColorInt int surfaceColor,
      float displayDensity) {
    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }

  /**
   * Adds the theme overlay color with the given alpha depending on the elevation to the given
   * surface color.
   *
   * @param backgroundColor the surface color to elevate.
   * @param elevation the elevation in pixels.
   * @param view used to retrieve an additional elevation.
   */
  @ColorInt
  public int compositeOverlayForView(@ColorInt int backgroundColor, final float elevation, @NonNull View view) {
    // The view's extra elevation is added to the caller's before the fraction is computed, so both
    // must be in pixels.
    float elevationWithTranslation = elevation + getElevationForView(view);
    return compositeOverlay(backgroundColor, elevationWithTranslation);
  }

  /**
   * @return The alpha of the overlay. Values will be between 0 (transparent) and 255 (opaque).
   *     Caller should NOT assume that this is the value used in the color returned from {@link
   *     #compositeOverlay(int, float)}, as we use an internal algorithm to calculate the color.
   */
  public int alphaForElevation(float elevation) {
    // Example: a fraction of 0.0924 gives round(23.56) = 24. This is the overlay strength, not
    // necessarily the alpha found in the composited color.
    return Math.round(overlayFraction(elevation) * 255);
  }

  /**
   * Adds the theme overlay color with an alpha depending on the elevation to the given surface
   * color.
   *
   * @param backgroundColor the surface color to elevate.
   * @param elevation the elevation in pixels.
   * @param view used to retrieve an additional elevation.
   */
  @ColorInt
  public int compositeOverlayIfSurfaceForView(@ColorInt int backgroundColor, final float elevation, @NonNull View view) {
    float elevationWithTranslation = elevation + getElevationForView(view);
    return compositeOverlayIfSurface(backgroundColor, elevationWithTranslation);
  }

  /**
   * Returns an alpha adjusted {@link ColorInt} of the theme overlay color on the {@link
   * R.attr#colorSurface} color at the given elevation.
   */
  @ColorInt
  public int overlayForViewIfSurface(float elevation, @NonNull View view) {
    float elevationWithTranslation = elevation + getElevationForView(view);
    return overlayIfSurface(elevationWithTranslation);
  }

  /**
   * Adds the theme overlay color with an alpha depending on the elevation and only if the color is
   * the surface color.
   *
   * @param backgroundColor the surface color to elevate.
   * @param elevation the elevation in pixels.
   */
  @ColorInt
  public int compositeOverlayIfSurface(@ColorInt int backgroundColor, final float elevation) {
    // Returns the background untouched when the provider is disabled, or when
    // setAlphaComponent(backgroundColor, 255) differs from surfaceColor; this method therefore overlays
    // surface-matching colors only.
    if (!enabled || ColorUtils.setAlphaComponent(backgroundColor, 255) != surfaceColor) {
      return backgroundColor;
    }

    return compositeOverlay(backgroundColor, elevation);
  }

  /**
   * Returns an alpha adjusted {@link ColorInt} of the theme overlay color on the {@link
   * R.attr#colorSurface} color.
   *
   * <p>The provided overlay has a transparency relative to the provided elevation.
   */
  @ColorInt
  public int overlayIfSurface(final float elevation) {
    // Passes surfaceColor itself as the background, so when enabled, the surface check compares
    // surfaceColor with its own setAlphaComponent(…, 255) result.
    return compositeOverlayIfSurface(surfaceColor, elevation);
  }

  /**
   * Adds the theme overlay color with an alpha depending on the elevation to the given surface
   * color.
   *
   * @param backgroundColor the surface color to elevate.
   * @param elevation the elevation in pixels.
   */
  @ColorInt
  public int compositeOverlay(@ColorInt int backgroundColor, final float elevation) {
    float overlayFractionValue = overlayFraction(elevation);
    // Read before compositing so that the last step can hand this original alpha back to
    // setAlphaComponent; the layering itself works on the 255 variant.
    int backgroundAlpha = Color.alpha(backgroundColor);

    // We reset the background color's alpha, composite the overlay with the given background
    // color, and set the background's original alpha back on the result.
    int backgroundColorWithoutAlpha = ColorUtils.setAlphaComponent(backgroundColor, 255);
    int compositedColor = MaterialColors.layer(backgroundColorWithoutAlpha, overlayColor, overlayFractionValue);

    // Skipped when the fraction is 0 (zero or negative elevation, or no valid density), so flat
    // surfaces get no accent; also skipped when accentColor is 0.
    if (overlayFractionValue > 0.0f && accentColor != 0) {
      // If an accent color is supplied, we use a 2% the accent color applied to the overlay layer,
      // and composite it with the primary overlay color
      int accentColorWithAlpha = ColorUtils.setAlphaComponent(accentColor, ACCENT_OVERLAY_ALPHA);
      // The accent value is built with the constant ACCENT_OVERLAY_ALPHA, so its share does not
      // grow with elevation, unlike the main overlay.
      compositedColor = MaterialColors.layer(compositedColor, accentColorWithAlpha);
    }

    return ColorUtils.setAlphaComponent(compositedColor, backgroundAlpha);
  }

  @ColorInt
  public int getOverlayColor() {
    return overlayColor;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Calculates an alpha adjusted value for the overlay depending on the elevation in pixels.
   *
   * @param elevationPx the elevation in pixels.
   */
  public float overlayFraction(float elevationPx) {
    // Zero or negative elevations land here. So does an unset density, which would otherwise make
    // the dp value infinite or negative.
    if (displayDensity <= 0 || elevationPx <= 0) {
      // We can't do anything else...
      return 0f;
    }

    // Converts pixels to dp, then takes 4.5 * ln(1 + dp) + 2 percent. Example: 8 px at density 2
    // is 4 dp; ln 5 ≈ 1.609, and 4.5 * 1.609 + 2 ≈ 9.24, giving 0.0924. Any positive elevation
    // yields at least 0.02.
    float dpAlpha = (4.5f * (float) Math.log1p(elevationPx / displayDensity) + 2f) / 100f;
    // The cap only matters when the formula exceeds 1, which needs an elevation of billions of dp.
    return Math.min(dpAlpha, 1f);
  }

  /** How much a view will be elevated, to be used by the alpha and color overlay. */
  public float getElevationForView(@NonNull View view) {
    // Every ForView method adds this to the caller's elevation; the value comes from
    // ViewUtils.getParentAbsoluteElevation.
    float elevation = ViewUtils.getParentAbsoluteElevation(view);
    return elevation;
  }

  @ColorInt
  public int getSurfaceColor() {
    return surfaceColor;
  }
}
