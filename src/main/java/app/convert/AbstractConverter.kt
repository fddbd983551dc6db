/*
 * Null input returns the default directly. Otherwise a subclass parses strings or converts other
 * values, and a null result from either also yields the default.
 */
package app.convert

abstract class AbstractConverter<T>: Converter<T> {
    override fun toOrDefault(data: Any?, default: T?): T? {
        return if (data == null) {
            default
        } else {
            convert(data) as? T ?: default
        }
    }

    override fun toOrDefault(data: String?, default: T?): T? {
        return if (data == null) {
            default
        } else {
            parse(data) as? T ?: default
        }
    }

    abstract fun parse(value: String): Any?

    abstract fun convert(value: Any): Any?
}
