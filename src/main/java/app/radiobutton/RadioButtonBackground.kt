/*
 * Holds the four drawables a radio-button row switches between: a background and an indicator,
 * each in an active and an inactive form.
 */
package app.radiobutton

import android.graphics.drawable.Drawable

data class RadioButtonBackground(
    val drawableOfActiveBackground: Drawable,
    val drawableOfInactiveBackground: Drawable,
    val drawableOfActiveIndicator: Drawable,
    val drawableOfInactiveIndicator: Drawable
) {
    /**
     * This produces the same text a data class would generate.
     */
    override fun toString(): String {
        return "RadioButtonBackground(" +
            "drawableOfActiveBackground=$drawableOfActiveBackground" +
            ", drawableOfInactiveBackground=$drawableOfInactiveBackground" +
            ", drawableOfActiveIndicator=$drawableOfActiveIndicator" +
            ", drawableOfInactiveIndicator=$drawableOfInactiveIndicator" +
            ")"
    }
}
