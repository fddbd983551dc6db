/*
 * Wraps an a84 as a Runnable that calls one of its three static methods when run: mode 0 calls b,
 * mode 1 calls c, and any other mode calls a.
 */
package PridaTix;

import yads.a84;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final a84 source;

    public TaskRunnable(a84 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                a84.b(source);
                break;
            case 1:
                a84.c(source);
                break;
            default:
                a84.a(source);
                break;
        }
    }
}
