/*
 * Turns a stored target and kind into a java.util.function.Function whose apply picks one of six
 * conversions by kind.
 */
package PridaTix;

import com.google.android.material.color.utilities.SLxKeiocOa_2;
import com.google.android.material.color.utilities.cVeCyEKHDk_2;
import com.google.android.material.color.utilities.v2RjJSSqMR_2;
import com.sun.jna.Structure;

import java.util.HashMap;
import java.util.function.Function;

import yads.e13;
import yads.z42;

public final class MappingFunction implements Function {
    public final int kind;
    public final Object target;
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return e13.a((ConversionTarget) this.target, input);
            case 1:
                return z42.a((TransformTarget) this.target, input);
            case 2:
                // Returns the target itself and ignores input, so this kind acts as a constant
                // function.
                return (v2RjJSSqMR_2) this.target;
            case 3:
                return ((cVeCyEKHDk_2) this.target).UGEzG4rvUH();
            case 4:
                // Looks input up in the map that XfspMOxVyA returns. A missing key yields null
                // rather than an exception, and a map that is not a HashMap fails the cast.
                return (Double) ((HashMap) ((SLxKeiocOa_2) this.target).XfspMOxVyA()).get((cVeCyEKHDk_2) input);
            default:
                // Every kind above 4, and any negative kind, lands here and treats both target and
                // input as Class objects.
                return Structure.BMLrEylDuE((Class) this.target, (Class) input);
        }
    }

    public MappingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
