/*
 * Lists the reasons a card transaction is cancelled. Gson maps each snake_case string to a
 * constant and yields null for an unknown one.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

enum class ReasonOfCancelTransaction {
  /**
   * Kotlin names cannot begin with a digit, so this constant reorders its JSON name.
   */
  @SerializedName("3d_secure_failed") SECURE_FAILED_3D,
  @SerializedName("call_issuer") CALL_ISSUER,
  @SerializedName("card_expired") CARD_EXPIRED,
  @SerializedName("fraud_suspected") FRAUD_SUSPECTED,
  @SerializedName("general_decline") GENERAL_DECLINE,
  @SerializedName("insufficient_funds") INSUFFICIENT_FUNDS,
  @SerializedName("invalid_card_number") INVALID_CARD_NUMBER,
  @SerializedName("invalid_csc") INVALID_CSC,
  @SerializedName("issuer_unavailable") ISSUER_UNAVAILABLE,
  @SerializedName("payment_method_limit_exceeded") PAYMENT_METHOD_LIMIT_EXCEEDED,
  @SerializedName("payment_method_restricted") PAYMENT_METHOD_RESTRICTED,
}
