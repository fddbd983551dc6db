/*
 * Forwards both the ve2 and ue2 calls unchanged to one hq delegate, so a single hq can serve
 * wherever either interface is expected.
 */
package PridaTix;

import android.view.ViewGroup;

import yads.hq;
import yads.ue2;
import yads.ve2;

public final class DelegatingAdapter implements ve2, ue2 {
    public final hq delegate;

    public DelegatingAdapter(hq delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int a() {
        return this.delegate.a();
    }

    @Override
    public final int a(
            ViewGroup parent, int i, int j, int k
    ) {
        return this.delegate.a(parent, i, j, k);
    }
}
