/*
 * Kotlin Function1 that forwards each argument, together with the Model captured at construction,
 * to one of four nq0 helpers chosen by kind, and returns that helper's result.
 */
package PridaTix;

import kotlin.jvm.functions.Function1;

import yads.nq0;

public final class ModelFunction implements Function1 {
    public final int kind;
    public final Model model;
    public ModelFunction(Model model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return nq0.a(this.model, value);
            case 1:
                return nq0.b(this.model, value);
            case 2:
                return nq0.c(this.model, value);
            // Kinds 0 to 2 map to a, b and c, while 3 and any other value go to d.
            default:
                return nq0.d(this.model, value);
        }
    }
}
