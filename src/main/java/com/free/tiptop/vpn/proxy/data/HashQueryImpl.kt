/*
 * Builds the request_sign value: an HMAC (AppConstants.ALGORITHM_HMAC) over the parameters written
 * as key=value pairs joined by "&" in the order given, as lowercase hex. The error server's key is
 * used when isErrorServer is set, the sign key otherwise. A request_sign already in the parameters
 * is left out, so signing a map again gives the same value.
 */
package com.free.tiptop.vpn.proxy.data

import app.prefs.QueryBuilder
import com.bravadex.domain.component.HashQuery
import com.free.tiptop.vpn.proxy.AppConstants
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class HashQueryImpl : HashQuery, QueryBuilder {

    override fun paramsToHash(param: Map<String, String>, isErrorServer: Boolean): String =
        paramsToHash(param.map { Pair(it.key, it.value) }.toTypedArray(), isErrorServer)

    override fun paramsToHash(param: Array<Pair<String, String>>, isErrorServer: Boolean): String {
        val key = if (isErrorServer) AppConstants.ERROR_KEY else AppConstants.SIGN_KEY
        val mac = Mac.getInstance(AppConstants.ALGORITHM_HMAC)
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), AppConstants.ALGORITHM_HMAC))
        val query = param.filter { it.first != "request_sign" }.joinToString("&") { "${it.first}=${it.second}" }
        return mac.doFinal(query.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }

    override fun buildQueryFromMap(events: Map<String, String>, debug: Boolean): String = paramsToHash(events, debug)

    override fun buildQueryFromPairs(events: Array<out Pair<String, String>>, debug: Boolean): String =
        paramsToHash(arrayOf(*events), debug)
}
