/*
 * When run, calls one of three static w74 actions on the captured owner, chosen by kind: 0 runs c,
 * 1 runs b and any other value runs a, the reverse of the letter order.
 */
package PridaTix;

import yads.w74;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final w74 owner;

    public CallbackRunnable(w74 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                w74.c(this.owner);
                break;
            case 1:
                w74.b(this.owner);
                break;
            default:
                w74.a(this.owner);
                break;
        }
    }
}
