/*
 * Sorts a banner click URL into a destination kind plus a label, using only java.net.URI parsing
 * and string matching. classify is the entry point: it parses the trimmed URL, lowercases scheme
 * and host, and branches on the scheme. Its https branch calls matchesOrigin, which isSameOrigin
 * also wraps for a plain yes or no. A parse failure ends in BLOCK or false, never in a thrown
 * exception.
 */
package com.bravadex.domain.ads

import java.net.URI
import java.util.Locale

/**
 * Чистые правила перехода по кликам из баннера — отдельно от View, в домене.
 *
 * Здесь только парсинг и строки, без Android-классов
 * (никакого Context/Intent/WebView).
 */
object AdUrlPolicy {

    /** Куда вести переход. */
    enum class Kind(val label: String) {
        SAME_ORIGIN("origin"), // совпадает с origin
        STORE("store"),        // market:// и play.google.com/store/apps/details
        BROWSER("browser"),    // любой другой https
        APP("app"),            // intent://
        BLOCK("block"),        // битое, без хоста или с другой схемой — не открываем
    }

    /**
     * host is the label: the lowercased host for https and blocked URLs, "market" for market
     * links, the package for intent links, or the scheme when there is no host.
     */
    data class Target(val kind: Kind, val host: String)

    /**
     * Совпадает с [origin] (вида `https://host`)?
     *
     * Схема должна быть https, без userInfo, порт — по умолчанию (или 443);
     * host в нижнем регистре сравнивается с origin буквально.
     */
    fun matchesOrigin(uri: URI, origin: String): Boolean {
        /**
         * A relative URL has a null scheme, and the nullable equals then returns false.
         */
        if (!uri.scheme.equals("https", ignoreCase = true)) return false
        if (uri.rawUserInfo != null) return false
        val port = uri.port
        /**
         * -1 means the URL names no explicit port.
         */
        if (port != -1 && port != 443) return false
        val hostPort = "https://${uri.host?.lowercase(Locale.ROOT)}"
        return hostPort == origin
    }

    /**
     * Решает, что делать с URL клика:
     *
     * 1. https — без хоста или с userInfo → BLOCK, same-origin → SAME_ORIGIN,
     *    play.google.com/store/apps/details → STORE, остальное → BROWSER.
     * 2. market:// — всегда STORE.
     * 3. intent:// — APP; метка — authority либо package= из URL.
     * 4. всё остальное — BLOCK.
     *
     * Невалидный URL — BLOCK с пустой меткой.
     */
    fun classify(url: String, origin: String): Target {
        // The URI constructor throws on malformed text such as spaces, and that failure becomes
        // BLOCK with an empty label.
        val uri = runCatching { URI(url.trim()) }.getOrNull()
            ?: return Target(Kind.BLOCK, "")
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: ""
        val host = uri.host?.lowercase(Locale.ROOT) ?: ""

        return when (scheme) {
            "market" -> Target(Kind.STORE, "market")
            "intent" -> {
                // Метка — authority (intent://pkg/…), а если её нет —
                // package= из фрагмента (#Intent;…;package=…;end).
                val authority = url.substringAfter("://")
                    .substringBefore('/')
                    .substringBefore('#')
                    .substringBefore('?')
                val pkg = if (authority.isNotEmpty()) {
                    authority.lowercase(Locale.ROOT)
                } else {
                    // The regex keeps the package's case and stops at the first character outside
                    // letters, digits, dot and underscore, such as the closing semicolon; with no
                    // match the label is empty.
                    Regex("package=([A-Za-z0-9._]+)").find(url)?.groupValues?.get(1) ?: ""
                }
                Target(Kind.APP, pkg)
            }
            "https" -> when {
                // Blocking is checked first and same-origin before store, so a store path on the
                // origin counts as SAME_ORIGIN.
                host.isEmpty() || uri.rawUserInfo != null ->
                    Target(Kind.BLOCK, host) // без хоста или с userInfo — ничего не открываем
                matchesOrigin(uri, origin) ->
                    Target(Kind.SAME_ORIGIN, host)
                // Only the exact host with a raw path starting /store/apps/details counts; the
                // query is never inspected.
                host == "play.google.com" &&
                    (uri.rawPath ?: "").startsWith("/store/apps/details") ->
                    Target(Kind.STORE, host)
                else -> Target(Kind.BROWSER, host)
            }
            else -> Target(Kind.BLOCK, host.ifEmpty { scheme })
        }
    }

    /** Короткая проверка same-origin; невалидный URL — false. */
    fun isSameOrigin(url: String, origin: String): Boolean =
        runCatching { matchesOrigin(URI(url), origin) }.getOrDefault(false)
}
