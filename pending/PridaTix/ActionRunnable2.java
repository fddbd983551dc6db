/*
 * When run, calls one of three static y74 actions on the captured owner, chosen by kind: 0 runs a,
 * 1 runs b and any other value runs c.
 */
package PridaTix;

import yads.y74;

public final class ActionRunnable2 implements Runnable {
    public final int kind;
    public final y74 owner;

    public ActionRunnable2(y74 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                y74.a(this.owner);
                break;
            case 1:
                y74.b(this.owner);
                break;
            default:
                y74.c(this.owner);
                break;
        }
    }
}
