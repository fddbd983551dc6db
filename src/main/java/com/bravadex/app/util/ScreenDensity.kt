/*
 * Names the Android screen density buckets, plus UNKNOWN.
 */
package com.bravadex.app.util

enum class ScreenDensity {
    LDPI, MDPI, HDPI, XHDPI, XXHDPI, XXXHDPI, UNKNOWN
}
