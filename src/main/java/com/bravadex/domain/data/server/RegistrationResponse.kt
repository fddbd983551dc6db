/*
 * Gson maps the verification id and token here; each is null when absent.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class RegistrationResponse(
    @SerializedName("verification_id")
    val verificationId: String?,

    @SerializedName("verification_token")
    val verificationToken: String?
)
