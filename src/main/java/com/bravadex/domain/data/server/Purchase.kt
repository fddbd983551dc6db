/*
 * Models one purchase option. Gson maps the four annotated fields from JSON keys, and the rest
 * keep their empty, zero, false or null defaults unless set in code.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName
import com.bravadex.domain.model.NativePurchase

/**
 * isSelected is the only mutable field, so the selection can change without building a new copy.
 */
data class Purchase constructor(
        @SerializedName("type") val typeId: String = "",
        @SerializedName("price") val price: String = "",
        @SerializedName("month_price") val priceOfMonth: String = "",
        @SerializedName("is_native") val isNative: Int = 0,
        val priceWithCurrencyChar: String = "",
        val typeText: String = "",
        val hint: String = "",
        var isSelected: Boolean = false,
        val currency: String = "",
        val priceWithoutCurrency: String = "",
        val nativePurchase: NativePurchase? = null
)
