/*
 * Strings parse with toLong and give null when malformed. Any Number truncates, so 3.9 gives 3.
 * Other types give null, so the default is used.
 */
package app.convert

class LongConverter: AbstractConverter<Long>() {
    override fun parse(value: String): Any? {
        return try {
            value.toLong()
        } catch (_: Throwable) {
            null
        }
    }

    override fun convert(value: Any): Any? {
        return if (value is Number) {
            value.toLong()
        } else if (value is String) {
            toOrDefault(value)
        } else {
            null
        }
    }
}
