/*
 * Adapts a one-argument Kotlin function to static uk1 calls, with the captured uk1 and z91 passed
 * first. The argument is cast according to kind: kinds 0 and 4 expect a Boolean, 1 a String, and 2
 * and 3 a ba1.
 */
package PridaTix;

import kotlin.jvm.functions.Function1;

import yads.ba1;
import yads.uk1;
import yads.z91;

public final class UkInvokeAdapter implements Function1 {
    public final int kind;
    public final uk1 ukArg;

    public final z91 zArg;

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0:
                // booleanValue() unboxes the argument, so a null argument throws here.
                return uk1.a(ukArg, zArg, ((Boolean) p).booleanValue());
            case 1:
                return uk1.a(ukArg, zArg, (String) p);
            case 2:
                return uk1.b(ukArg, zArg, (ba1) p);
            case 3:
                return uk1.a(ukArg, zArg, (ba1) p);
            default:
                return uk1.b(ukArg, zArg, ((Boolean) p).booleanValue());
        }
    }

    public UkInvokeAdapter(uk1 ukArg, z91 zArg, int kind) {
        this.kind = kind;
        this.ukArg = ukArg;
        this.zArg = zArg;
    }
}
