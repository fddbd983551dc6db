/*
 * Packs thirty-odd deferred actions into one Runnable class so they can be posted to a handler or
 * executor. The type code picks the action, and first and second carry its two operands. In most
 * branches first is the receiver or the first argument, and second is the payload. Codes 0 to 2
 * are different: they are built with the a84 constructor and read second as the a84. Nothing runs
 * until run() is called, so the casts in each branch are checked only at that point.
 */
package PridaTix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import yads.a84;
import yads.ai5;
import yads.bx1;
import yads.cd5;
import yads.do2;
import yads.em;
import yads.f24;
import yads.fh;
import yads.fp4;
import yads.g74;
import yads.h5;
import yads.hj5;
import yads.ik3;
import yads.jl3;
import yads.ju2;
import yads.k4;
import yads.kp2;
import yads.kt3;
import yads.mf4;
import yads.mo3;
import yads.mt3;
import yads.mu2;
import yads.n60;
import yads.nm3;
import yads.nn;
import yads.om3;
import yads.p60;
import yads.ph5;
import yads.qv2;
import yads.rm4;
import yads.sa0;
import yads.te4;
import yads.uu2;
import yads.w6;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object second;
    public final Object first;

    /**
     * Stores obj in first and obj2 in second. Codes 3 and up are read this way, with the type code
     * passed first.
     */
    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Takes the code last and puts the a84 in second, which is where codes 0 to 2 read it. A call
     * with an a84 first argument and the code last therefore chooses this constructor over the
     * other one.
     */
    public DispatchRunnable(a84 a84, Object obj, int i) {
        this.type = i;
        this.second = a84;
        this.first = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each code fixes the types of first and second. A mismatch throws ClassCastException from
        // run(), not when the object is built.
        switch (this.type) {
            case 0:
                // Code 0 passes first before the a84, while codes 1 and 2 pass the a84 first.
                a84.a((w6) this.first, (a84) this.second);
                return;
            case 1:
                a84.a((a84) this.second, (h5) this.first);
                return;
            case 2:
                a84.a((a84) this.second, (te4) this.first);
                return;
            case 3:
                ((bx1) this.first).b((f24) this.second);
                return;
            case 4:
                do2.a((do2) this.first, (p60) this.second);
                return;
            case 5:
                do2.a((do2) this.first, (cd5) this.second);
                return;
            case 6:
                ((em) this.first).b((String) this.second);
                return;
            case 7:
                fh.a((fh) this.first, (Activity) this.second);
                return;
            case 8:
                fp4.a((fp4) this.first, (uu2) this.second);
                return;
            case 9:
                ((g74) this.first).b((rm4) this.second);
                return;
            case 10:
                // In code 10 first is not an instance of the class called: hj5 receives a
                // ViewGroup and a View.
                hj5.a((ViewGroup) this.first, (View) this.second);
                return;
            case 11:
                jl3.a((jl3) this.first, (h5) this.second);
                return;
            case 12:
                // Several codes share a static method name and differ only in the type of second.
                // Here ik3 selects a different jl3.a overload than code 11's h5, so changing a
                // cast changes which method runs.
                jl3.a((jl3) this.first, (ik3) this.second);
                return;
            case 13:
                kp2.a((kp2) this.first, (n60) this.second);
                return;
            case 14:
                kp2.a((kp2) this.first, (String) this.second);
                return;
            case 15:
                mf4.a((mf4) this.first, (Activity) this.second);
                return;
            case 16:
                ((mt3) this.first).a((kt3) this.second);
                return;
            case 17:
                mu2.a((mu2) this.first, (k4) this.second);
                return;
            case 18:
                mu2.a((mu2) this.first, (ju2) this.second);
                return;
            case 19:
                nm3.a((nm3) this.first, (mo3) this.second);
                return;
            case 20:
                nm3.a((nm3) this.first, (k4) this.second);
                return;
            case 21:
                nm3.a((nm3) this.first, (om3) this.second);
                return;
            case 22:
                // The list is handed over as is; any changes the caller makes to it before run()
                // are visible to nm3.a.
                nm3.a((nm3) this.first, (ArrayList) this.second);
                return;
            case 23:
                nn.a((nn) this.first, (h5) this.second);
                return;
            case 24:
                nn.a((nn) this.first, (k4) this.second);
                return;
            case 25:
                ((ph5) this.first).b((String) this.second);
                return;
            case 26:
                ((ph5) this.first).a((ai5) this.second);
                return;
            case 27:
                ((ph5) this.first).a((Exception) this.second);
                return;
            case 28:
                qv2.a((qv2) this.first, (Activity) this.second);
                return;
            // Every unlisted code, including 29 and negative values, runs sa0.a with a String.
            default:
                sa0.a((sa0) this.first, (String) this.second);
                return;
        }
    }
}
