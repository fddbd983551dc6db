package com.yandex.mobile.ads.common

/**
 * Provides options to switch the theme of an ad view.
 *
 * @param value System value of configurator type.
 */
enum class AdTheme(val value: String) {

    /** Light Standard */
    LIGHT("light"),

    /** Dark Standard */
    DARK("dark")
}
