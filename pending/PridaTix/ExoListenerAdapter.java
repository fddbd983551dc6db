/*
 * One object serves two listener interfaces, each with the stored kind and index. a(Object) casts
 * its event to A0 and passes it to A.a, while invoke casts it to t14 and passes it to tw1.a.
 */
package PridaTix;

import com.maticoo.sdk.video.exo.A;
import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.util.q;

import yads.t14;
import yads.tw1;
import yads.vz2;

public final class ExoListenerAdapter implements vz2, q {
    public final int kind;
    public final int index;

    @Override
    public void a(Object event) {
        A0 ev = (A0) event;
        int conf = index;
        A.a(kind, conf, ev);
    }

    @Override
    public void invoke(Object event) {
        t14 ev = (t14) event;
        tw1.a(kind, index, ev);
    }

    public ExoListenerAdapter(int kind, int index) {
        this.kind = kind;
        this.index = index;
    }
}
