/*
 * Runnable that calls exactly one static gh5 method on the stored gh5 instance: kind 0 maps to e,
 * 1 to d, 2 to b, 3 to a, and any other value to c.
 */
package PridaTix;

import yads.gh5;

public final class IndexedTask implements Runnable {
    public final int kind;
    public final gh5 source;

    public IndexedTask(gh5 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                gh5.e(source);
                return;
            case 1:
                gh5.d(source);
                return;
            case 2:
                gh5.b(source);
                return;
            case 3:
                gh5.a(source);
                return;
            default:
                gh5.c(source);
                return;
        }
    }
}
