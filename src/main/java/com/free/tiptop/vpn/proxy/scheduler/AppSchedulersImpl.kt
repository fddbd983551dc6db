/*
 * Supplies three schedulers: a five-thread pool for I/O, a single thread so database tasks run one
 * at a time, and the Android main thread for UI.
 */
package com.free.tiptop.vpn.proxy.scheduler

import com.bravadex.domain.component.AppSchedulers
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class AppSchedulersImpl : AppSchedulers {
    override val io: Scheduler = Schedulers.from(Executors.newFixedThreadPool(5))
    override val db: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    override val ui: Scheduler get() = AndroidSchedulers.mainThread()
}
