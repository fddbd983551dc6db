/*
 * Function1 that casts each argument to Spanned and passes it, with the captured z91, to one of
 * two uk1.a overloads chosen by kind.
 */
package PridaTix;

import android.text.Spanned;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import yads.uk1;
import yads.z91;

public final class SpannedFunction implements Function1 {
    public final z91 owner;
    public final int kind;
    public SpannedFunction(z91 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object builder) {
        switch (this.kind) {
            case 0:
                return uk1.a(this.owner, (Spanned) builder);
            default:
                // Any kind other than 0 casts the owner to TextView to reach the other overload,
                // which throws ClassCastException if the z91 given is not a TextView.
                return uk1.a((TextView) this.owner, (Spanned) builder);
        }
    }
}
