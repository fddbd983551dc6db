/*
 * Supplies the RxJava schedulers for IO, main-thread and computation work.
 */
package app.prefs

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun getIo(): Scheduler
    fun getMainScheduler(): Scheduler
    fun getComputationScheduler(): Scheduler
}
