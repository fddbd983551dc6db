/*
 * Rewrites a JSON proxy configuration from legacy fields to a typed layout by editing a Gson tree
 * in place, and returns the input text unchanged if anything throws. convertConfig parses the
 * text, migrate rewrites the root object, and the tree is printed back. migrate walks dns,
 * inbounds, outbounds, route and experimental in that order, and records findings in a per-call
 * DnsState. The dns pass must run first, so that kept server tags and rcode overrides exist when
 * dns rules are filtered and the default resolver is picked. Inbounds and outbounds must be read
 * before route rules are rebuilt from what they recorded.
 */
package com.bravadex.domain.use_case.impl

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Migrates a sing-box config that uses legacy fields to the typed format.
 *
 * What it handles:
 *  1. `dns.servers[]` URL/plain `address` → typed server object
 *  2. `rcode://X` pseudo-server + rules pointing at it → predefined dns rules
 *  3. inbound `sniff` fields → `route.rules` `sniff` action
 *  4. `domain_strategy` / `strategy` on inbounds, outbounds and dns servers → `resolve` action,
 *     `route.default_domain_resolver` and `dns.strategy`
 *  5. legacy TUN inbound IP arrays → merged arrays
 *  6. `type: dns` outbounds → removed + `hijack-dns` route rules
 *  7. `tls.reality` + `tls.ech` combo → drop `ech`
 *  8. `experimental.clash_api` → removed
 */
class SingBoxConfigMigrator {

    /**
     * Pretty printing is on and HTML escaping is off, so characters such as <, > and & in strings
     * are written literally.
     */
    private val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()

    // Accumulates info collected while walking the config.
    private class DnsState {
        var sniffEnabled: Boolean = false                              // any inbound enabled sniffing -> add route.rules sniff action
        // Holds the first non-empty domain_strategy seen on a kept outbound; it becomes the
        // strategy of route.default_domain_resolver.
        var domainStrategy: String? = null
        // Holds the first non-empty inbound domain_strategy; it becomes a prepended resolve rule.
        var inboundStrategy: String? = null
        // Holds the first non-empty strategy of a converted legacy server; it is copied to
        // dns.strategy only when that key is absent.
        var dnsStrategy: String? = null
        val rcodeOverrides = LinkedHashMap<String, String>()             // server tag -> rcode name
        // Holds the tags of servers kept in dns.servers, in their original order, with "" for
        // untagged legacy servers. Membership decides which dns rules and which final survive, and
        // the first entry becomes the default resolver.
        val serverTags = ArrayList<String>()
        // Holds the tags of removed dns outbounds; route rules that target them become hijack-dns.
        val dnsOutboundTags = LinkedHashSet<String>()
    }

    /**
     * Best-effort conversion. On any parse/format issue returns the original
     * string unchanged.
     */
    fun convertConfig(configString: String): String {
        // Parse errors, a non-object root (asJsonObject throws) and any exception inside migrate
        // all fall through to getOrElse. Because migrate edits only the parsed copy, a failure
        // midway returns the original text and never a half-migrated one.
        return runCatching {
            val root = JsonParser.parseString(configString).asJsonObject
            migrate(root)
            gson.toJson(root)
        }.getOrElse { configString }
    }

