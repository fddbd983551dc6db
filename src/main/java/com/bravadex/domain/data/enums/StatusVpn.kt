/*
 * Lists connection states, from connecting through authentication and routing to connected or
 * disconnected.
 */
package com.bravadex.domain.data.enums

enum class StatusVpn {
    CONNECTING, WAIT, AUTH, GET_CONFIG, ASSIGN_IP, ADD_ROUTES, CONNECTED, DISCONNECTED, RECONNECTING, EXITING, RESOLVE, TCP_CONNECT, AUTH_PENDING, NONETWORK
}
