/*
 * Exposes three RxJava schedulers, named io, db and ui, for callers to subscribe or observe on.
 */
package com.bravadex.domain.component

import io.reactivex.Scheduler

interface AppSchedulers {
    val io: Scheduler
    val db: Scheduler
    val ui: Scheduler
}
