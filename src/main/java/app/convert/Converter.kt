/*
 * Converts any value or a string to T, or else returns a default.
 */
package app.convert

interface Converter<T> {
    fun toOrDefault(data: Any?, default: T? = null): T?
    fun toOrDefault(data: String?, default: T? = null): T?
}
