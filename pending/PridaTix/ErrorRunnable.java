/*
 * Defers handing an Exception to an em listener: kind 0 passes it to d, and every other kind
 * passes it to c.
 */
package PridaTix;

import yads.em;

public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final em listener;
    public final Exception error;
    public ErrorRunnable(em listener, Exception error, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        // Only 0 is tested, so any other value, negative included, reaches c.
        switch (this.kind) {
            case 0:
                this.listener.d(this.error);
                return;
            default:
                this.listener.c(this.error);
                return;
        }
    }
}
