package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

/**
 * Авторизационные данные.
 *
 * [rrn] RRN транзакции.
 *
 * [authCode] Код авторизации.
 *
 * [threeDSecure] 3-D Secure данные.
 */
data class AuthorizationDetails(
    @SerializedName("rrn") val rrn: String,
    @SerializedName("auth_code") val authCode: String,
    @SerializedName("three_d_secure") val threeDSecure: ThreeDSecure
)
