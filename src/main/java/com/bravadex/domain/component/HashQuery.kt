/*
 * Turns request parameters, supplied either as a map or as an ordered array of pairs, into one
 * hash string. Both overloads declare InvalidKeyException and NoSuchAlgorithmException through
 * @Throws for Java callers.
 */
package com.bravadex.domain.component

import kotlin.Pair
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

interface HashQuery {
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun paramsToHash(param: Map<String, String>, isErrorServer: Boolean): String

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun paramsToHash(param: Array<Pair<String, String>>, isErrorServer: Boolean): String
}
