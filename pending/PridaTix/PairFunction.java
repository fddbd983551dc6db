/*
 * Binds an f81, a t61 and a ty1 so that a one-argument function can pass them to y61 along with
 * its argument. Code 0 calls y61.a, and any other code calls y61.b.
 */
package PridaTix;

import kotlin.jvm.functions.Function1;

import yads.f81;
import yads.t61;
import yads.ty1;
import yads.y61;

public final class PairFunction implements Function1 {
    public final int type;
    public final f81 first;
    public final t61 second;
    public final ty1 third;

    public PairFunction(f81 first, t61 second, ty1 third, int i) {
        this.type = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        if (this.type != 0) {
            return y61.b(this.first, this.second, this.third, obj);
        }
        return y61.a(this.first, this.second, this.third, obj);
    }
}
