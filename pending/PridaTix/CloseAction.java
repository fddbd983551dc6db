/*
 * On close, runs one of four static cleanup calls chosen by kind, passing the stored first and
 * second values cast to the types that kind implies.
 */
package PridaTix;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import yads.do0;
import yads.dp0;
import yads.g55;
import yads.h55;
import yads.ip4;
import yads.qu1;
import yads.tu1;

public final class CloseAction implements do0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final void close() {
        switch (this.kind) {
            case 0:
                h55.a((dp0) this.first, (g55) this.second);
                return;
            case 1:
                ip4.a((ip4) this.first, (View) this.second);
                return;
            case 2:
                qu1.a((qu1) this.first, (Function2) this.second);
                return;
            // Kind 3 and any other unlisted value call tu1.a, so for those kinds first must be a
            // tu1 and second a Function1.
            default:
                tu1.a((tu1) this.first, (Function1) this.second);
                return;
        }
    }

    public CloseAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
