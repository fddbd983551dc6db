/*
 * Gson model of the server's premium offer: currency, special-offer flag, per-platform payment
 * type and purchase list.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

/**
 * Keys and property names differ: currency_title fills currencyChar, list fills listOfPurchase;
 * only the Android pay type is an enum.
 */
data class Premium(

	@field:SerializedName("currency")
	val currency: String,

	@field:SerializedName("currency_title")
	val currencyChar: String,

	@field:SerializedName("show_special_offer")
	val showSpecialOffer: Boolean,

	@field:SerializedName("type_pay_android")
	val typeOfPayForAndroid: EnumTypeOfPay,

	@field:SerializedName("type_pay_ios")
	val typeOfPayForIOS: String,

	@field:SerializedName("list")
	val listOfPurchase: List<Purchase>


)