    private fun migrate(root: JsonObject) {
        // A fresh state is created per call, so the migrator keeps nothing between calls.
        val state = DnsState()

        // ---- 1 + 2: dns.servers ----
        root.getObject("dns")?.let { dns ->
            dns.getArray("servers")?.let { servers ->
                val newServers = JsonArray()
                // Entries that are not objects are dropped from the rebuilt array.
                servers.forEach { element ->
                    val server = element.asObjectOrNull() ?: return@forEach
                    // Already typed format -> keep as-is.
                    if (server.has("type")) {
                        newServers.add(server)
                        // A typed server's tag is recorded so that rules and final pointing at it
                        // survive.
                        server.getString("tag")?.let { state.serverTags.add(it) }
                        return@forEach
                    }
                    val address = server.getString("address")
                    // Untagged legacy servers are keyed by "", both in serverTags and in
                    // rcodeOverrides.
                    val tag = server.getString("tag") ?: ""

                    // No address -> keep as-is.
                    if (address == null) {
                        newServers.add(server)
                        state.serverTags.add(tag)
                        return@forEach
                    }

                    if (address.startsWith("rcode://")) {
                        val code = address.removePrefix("rcode://")
                        state.rcodeOverrides[tag] = rcodeMap[code] ?: "NOERROR"
                        return@forEach // rcode servers become predefined rules
                    }

                    // Typed, address-less and rcode servers return earlier, so only converted
                    // servers feed dnsStrategy.
                    server.getString("strategy")?.let {
                        if (it.isNotEmpty() && state.dnsStrategy == null) state.dnsStrategy = it
                    }

                    // A new object is built, so only the keys copied below carry over; strategy
                    // and any other legacy keys are dropped.
                    val converted = JsonObject()
                    server.getString("tag")?.let { converted.addProperty("tag", it) }
                    when {
                        address == "local" -> converted.addProperty("type", "local")
                        address.startsWith("dhcp://") -> {
                            converted.addProperty("type", "dhcp")
                            address.removePrefix("dhcp://").let {
                                if (it.isNotEmpty() && it != "auto") converted.addProperty("interface", it)
                            }
                        }
                        address.contains("://") -> {
                            val scheme = address.substringBefore("://")
                            val rest = address.substringAfter("://")
                            val hostPort = rest.substringBefore("/")
                            val path = if (rest.contains("/")) "/" + rest.substringAfter("/") else null
                            val (host, port) = hostPort.splitHostPort()
                            // Any unlisted scheme falls back to udp.
                            val type = when (scheme) {
                                "tcp", "tls", "https", "quic", "h3", "udp" -> scheme
                                else -> "udp"
                            }
                            converted.addProperty("type", type)
                            converted.addProperty("server", host)
                            port?.let { converted.addProperty("server_port", it) }
                            if ((type == "https" || type == "h3") && path != null && path != "/dns-query") {
                                converted.addProperty("path", path)
                            }
                        }
                        else -> {
                            // An address without a scheme becomes udp; "host:5353" yields server
                            // host and server_port 5353.
                            val (host, port) = address.splitHostPort()
                            converted.addProperty("type", "udp")
                            converted.addProperty("server", host)
                            port?.let { converted.addProperty("server_port", it) }
                        }
                    }
                    server.getString("detour")?.let { if (it.isNotEmpty()) converted.addProperty("detour", it) }
                    // address_resolver is renamed to domain_resolver when non-empty. client_subnet
                    // is copied as-is, even when empty.
                    server.getString("address_resolver")?.let {
                        if (it.isNotEmpty()) converted.addProperty("domain_resolver", it)
                    }
                    server.getString("client_subnet")?.let { converted.addProperty("client_subnet", it) }

                    newServers.add(converted)
                    state.serverTags.add(tag)
                }
                dns.add("servers", newServers)
            }

            // ---- 2 (continued): fix dns.rules targeting rcode servers ----
            dns.getArray("rules")?.let { rules ->
                val newRules = JsonArray()
                rules.forEach { element ->
                    val rule = element.asObjectOrNull() ?: return@forEach
                    // A rule with no action, or with action route, may target a server; rules with
                    // other actions pass through untouched.
                    val isRoute = !rule.has("action") || rule.getString("action") == "route"
                    if (!isRoute) { newRules.add(rule); return@forEach }
                    // A route rule without a string server is kept unchanged.
                    val server = rule.getString("server") ?: run {
                        newRules.add(rule); return@forEach
                    }
                    when {
                        // rcode overrides are checked before serverTags. A matching rule loses
                        // server and gains action predefined and the mapped rcode.
                        server in state.rcodeOverrides -> {
                            rule.remove("server")
                            rule.addProperty("action", "predefined")
                            rule.addProperty("rcode", state.rcodeOverrides[server]!!)
                            newRules.add(rule)
                        }
                        // A rule whose server is neither kept nor an rcode server matches no
                        // branch and is dropped.
                        server in state.serverTags -> newRules.add(rule)
                        // else: target server never existed -> drop the rule
                    }
                }
                dns.add("rules", newRules)
            }

            // ---- 2 (continued): drop a dns `final` pointing at a removed server ----
            dns.getString("final")?.let { finalTag ->
                if (finalTag !in state.serverTags) dns.remove("final")
            }

            // ---- 4: hoist collected strategies onto dns ----
            if (!dns.has("strategy") && state.dnsStrategy != null) {
                // An explicit dns.strategy is never overwritten.
                dns.addProperty("strategy", state.dnsStrategy)
            }
        }

        // ---- 3: inbound-level sniff fields -> route.rules ----
        root.getArray("inbounds")?.let { inbounds ->
            inbounds.forEach { element ->
                val inbound = element.asObjectOrNull() ?: return@forEach
                val sniff = inbound.get("sniff")
                // Sniffing counts as enabled for either a JSON boolean true or the string "true".
                if (inbound.getString("sniff") == "true" ||
                    (sniff != null && sniff.isJsonPrimitive && sniff.asJsonPrimitive.isBoolean && sniff.asBoolean)
                ) state.sniffEnabled = true
                inbound.getString("domain_strategy")?.let {
                    if (it.isNotEmpty() && state.inboundStrategy == null) state.inboundStrategy = it
                }
                // The legacy keys are removed only after sniff and domain_strategy have been read
                // above.
                INBOUND_KEYS_TO_REMOVE.forEach { inbound.remove(it) }

                // 5: TUN IP arrays
                if (inbound.getString("type") == "tun") {
                    val addresses = JsonArray()
                    inbound.get("address")?.let { appendElements(addresses, it) }
                    inbound.remove("inet4_address")?.let { appendElements(addresses, it) }
                    inbound.remove("inet6_address")?.let { appendElements(addresses, it) }
                    // Values are merged in order: existing address, then inet4, then inet6. Each
                    // may be a single value or an array, so address "a" with inet4_address ["b"]
                    // gives ["a","b"].
                    if (addresses.size() > 0) inbound.add("address", addresses)

                    // Route addresses and route exclusions are merged the same way, through
                    // mergeArrayProperty.
                    inbound.mergeArrayProperty("inet4_route_address", "inet6_route_address", "route_address")
                    inbound.mergeArrayProperty("inet4_route_exclude_address", "inet6_route_exclude_address", "route_exclude_address")
                }
            }
        }

        // ---- 6 + 4: outbounds ----
        root.getArray("outbounds")?.let { outbounds ->
            val newOutbounds = JsonArray()
            outbounds.forEach { element ->
                val outbound = element.asObjectOrNull() ?: return@forEach
                // dns outbounds are left out of the rebuilt array. Only tagged ones are recorded
                // for rule rewriting.
                if (outbound.getString("type") == "dns") {
                    outbound.getString("tag")?.let { state.dnsOutboundTags.add(it) }
                    return@forEach // replaced by `hijack-dns` routing
                }
                outbound.getString("domain_strategy")?.let {
                    if (it.isNotEmpty() && state.domainStrategy == null) state.domainStrategy = it
                }
                // domain_strategy is removed from every kept outbound, not only from the one that
                // supplied the value.
                outbound.remove("domain_strategy")

                // 7: tls.reality + tls.ech -> drop ech
                outbound.getObject("tls")?.let { tls ->
                    val realityEnabled = tls.getObject("reality")?.get("enabled")?.let {
                        // Only a JSON boolean true in reality.enabled counts; the string "true"
                        // leaves ech in place.
                        it.isJsonPrimitive && it.asJsonPrimitive.isBoolean && it.asBoolean
                    } ?: false
                    if (realityEnabled && tls.has("ech")) tls.remove("ech")
                }

                newOutbounds.add(outbound)
            }
            root.add("outbounds", newOutbounds)
        }

        // ---- 3 + 6: route.rules ----
        val route = root.getObject("route") ?: JsonObject().also { root.add("route", it) }
        val existingRules = route.getArray("rules") ?: JsonArray()

        // Final order: an optional sniff rule, an optional resolve rule, then the existing rules
        // in their original order.
        val newRules = JsonArray()
        // Prepend a `sniff` action rule when sniffing was enabled and no sniff rule exists yet.
        if (state.sniffEnabled && !containsAction(existingRules, "sniff")) {
            newRules.add(JsonObject().apply { addProperty("action", "sniff") })
        }
        // Prepend a `resolve` action using the inbound strategy we hoisted (when present).
        state.inboundStrategy?.let { strategy ->
            if (!containsAction(existingRules, "resolve") && state.serverTags.isNotEmpty()) {
                newRules.add(JsonObject().apply {
                    addProperty("action", "resolve")
                    addProperty("strategy", strategy)
                })
            }
        }
        // Existing rules that are not objects are dropped.
        existingRules.forEach { element ->
            val rule = element.asObjectOrNull() ?: return@forEach
            val outbound = rule.getString("outbound")
            if (outbound != null && outbound in state.dnsOutboundTags) {
                rule.remove("outbound")
                // {"protocol":"dns","outbound":"dns-out"}, where dns-out was a removed dns
                // outbound, becomes {"protocol":"dns","action":"hijack-dns"}.
                rule.addProperty("action", "hijack-dns")
            }
            newRules.add(rule)
        }
        // route.rules is always written, as an empty array if nothing applies.
        route.add("rules", newRules)

        // Default domain resolver: the first DNS server when it has a tag, with the outbound domain
        // strategy if any.
        if (!route.has("default_domain_resolver") && state.serverTags.firstOrNull().orEmpty().isNotEmpty()) {
            route.add("default_domain_resolver", JsonObject().apply {
                // This is the first kept server in original order, typed servers included.
                addProperty("server", state.serverTags.first())
                state.domainStrategy?.let { addProperty("strategy", it) }
            })
        }

        // ---- 8: clash_api removal ----
        root.getObject("experimental")?.let { experimental ->
            experimental.remove("clash_api")
            // experimental is removed entirely once clash_api was its only key.
            if (experimental.size() == 0) root.remove("experimental")
        }
    }

