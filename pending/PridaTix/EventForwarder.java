/*
 * Stores a target object, two integers and a kind, and implements several callback interfaces from
 * media and view libraries so one instance can forward the integer pair to its target. Every
 * method passes firstInt and secondInt in that order, together with the argument its interface
 * supplies. Only invoke reads kind; every other method always casts target to the single type it
 * expects.
 */
package PridaTix;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;
import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.util.q;

import yads.dy4;
import yads.me;
import yads.oe;
import yads.uh0;
import yads.vp;
import yads.vz2;

public final class EventForwarder implements vz2, dy4, q, androidx.media3.common.util.yNgygbm5Us_2.BMLrEylDuE_2, androidx.core.view.SLxKeiocOa_2, io.bidmachine.media3.common.util.qTwBpuzIKM_2.BMLrEylDuE_2 {
    public final int kind;
    public final Object target;
    public final int firstInt;
    public final int secondInt;
    public final int a(int value) {
        // Returns whatever vp.a computes from the two stored integers and the incoming value.
        return ((vp) this.target).a(this.firstInt, this.secondInt, value);
    }

    public final androidx.core.view.RO8Qlp4YxD_2 Z1J1vPrI9p(View view, androidx.core.view.RO8Qlp4YxD_2 insets) {
        // Passes target, as margin parameters, together with both integers, the view and the
        // insets to SearchView, and returns that call's insets result unchanged.
        return SearchView.UGEzG4rvUH((ViewGroup.MarginLayoutParams) this.target, this.firstInt, this.secondInt, view, insets);
    }

    public EventForwarder(int firstInt, int secondInt, int kind, Object target) {
        this.kind = kind;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.target = target;
    }

    public final void a(Object listener) {
        e.a((a) this.target, this.firstInt, this.secondInt, (c) listener);
    }

    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                // Kind 0 uses a four-argument uh0.a, a different overload from the five-argument
                // one that SegmentConsumer calls.
                uh0.a((me) this.target, this.firstInt, this.secondInt, (oe) listener);
                return;
            case 3:
                ((androidx.media3.exoplayer.analytics.kiQQg1AYYq_2) listener).S7xgWMXtp6((androidx.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3) this.target, this.firstInt, this.secondInt);
                return;
            // Kinds other than 0 and 3 go to the bidmachine listener type, so a listener from the
            // other library throws ClassCastException here.
            default:
                ((io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2) listener).eWhN3AKM24((io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3) this.target, this.firstInt, this.secondInt);
                return;
        }
    }
}
