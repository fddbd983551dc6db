/*
 * Function1 that binds an m51 owner, a z51 source, a g51 callback and a ty1 resolver. It sends
 * them, with each invoke argument, to m51.b for kind 0 or to m51.a for every other kind.
 */
package PridaTix;

import kotlin.jvm.functions.Function1;

import yads.g51;
import yads.m51;
import yads.ty1;
import yads.z51;

public final class LayoutFunction implements Function1 {
    public final m51 owner;
    public final z51 source;
    public final g51 callback;
    public final ty1 resolver;
    public final int kind;
    public LayoutFunction(m51 owner, z51 source, g51 callback, ty1 resolver, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.callback = callback;
        this.resolver = resolver;
    }

    @Override
    public final Object invoke(Object keyframes) {
        switch (this.kind) {
            case 0:
                // The owner is passed explicitly to static m51 methods rather than being the
                // receiver, and the argument goes through uncast.
                return m51.b(this.owner, this.source, this.callback, this.resolver, keyframes);
            default:
                return m51.a(this.owner, this.source, this.callback, this.resolver, keyframes);
        }
    }
}