    /**
     * Only top-level object entries are checked; entries that are not objects never match.
     */
    private fun containsAction(array: JsonArray, action: String): Boolean = array.any { el ->
        el.asObjectOrNull()?.getString("action") == action
    }

    private fun appendElements(array: JsonArray, element: JsonElement) {
        // Flattens a single level: array items are appended one by one, and any other element is
        // appended whole.
        if (element.isJsonArray) element.asJsonArray.forEach { array.add(it) } else array.add(element)
    }

    /**
     * Does nothing unless a legacy key exists. The target's current values come first, so target
     * absent, first "a" and second ["b"] give target ["a","b"].
     */
    private fun JsonObject.mergeArrayProperty(first: String, second: String, target: String) {
        if (!has(first) && !has(second)) return
        val merged = JsonArray()
        get(target)?.let { appendElements(merged, it) }
        remove(first)?.let { appendElements(merged, it) }
        remove(second)?.let { appendElements(merged, it) }
        // Both legacy keys are removed even when they add nothing; the target is written only if
        // the merge is non-empty.
        if (merged.size() > 0) add(target, merged)
    }

    private fun JsonObject.getObject(key: String): JsonObject? =
        get(key)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun JsonElement.asObjectOrNull(): JsonObject? =
        if (isJsonObject) asJsonObject else null

