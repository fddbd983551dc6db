/*
 * One object forwards several listener interfaces to static helpers, passing along a stored long
 * and a stored object that each method casts to the type it needs. Only the deque check reads
 * kind; the a, accept and invoke callbacks ignore it. Each of those callbacks needs clock to be
 * the one type it casts to, or it throws ClassCastException. The two constructors set the same
 * fields and differ only in argument order.
 */
package PridaTix;

import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.util.q;
import com.my.target.ad;
import com.my.target.b3;
import com.my.target.eb;

import io.bidmachine.media3.common.util.I6Ut1p6SCh_2;

import java.util.Deque;

import yads.me;
import yads.oe;
import yads.uh0;
import yads.vz2;

public final class ListenerBridge implements vz2, q,
        androidx.media3.exoplayer.upstream.experimental.XfspMOxVyA_2.kiQQg1AYYq_2, b3,
        io.bidmachine.media3.exoplayer.upstream.experimental.XfspMOxVyA_2.kiQQg1AYYq_2 {
    public final int kind;
    public final long timeoutMs;
    public final Object clock;

    public ListenerBridge(long timeoutMs, Object clock, int kind) {
        this.kind = kind;
        this.timeoutMs = timeoutMs;
        this.clock = clock;
    }

    // True when the oldest queued entry is older than timeoutMs.
    @Override
    public boolean Z1J1vPrI9p(Deque deque) {
        // An empty deque gives false before peek is reached. The comparison is strict: with a head
        // entry whose Z1J1vPrI9p is 1000 and timeoutMs 500, the check is true at clock 1501 but
        // false at 1500. Kind 2 reads the androidx classes, and every other kind reads the second
        // media3 package, so clock must be that branch's clock type.
        switch (kind) {
            case 2:
                return !deque.isEmpty()
                        && androidx.media3.common.util.nOy3XLZmU8_2.cVeCyEKHDk((androidx.media3.exoplayer.upstream.experimental.XfspMOxVyA_2.BMLrEylDuE_2) deque.peek()).Z1J1vPrI9p
                        + timeoutMs < ((androidx.media3.common.util.XfspMOxVyA_2) clock).elapsedRealtime();
            default:
                return !deque.isEmpty()
                        && io.bidmachine.media3.common.util.feS88sbxOy_2.cVeCyEKHDk((io.bidmachine.media3.exoplayer.upstream.experimental.XfspMOxVyA_2.BMLrEylDuE_2) deque.peek()).Z1J1vPrI9p
                        + timeoutMs < ((I6Ut1p6SCh_2) clock).elapsedRealtime();
        }
    }

    @Override
    public void a(Object value) {
        long timeoutMs = this.timeoutMs;
        c event = (c) value;
        e.a((a) clock, timeoutMs, event);
    }

    @Override
    public void accept(Object value) {
        eb event = (eb) value;
        ad.BMLrEylDuE((ad) clock, timeoutMs, event);
    }

    @Override
    public void invoke(Object value) {
        long timeoutMs = this.timeoutMs;
        oe event = (oe) value;
        uh0.a((me) clock, timeoutMs, event);
    }

    public ListenerBridge(Object clock, long timeoutMs, int kind) {
        this.kind = kind;
        this.clock = clock;
        this.timeoutMs = timeoutMs;
    }
}
