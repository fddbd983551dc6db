/*
 * Carries one purchasable product as plain fields: identifiers, texts, type, price and billing
 * data, plus offer and base-plan details that may be null when absent.
 */
package com.bravadex.domain.model

data class NativePurchase(
    val name: String,
    val title: String,
    val productId: String,
    val description: String,
    val productType: String,
    val formattedPrice: String?,
    val priceCurrencyCode: String?,
    val priceAmountMicros: Long,
    val billingPeriod: String,
    val billingCycleCount: Int?,
    val recurrenceMode: Int?,
    val offerToken: String?,
    val offerId: String?,
    val offerTags: List<String>?,
    val basePlanId: String?,
)
