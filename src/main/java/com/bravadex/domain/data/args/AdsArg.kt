/*
 * Carries four string values as one immutable, serializable BaseArg subtype.
 */
package com.bravadex.domain.data.args

data class AdsArg(
  val data: String,
  val authUser: String,
  val platform: String,
  val placeShow: String
) : BaseArg()
