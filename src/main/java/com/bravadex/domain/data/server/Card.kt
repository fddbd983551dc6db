package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

/**
 * Информация о карте.
 *
 * [first6NumbersOfCard] BIN карты.
 *
 * [last4NumbersOfCard] Последние четыре цифры карты.
 *
 * [expiryYear] Год срока действия.
 *
 * [expiryMonth] Месяц срока действия.
 *
 * [cardType] Тип карты.
 *
 * [issuerCountry] Страна эмитента.
 */
data class Card(
    /** BIN карты. */
    @SerializedName("first6") val first6NumbersOfCard: String,
    /** Последние четыре цифры карты. */
    @SerializedName("last4") val last4NumbersOfCard: String,
    /** Год срока действия. */
    @SerializedName("expiry_year") val expiryYear: String,
    /** Месяц срока действия. */
    @SerializedName("expiry_month") val expiryMonth: String,
    /** Тип карты. */
    @SerializedName("card_type") val cardType: String,
    /** Страна эмитента. */
    @SerializedName("issuer_country") val issuerCountry: String
)
