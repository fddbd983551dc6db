/*
 * Gson model of one payment method from server JSON, each property filled from the key named by
 * its field annotation.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class PaymentMethod(

	@field:SerializedName("card")
	val card: Card,

	@field:SerializedName("type")
	val type: String,

	@field:SerializedName("id")
	val id: String,

	@field:SerializedName("saved")
	val saved: Boolean,

	@field:SerializedName("title")
	val title: String

)
