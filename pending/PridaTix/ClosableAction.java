/*
 * Holds two values and a Kotlin function, and on close runs one of three static cleanup calls
 * chosen by kind.
 */
package PridaTix;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yads.aa5;
import yads.do0;
import yads.uy1;

public final class ClosableAction implements do0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function action;
    public final void close() {
        switch (this.kind) {
            case 0:
                aa5.a((List) this.first, (aa5) this.second, (Function1) this.action);
                return;
            case 1:
                // Kind 1 reads first as the String and second as the aa5, the reverse of the roles
                // kind 0 uses. This is why the convenience constructor swaps its arguments.
                aa5.a((aa5) this.second, (String) this.first, (Function1) this.action);
                return;
            default:
                uy1.a((uy1) this.first, (String) this.second, (Function0) this.action);
                return;
        }
    }

    public ClosableAction(Object first, Object second, Function action, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.action = action;
    }

    /**
     * Stores name into first and owner into second with kind 1, matching the order that close
     * expects for that kind.
     */
    public ClosableAction(aa5 owner, String name, Function1 callback) {
        this(name, owner, callback, 1);
    }
}
