/*
 * Pairs each state with its Boolean through boolValue, and from maps a Boolean back to Enabled or
 * Disabled.
 */
package io.nekohasekai.sfa.constant

enum class EnabledType(val boolValue: Boolean) {
    Enabled(true), Disabled(false);

    companion object {
        fun from(value: Boolean): EnabledType {
            return if (value) Enabled else Disabled
        }
    }
}
