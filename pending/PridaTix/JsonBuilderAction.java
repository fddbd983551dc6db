/*
 * Kotlin one-argument function used as a JSON builder block: it hands the builder, together with
 * the stored l7, to an overload of z6.a and returns that result.
 */
package PridaTix;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonObjectBuilder;

import yads.l7;
import yads.z6;

public final class JsonBuilderAction implements Function1 {
    public final int kind;
    public final l7 source;

    public JsonBuilderAction(l7 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object builder) {
        switch (kind) {
            case 0:
                return z6.a(source, (JsonArrayBuilder) builder);
            // Kind 0 expects a JsonArrayBuilder and every other kind a JsonObjectBuilder; the
            // wrong builder type throws ClassCastException.
            default:
                return z6.a(source, (JsonObjectBuilder) builder);
        }
    }
}
