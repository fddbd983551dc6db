/*
 * Strings map with toBoolean, so only a case-insensitive "true" is true and any other string is
 * false. Values that are neither Boolean nor String give the default.
 */
package app.convert

class BooleanConverter: AbstractConverter<Boolean>() {
    override fun parse(value: String): Any? {
        return value.toBoolean()
    }

    override fun convert(value: Any): Any? {
        return if (value is Boolean) {
            value
        } else if (value is String) {
            value.toBoolean()
        } else {
            null
        }
    }
}
