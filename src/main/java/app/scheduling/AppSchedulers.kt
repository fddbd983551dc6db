/*
 * Supplies the app's Rx schedulers: computation runs on one dedicated thread, IO on a fixed pool
 * of five threads, and UI work on the Android main thread.
 */
package app.scheduling

import app.prefs.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class AppSchedulers : SchedulerProvider {

    private val singleScheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    private val ioScheduler = Schedulers.from(Executors.newFixedThreadPool(5))

    /**
     * Because this executor has a single thread, computation tasks run one at a time.
     */
    override val computationScheduler: Scheduler = singleScheduler

    override val mainScheduler: Scheduler get() = AndroidSchedulers.mainThread()

    override val io: Scheduler = ioScheduler
}
