/*
 * Groups a named custom view with its click listener, with value equality over all three fields.
 * Two instances are equal only when name, view and listener are all equal. hashCode folds the same
 * three fields with multiplier 31, so equal instances always hash alike and work as set or map
 * keys.
 */
package com.yandex.mobile.ads.retailmedia

import android.view.View

@RetailMediaApi
class CustomAssetView(
    val name: String,
    val customView: View,
    val customClickListener: OnCustomAssetClickListener
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomAssetView

        if (name != other.name) return false
        if (customView != other.customView) return false
        if (customClickListener != other.customClickListener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + customView.hashCode()
        result = 31 * result + customClickListener.hashCode()
        return result
    }
}
