/*
 * Strings pass through unchanged and other values use toString, so only null input yields the
 * default.
 */
package app.convert

class StringConverter: AbstractConverter<String>() {
    override fun parse(value: String): Any? {
        return value
    }

    override fun convert(value: Any): Any? {
        return value.toString()
    }
}
