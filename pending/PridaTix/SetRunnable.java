/*
 * Defers one of ten static xo2 operations on a HashSet and a cr2 item until run() executes. The
 * constructor stores the set reference without copying it, so the operation sees the set's
 * contents at run time and acts on the same set any other holder of that reference uses.
 */
package PridaTix;

import java.util.HashSet;

import yads.cr2;
import yads.xo2;

public final class SetRunnable implements Runnable {
    public final int mode;
    public final HashSet targetSet;
    public final cr2 item;

    public SetRunnable(HashSet targetSet, cr2 item, int mode) {
        this.mode = mode;
        this.targetSet = targetSet;
        this.item = item;
    }

    @Override
    public final void run() {
        // Mode 5 calls xo2.a with two arguments, while DispatchRunnable case 11 calls xo2.a with
        // an extra ie5 argument. Any mode above 8, or any negative mode, calls xo2.e.
        switch (mode) {
            case 0:
                xo2.b(targetSet, item);
                break;
            case 1:
                xo2.g(targetSet, item);
                break;
            case 2:
                xo2.j(targetSet, item);
                break;
            case 3:
                xo2.h(targetSet, item);
                break;
            case 4:
                xo2.c(targetSet, item);
                break;
            case 5:
                xo2.a(targetSet, item);
                break;
            case 6:
                xo2.d(targetSet, item);
                break;
            case 7:
                xo2.i(targetSet, item);
                break;
            case 8:
                xo2.f(targetSet, item);
                break;
            default:
                xo2.e(targetSet, item);
                break;
        }
    }
}