    private fun JsonObject.getArray(key: String): JsonArray? =
        get(key)?.takeIf { it.isJsonArray }?.asJsonArray

    /**
     * Returns null for a missing key and for numbers, booleans, null, objects and arrays; only
     * JSON strings pass.
     */
    private fun JsonObject.getString(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString

    /** Splits "host" or "host:port" / "[v6]" / "[v6]:port" into host + nullable port. */
    private fun String.splitHostPort(): Pair<String, Int?> {
        if (startsWith("[")) {
            val host = substringAfter("[").substringBefore("]")
            // substringAfter returns the whole string when "]:" is absent, so "[v6]" gets a null
            // port.
            val port = substringAfter("]:").toIntOrNull()
            return host to port
        }
        val colons = count { it == ':' }
        // Two or more colons without brackets are treated as bare IPv6, returned whole with no
        // port.
        if (colons > 1) return this to null // bare unbracketed IPv6, no port
        val host = substringBefore(":")
        // With no colon, substringAfter returns the whole string, so "host" parses to a null port.
        val port = substringAfter(":").toIntOrNull()
        return host to port
    }

    companion object {
        // `rcode://` names to DNS rcode names. Unknown codes fall back to NOERROR.
        private val rcodeMap: Map<String, String> = mapOf(
            "success" to "NOERROR",
            "format_error" to "FORMERR",
            "server_failure" to "SERVFAIL",
            "name_error" to "NXDOMAIN",
            "nxdomain" to "NXDOMAIN",
            "not_implemented" to "NOTIMP",
            "refused" to "REFUSED",
        )

        // Inbound fields removed during migration.
        private val INBOUND_KEYS_TO_REMOVE = listOf(
            "sniff",                       // -> route.rules `sniff` action
            "sniff_override_destination",
            "sniff_timeout",
            "domain_strategy",             // -> route.rules `resolve` action
        )
    }
}
