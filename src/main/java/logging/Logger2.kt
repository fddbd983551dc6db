/*
 * Logging contract with debug, warning and error calls, each taking an optional sub-tag and either
 * a lazily built message or a throwable.
 */
package logging

interface Logger2 {
    fun w(subTag: Any? = null, throwable: Throwable)
    fun e(subTag: Any? = null, messageBuilder: () -> String)
    fun d(subTag: Any? = null, messageBuilder: () -> String)
    fun w(subTag: Any? = null, messageBuilder: () -> String)
    fun e(subTag: Any? = null, throwable: Throwable)
}
