/*
 * Bundles an rh1, an xh1, a ty1 and a b21 into a Kotlin Function1. Its invoke passes all four,
 * followed by the input, to one of six static rh1 methods chosen by kind.
 */
package PridaTix;

import kotlin.jvm.functions.Function1;

import yads.b21;
import yads.rh1;
import yads.ty1;
import yads.xh1;

public final class ArgumentForwarder implements Function1 {
    public final int kind;
    public final rh1 first;
    public final xh1 second;
    public final ty1 third;
    public final b21 fourth;
    public final Object invoke(Object input) {
        // The mapping from kind to method is not in alphabetical order: kind 0 calls d, kind 3
        // calls a, kind 4 calls c, and kind 5 or any other value calls b.
        switch (this.kind) {
            case 0:
                return rh1.d(this.first, this.second, this.third, this.fourth, input);
            case 1:
                return rh1.e(this.first, this.second, this.third, this.fourth, input);
            case 2:
                return rh1.f(this.first, this.second, this.third, this.fourth, input);
            case 3:
                return rh1.a(this.first, this.second, this.third, this.fourth, input);
            case 4:
                return rh1.c(this.first, this.second, this.third, this.fourth, input);
            default:
                return rh1.b(this.first, this.second, this.third, this.fourth, input);
        }
    }

    public ArgumentForwarder(rh1 first, xh1 second, ty1 third, b21 fourth, int kind) {
        this.kind = kind;
        // All four references stay fixed after construction, so repeated invokes differ only in
        // their input.
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
