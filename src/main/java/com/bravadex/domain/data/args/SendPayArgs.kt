/*
 * Groups payment type, offer, and optional data or order fields into one BaseArg.
 */
package com.bravadex.domain.data.args

import com.bravadex.domain.data.server.EnumTypeOfPay

data class SendPayArgs(
    val typeOfPay: EnumTypeOfPay,
    val premiumOffer: String,
    val data: String = "",
    val orderId: String? = null,
    val orderIdSign: String? = null
) : BaseArg()
