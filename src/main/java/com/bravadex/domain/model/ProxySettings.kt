/*
 * Holds editable proxy configuration; the port stays a string, which ProxyValidation.isPort parses
 * and requires in 1..65535.
 */
package com.bravadex.domain.model

data class ProxySettings(
    var isEnable: Boolean = false,
    var typeProxy: TypeOfProxy,
    var serverAddress: String,
    var serverPort: String,
    var authIsEnable: Boolean = false,
    var login: String,
    var password: String,
    var settingsIsInitialize: Boolean = false
)
