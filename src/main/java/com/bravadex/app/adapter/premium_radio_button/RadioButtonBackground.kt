/*
 * Holds the backgrounds PremiumRadioButton swaps between for its checked and unchecked states.
 */
package com.bravadex.app.adapter.premium_radio_button

import android.graphics.drawable.Drawable

data class RadioButtonBackground(
    val drawableOfActiveBackground: Drawable,
    val drawableOfInactiveBackground: Drawable,
    val drawableOfActiveIndicator: Drawable,
    val drawableOfInactiveIndicator: Drawable,
)
