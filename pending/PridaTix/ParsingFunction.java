/*
 * Binds one of two parsing calls to a captured target, index and value, exposed as a one-argument
 * Kotlin function. The constructor that was used fixes kind, and kind tells invoke how to cast the
 * stored fields and the incoming argument.
 */
package PridaTix;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

import yads.dp0;
import yads.jt0;
import yads.tf1;
import yads.xf1;

public final class ParsingFunction implements Function1 {
    public final Object target;
    public final int index;
    public final Object value;
    /**
     * Only the dp0/String constructor sets 0 and only the ArrayList/xf1 constructor sets 1, so the
     * casts in invoke always match the types that were stored.
     */
    public final int kind;

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // The incoming argument must be a JSONArray here; in the other case it must be a
                // String.
                return jt0.a(
                        this.index, (dp0) this.target,
                        (String) this.value, (JSONArray) p1
                );
            default:
                return tf1.a(
                        (ArrayList) this.target, this.index,
                        (xf1) this.value, (String) p1
                );
        }
    }

    public ParsingFunction(int index, dp0 target, String value) {
        this.kind = 0;
        this.index = index;
        this.target = target;
        this.value = value;
    }

    public ParsingFunction(ArrayList target, int index, xf1 value) {
        this.kind = 1;
        this.target = target;
        this.index = index;
        this.value = value;
    }
}
