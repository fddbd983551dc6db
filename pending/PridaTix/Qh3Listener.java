/*
 * Implements both yd4 and xd4 for one ph3 owner. The Object overload casts its message to String,
 * and both overloads hand the owner and the value to qh3.a.
 */
package PridaTix;

import yads.ll5;
import yads.ph3;
import yads.qh3;
import yads.xd4;
import yads.yd4;

public final class Qh3Listener implements yd4, xd4 {
    public final ph3 owner;

    @Override
    public void a(Object msg) {
        qh3.a(owner, (String) msg);
    }

    @Override
    public void a(ll5 ev) {
        qh3.a(owner, ev);
    }

    public Qh3Listener(ph3 owner) {
        this.owner = owner;
    }
}
