/*
 * Wraps one yookassaId string as a serializable BaseArg subtype.
 */
package com.bravadex.domain.data.args

data class CheckYookassaPayArgs(
  val yookassaId: String
) : BaseArg()
