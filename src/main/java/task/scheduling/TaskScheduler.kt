/*
 * Every entry point funnels into runDelayed with a millisecond delay: execute passes zero and
 * schedule converts its unit first. The try variants wrap the same calls in runCatching and return
 * false instead of throwing.
 */
package task.scheduling

import java.util.concurrent.TimeUnit

internal interface TaskScheduler {

    fun execute(task: Runnable) {
        runDelayed(task, 0)
    }

    fun tryExecute(task: Runnable): Boolean {
        return runCatching {
            execute(task)
        }.isSuccess
    }

    fun schedule(
        task: Runnable,
        delay: Long,
        timeUnit: TimeUnit
    ) {
        // TimeUnit.toMillis truncates, so a delay of 500 microseconds becomes 0 ms and runs like
        // execute.
        runDelayed(task, timeUnit.toMillis(delay))
    }

    fun tryScheduleWithUnit(
        task: Runnable,
        delay: Long,
        timeUnit: TimeUnit
    ): Boolean {
        return runCatching {
            schedule(task, delay, timeUnit)
        }.isSuccess
    }

    fun tryExecuteDelayed(
        task: Runnable,
        delayMs: Long
    ): Boolean {
        return runCatching {
            runDelayed(task, delayMs)
        }.isSuccess
    }

    fun runDelayed(task: Runnable, delayMs: Long)

    fun cancel(task: Runnable)
}
