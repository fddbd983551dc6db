package app.convert

class DoubleConverter: AbstractConverter<Double>() {
    override fun parse(value: String): Any? {
        return try {
            value.toDouble()
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Int and Long widen directly. Strings reuse parse through the String overload. Anything else
     * goes through toString, so 2.5f gives 2.5.
     */
    override fun convert(value: Any): Any? {
        return if (value is Int) {
            value.toDouble()
        } else if (value is Long) {
            value.toDouble()
        } else if (value is String) {
            toOrDefault(value)
        } else {
            try {
                value.toString().toDouble()
            } catch (_: Throwable) {
                null
            }
        }
    }
}
