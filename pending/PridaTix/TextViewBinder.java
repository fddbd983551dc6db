/*
 * Adapts a gr to two interfaces. a() reports gr.b(), and a(oy4) passes the view on to the gr.
 */
package PridaTix;

import android.widget.TextView;

import yads.gr;
import yads.my4;
import yads.ny4;
import yads.oy4;

public final class TextViewBinder implements my4, ny4 {
    public final gr binder;

    public TextViewBinder(gr binder) {
        this.binder = binder;
    }

    @Override
    public int a() {
        return this.binder.b();
    }

    @Override
    public void a(oy4 view) {
        gr binder = this.binder;
        // The cast throws ClassCastException for any oy4 that is not a TextView.
        binder.a((TextView) view);
    }
}
