package com.bravadex.domain.model

/**
 * Proxy-settings check. Host: IPv4, IPv6 or a domain name; port: a number in 1..65535.
 */
object ProxyValidation {

    enum class Field { SERVER, PORT }

    /** The **first** failing field, or null, if everything is OK. */
    fun check(settings: ProxySettings): Field? = when {
        !isHost(settings.serverAddress) -> Field.SERVER
        !isPort(settings.serverPort) -> Field.PORT
        else -> null
    }

    /** Host is IPv4 (up to 255 per octet), IPv6 (optionally in brackets), or a domain name that is not made of digits only. */
    fun isHost(raw: String): Boolean {
        val s = raw.trim()
        if (s.isEmpty() || s.length > 253) return false
        if (IPV4.matches(s)) return s.split(*charArrayOf()).all { it.toInt() <= 255 }
        val v6 = s.removePrefix("[").removeSuffix("]")
        if (':' in v6) return IPV6.matches(v6) && v6.count { it == ':' } in 2..7
        if (s.split(*charArrayOf()).all { label -> label.all(Char::isDigit) }) return false // A name made of digits only - no
        return s.trimEnd(*charArrayOf()).split(*charArrayOf()).all(LABEL::matches)
    }

    /** Port is an integer in 1..65535. */
    fun isPort(raw: String): Boolean = raw.trim().toIntOrNull()?.let { it in 1..65535 } == true

    private val IPV4 = Regex("")
    private val IPV6 = Regex("")
    private val LABEL = Regex("")
}
