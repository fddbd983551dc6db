/*
 * Implements seven callback interfaces so one captured record of ctx, index and two extra
 * arguments can be registered with whichever callback API needs it. accept checks for kind 3,
 * invoke checks 0, 2 and 5, and both send every other kind to their own default, while a and
 * onSuccess ignore kind. The kind passed must match the interface the object is handed to, or that
 * method's casts fail.
 */
package PridaTix;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.maticoo.sdk.core.imp.video.HybridAdView2;
import com.maticoo.sdk.utils.ThreadSwitcher;
import com.maticoo.sdk.video.exo.B0;
import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.util.q;
import com.my.tracker.obfuscated.h;
import com.my.tracker.obfuscated.p1;

import io.bidmachine.media3.exoplayer.source.BbdrTUivoo_2;
import io.bidmachine.media3.exoplayer.source.T617mshdUl;

import yads.me;
import yads.oe;
import yads.u14;
import yads.uh0;
import yads.vz2;

public final class MultiCallbackListener implements vz2, q, androidx.media3.common.util.yNgygbm5Us_2.BMLrEylDuE_2, ThreadSwitcher.Consumer, OnSuccessListener, io.bidmachine.media3.common.util.qTwBpuzIKM_2.BMLrEylDuE_2, io.bidmachine.media3.common.util.MPLwqT9tAa_2 {
    public final int kind;
    public final Object ctx;
    public final int index;
    public final Object arg1;
    public final Object arg2;

    /**
     * Ignores kind and always passes ctx as a, index, both extras as B0 values and the incoming
     * object as c to e.a.
     */
    @Override
    public final void a(Object obj) {
        e.a(
                (a) this.ctx, this.index, (B0) this.arg1, (B0) this.arg2, (c) obj
        );
    }

    @Override
    public final void accept(Object obj) {
        // Any kind other than 3 takes the media-source branch, so an object built for an invoke
        // kind would land there if called through accept.
        switch (this.kind) {
            case 3:
                HybridAdView2.IxneLin(
                        (HybridAdView2) this.ctx, this.index, (String) this.arg1,
                        (String) this.arg2, (Object[]) obj
                );
                break;
            default:
                // ctx supplies two fields that become the first two arguments, the incoming object
                // is the receiver, and index goes last after the two extras.
                io.bidmachine.media3.exoplayer.source.CMfOO2pB3k_2.BMLrEylDuE_2 timelineProvider = (io.bidmachine.media3.exoplayer.source.CMfOO2pB3k_2.BMLrEylDuE_2) this.ctx;
                ((io.bidmachine.media3.exoplayer.source.CMfOO2pB3k_2) obj).DChcatQ7EV(
                        timelineProvider.BMLrEylDuE, timelineProvider.kiQQg1AYYq,
                        (BbdrTUivoo_2) this.arg1, (T617mshdUl) this.arg2,
                        this.index
                );
                break;
        }
    }

    @Override
    public final void invoke(Object p1) {
        switch (this.kind) {
            case 0:
                uh0.a(
                        (me) this.ctx, this.index,
                        (u14) this.arg1, (u14) this.arg2, (oe) p1
                );
                break;
            // The listener gets two calls in fixed order, first with only the event time and
            // index, then with both extras as well; swapping them changes the order the listener
            // sees.
            case 2:
                androidx.media3.exoplayer.analytics.kiQQg1AYYq_2 analyticsListener = (androidx.media3.exoplayer.analytics.kiQQg1AYYq_2) p1;
                androidx.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3 eventTime = (androidx.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3) this.ctx;
                int index = this.index;
                analyticsListener.Z1J1vPrI9p(eventTime, index);
                analyticsListener.Mkz3otE2qC(
                        eventTime, (androidx.media3.common.wf6peoCHUm_2.zvwDlZsagO_2) this.arg1,
                        (androidx.media3.common.wf6peoCHUm_2.zvwDlZsagO_2) this.arg2, index
                );
                break;
            // Same two-call pattern with load event info and media load data, where only the
            // second call receives the index.
            case 5:
                io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2 analyticsListener2 = (io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2) p1;
                io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3 eventTime2 = (io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3) this.ctx;
                BbdrTUivoo_2 loadEventInfo = (BbdrTUivoo_2) this.arg1;
                T617mshdUl mediaLoadData = (T617mshdUl) this.arg2;
                analyticsListener2.AvHIz9Tk5i(eventTime2, loadEventInfo, mediaLoadData);
                analyticsListener2.X7ZT8rDmzL(
                        eventTime2, loadEventInfo, mediaLoadData, this.index
                );
                break;
            // Every kind other than 0, 2 and 5 ends here, including 1, 3 and 4; it mirrors case 2
            // using the other set of player types.
            default:
                io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2 analyticsListener3 = (io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2) p1;
                io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3 eventTime3 = (io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3) this.ctx;
                int index2 = this.index;
                analyticsListener3.iIbGSRl1hR(eventTime3, index2);
                analyticsListener3.TrSeUJQu3o(
                        eventTime3, (io.bidmachine.media3.common.CMfOO2pB3k_2.zvwDlZsagO_2) this.arg1,
                        (io.bidmachine.media3.common.CMfOO2pB3k_2.zvwDlZsagO_2) this.arg2, index2
                );
                break;
        }
    }

    /**
     * Ignores kind and passes ctx, index, arg1, arg2 and the received AppSetIdInfo to the static
     * h.BMLrEylDuE.
     */
    @Override
    public final void onSuccess(Object o) {
        h.BMLrEylDuE(
                (h) this.ctx, this.index, (p1) this.arg1,
                (String) this.arg2, (AppSetIdInfo) o
        );
    }

    /**
     * Typed constructor for the load-event paths; its parameter order puts index after the two
     * extras, unlike the other constructor.
     */
    public MultiCallbackListener(
            Object ctx, BbdrTUivoo_2 arg1, T617mshdUl arg2, int index, int kind
    ) {
        this.kind = kind;
        this.ctx = ctx;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.index = index;
    }

    public MultiCallbackListener(
            int index, int kind, Object ctx, Object arg1, Object arg2
    ) {
        this.kind = kind;
        this.ctx = ctx;
        this.index = index;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
