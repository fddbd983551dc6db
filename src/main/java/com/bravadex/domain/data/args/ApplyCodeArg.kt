/*
 * Bundles four string values into a value-compared, serializable BaseArg subtype.
 */
package com.bravadex.domain.data.args

data class ApplyCodeArg(
  val verificationId: String,
  val verificationToken: String,
  val email: String,
  val code: String
) : BaseArg()
