/*
 * Parses strings with toFloat and returns null on failure, so the caller's default applies.
 */
package app.convert

class FloatConverter: AbstractConverter<Float>() {
    override fun parse(value: String): Any? {
        return try {
            value.toFloat()
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Int and Long widen directly. Strings go back through the String overload into parse.
     * Anything else goes through toString, so a Double 2.5 becomes 2.5f.
     */
    override fun convert(value: Any): Any? {
        return if (value is Int) {
            value.toFloat()
        } else if (value is Long) {
            value.toFloat()
        } else if (value is String) {
            toOrDefault(value)
        } else {
            try {
                value.toString().toFloat()
            } catch (_: Throwable) {
                null
            }
        }
    }
}
