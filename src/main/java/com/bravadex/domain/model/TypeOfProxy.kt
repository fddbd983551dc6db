/*
 * Proxy protocols a ProxySettings can name in its typeProxy field.
 */
package com.bravadex.domain.model

enum class TypeOfProxy {
    HTTP,SOCKS,HTTPS
}
