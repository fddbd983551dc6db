/*
 * Bundles a target object, a long value and a selector so that one Runnable class can defer any of
 * eight different calls until it is run. The kind fixed at construction picks the call that run()
 * makes. Kinds 0 to 6 each cast the target to one expected type and pass timeUs to it. Any other
 * kind treats the target as a zvwDlZsagO_2 and updates its fields directly.
 */
package PridaTix;

import androidx.media3.common.util.nOy3XLZmU8_2;
import androidx.media3.exoplayer.audio.XfspMOxVyA_2;

import com.ironsource.cb;
import com.maticoo.sdk.video.exo.audio.w;
import com.my.tracker.obfuscated.e0;
import com.my.tracker.obfuscated.w1;

import io.bidmachine.media3.common.util.feS88sbxOy_2;
import io.bidmachine.media3.exoplayer.analytics.T617mshdUl;
import io.bidmachine.media3.exoplayer.audio.I6Ut1p6SCh_2;
import io.bidmachine.media3.exoplayer.source.preload.zvwDlZsagO_2;

import yads.em;

public final class ArgRunnable implements Runnable {
    /**
     * Chooses the branch in run() and must match the runtime type of target, or that branch's cast
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final long timeUs;
    public ArgRunnable(Object target, long timeUs, int kind) {
        this.kind = kind;
        this.target = target;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((em) this.target).a(this.timeUs);
                return;
            case 1:
                ((w) this.target).a(this.timeUs);
                return;
            case 2:
                // Takes the kiQQg1AYYq field from the holder, passes it through
                // nOy3XLZmU8_2.cVeCyEKHDk, and calls XfspMOxVyA with the time value on the result.
                nOy3XLZmU8_2.cVeCyEKHDk(((XfspMOxVyA_2.BMLrEylDuE_2) this.target).kiQQg1AYYq).XfspMOxVyA(
                        this.timeUs);
                return;
            case 3:
                cb.HnxtHRTkea((cb) this.target, this.timeUs);
                return;
            case 4:
                e0.zvwDlZsagO((e0) this.target, this.timeUs);
                return;
            case 5:
                w1.Z1J1vPrI9p((w1) this.target, this.timeUs);
                return;
            case 6:
                feS88sbxOy_2.cVeCyEKHDk(((I6Ut1p6SCh_2.BMLrEylDuE_2) this.target).kiQQg1AYYq).XfspMOxVyA(
                        this.timeUs);
                return;
            // Every kind outside 0 to 6, negatives included, lands here, so a wrong kind fails on
            // the cast rather than being ignored.
            default:
                zvwDlZsagO_2 preloadSource = (zvwDlZsagO_2) this.target;
                // These three fields are always set before the check below, so both outcomes see
                // the new time value.
                preloadSource.aicsUf8Izg = true;
                preloadSource.xao8rrXLDh = this.timeUs;
                preloadSource.nLmzZwCygt = false;
                // When JtEnEfWysA() holds, the source is passed to YrlhYemEqD.BMLrEylDuE,
                // EhgOIRk2gr runs, and NCLmHz6aL6 is set, skipping the steps below.
                if (preloadSource.JtEnEfWysA()) {
                    preloadSource.YrlhYemEqD.BMLrEylDuE(preloadSource);
                    preloadSource.EhgOIRk2gr();
                    preloadSource.NCLmHz6aL6 = true;
                    return;
                }
                preloadSource.DXJmlaZdEm = T617mshdUl.IxneLin;
                preloadSource.KLy0ziUP83(preloadSource.js6FZl3WAZ.IxneLin());
                preloadSource.RO8Qlp4YxD();
        }
    }
}
