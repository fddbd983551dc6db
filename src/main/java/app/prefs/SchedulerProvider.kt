/*
 * Supplies the RxJava schedulers for IO, main-thread and computation work.
 */
package app.prefs

import io.reactivex.Scheduler

interface SchedulerProvider {
    val io: Scheduler
    val mainScheduler: Scheduler
    val computationScheduler: Scheduler
}
