/*
 * One-argument function that forwards the message, along with the captured TextView, two py1
 * values and a ty1, to sz4. Kind 0 calls b, kind 1 calls a, and every other kind calls c.
 */
package PridaTix;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import yads.py1;
import yads.sz4;
import yads.ty1;

public final class TextViewInvoker implements Function1 {
    public final int kind;
    public final TextView pxArg;

    public final py1 pyArg;

    public final py1 pyArg2;

    public final ty1 tyArg;

    @Override
    public final Object invoke(Object msg) {
        switch (kind) {
            case 0:
                return sz4.b(pxArg, pyArg, pyArg2, tyArg, msg);
            case 1:
                return sz4.a(pxArg, pyArg, pyArg2, tyArg, msg);
            default:
                return sz4.c(pxArg, pyArg, pyArg2, tyArg, msg);
        }
    }

    public TextViewInvoker(TextView pxArg, py1 pyArg, py1 pyArg2, ty1 tyArg, int kind) {
        this.kind = kind;
        this.pxArg = pxArg;
        this.pyArg = pyArg;
        this.pyArg2 = pyArg2;
        this.tyArg = tyArg;
    }
}
