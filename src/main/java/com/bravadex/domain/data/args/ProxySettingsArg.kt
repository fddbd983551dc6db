/*
 * Mirrors ProxySettings field for field as a BaseArg, converting in both directions.
 */
package com.bravadex.domain.data.args

import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.model.TypeOfProxy

data class ProxySettingsArg(
    var proxyIsEnable: Boolean = false,
    val typeProxy: TypeOfProxy,
    val serverAddress: String,
    val serverPort: String,
    val authIsEnable: Boolean = false,
    val login: String,
    val password: String,
    val settingsIsInitialize: Boolean = false,
) : BaseArg() {

    /**
     * Arguments are positional, so isEnable fills proxyIsEnable and the order must match the
     * primary constructor.
     */
    constructor(it: ProxySettings) : this(
        it.isEnable,
        it.typeProxy,
        it.serverAddress,
        it.serverPort,
        it.authIsEnable,
        it.login,
        it.password,
        it.settingsIsInitialize
    )

    /**
     * Builds a new ProxySettings positionally from the current fields.
     */
    fun toSettings(): ProxySettings = ProxySettings(
        proxyIsEnable,
        typeProxy,
        serverAddress,
        serverPort,
        authIsEnable,
        login,
        password,
        settingsIsInitialize
    )
}
