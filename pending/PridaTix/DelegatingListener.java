/*
 * Adapts a t73 to the l73 interface by passing both arguments of a straight to the delegate's a
 * method.
 */
package PridaTix;

import yads.l73;
import yads.s05;
import yads.t73;
import yads.vr;

public final class DelegatingListener implements l73 {
    public final t73 delegate;

    @Override
    public final void a(vr eventA, s05 eventB) {
        delegate.a(eventA, eventB);
    }

    public DelegatingListener(t73 delegate) {
        this.delegate = delegate;
    }
}
