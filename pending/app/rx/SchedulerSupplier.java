/*
 * Kotlin Function0 that produces a value chosen by a fixed type code. Each invoke runs the chosen
 * factory again; nothing is cached here. Code 0 wraps a new single-thread executor as an RxJava
 * Scheduler. Every other code delegates to a static method called with no argument or with null.
 */
package app.rx;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import yads.aq4;
import yads.b54;
import yads.ba0;
import yads.bf;
import yads.bs1;
import yads.c05;
import yads.cf2;
import yads.cg3;
import yads.d54;
import yads.d91;
import yads.df;
import yads.di2;
import yads.dm4;
import yads.e43;
import yads.ep0;
import yads.ff0;
import yads.fg3;
import yads.id3;
import yads.jc0;
import yads.jp2;
import yads.kd5;
import yads.m23;
import yads.md3;
import yads.nn5;
import yads.oc0;

public final class SchedulerSupplier implements Function0 {
    /**
     * 0 to 28 have their own case; any other value, such as 29, falls through to oc0.a.
     */
    public final int type;

    public SchedulerSupplier(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Each call makes a fresh executor, so two invocations yield schedulers on
                // separate threads; within one scheduler, tasks run one at a time in submission
                // order.
                return Schedulers.from(Executors.newSingleThreadExecutor());
            case 1:
                return aq4.a();
            case 2:
                return b54.a();
            case 3:
                return ba0.a();
            case 4:
                return bf.a();
            case 5:
                // Passes null as the only argument; how it is handled is up to bs1.a.
                return bs1.a(null);
            case 6:
                return c05.h();
            case 7:
                return cf2.a();
            case 8:
                return cg3.a();
            case 9:
                return d54.a();
            case 10:
                return d91.a();
            case 11:
                // Codes 11 and 12 use two different methods of df.
                return df.a();
            case 12:
                return df.b();
            case 13:
                // The cast selects the one-argument overload of di2.a, distinct from the
                // no-argument call under code 14.
                return di2.a((CoroutineScope) null);
            case 14:
                return di2.a();
            case 15:
                return di2.b();
            case 16:
                return dm4.a();
            case 17:
                return e43.a();
            case 18:
                return ep0.b();
            case 19:
                return ep0.a();
            case 20:
                return ff0.a();
            case 21:
                return fg3.a();
            case 22:
                return id3.c();
            case 23:
                return jc0.a();
            case 24:
                return jp2.a();
            case 25:
                return kd5.a();
            case 26:
                return m23.a();
            case 27:
                return md3.c();
            case 28:
                return nn5.a();
            default:
                return oc0.a();
        }
    }
}
