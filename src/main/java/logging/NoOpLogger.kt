/*
 * Implements the logging contract by discarding every call, so message builders are never invoked
 * and no strings get built; the companion keeps one shared instance.
 */
package logging

open class NoOpLogger : Logger2 {
    override fun w(subTag: Any?, throwable: Throwable) {}
    override fun e(subTag: Any?, messageBuilder: () -> String) {}
    override fun d(subTag: Any?, messageBuilder: () -> String) {}
    override fun w(subTag: Any?, messageBuilder: () -> String) {}
    override fun e(subTag: Any?, throwable: Throwable) {}

    companion object {
        val instance: Logger2 = NoOpLogger()
    }
}
