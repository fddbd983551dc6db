/*
 * Carries a volume level and a muted flag to whichever consumer needs them. get builds a MediaView
 * result from the pair, and invoke forwards the pair either to qw1.a or to an
 * onDeviceVolumeChanged listener of one of two player types.
 */
package PridaTix;

import io.bidmachine.nativead.view.MediaView;

import yads.qw1;
import yads.t14;
import yads.vz2;

public final class VolumeChangeListener implements vz2, androidx.media3.common.util.yNgygbm5Us_2.BMLrEylDuE_2, io.bidmachine.media3.common.util.qTwBpuzIKM_2.BMLrEylDuE_2, di.Provider {
    public final int kind;
    public final boolean muted;
    public final int volume;

    @Override
    public final Object get() {
        return MediaView.HnxtHRTkea(this.volume, this.muted);
    }

    @Override
    public final void invoke(Object p1) {
        int volume;
        boolean muted;

        // Kind 0 passes the pair to qw1.a with the argument cast to t14; 1 and every other value
        // call onDeviceVolumeChanged on the argument, cast to the matching listener type. get
        // ignores kind.
        switch (this.kind) {
            case 0:
                muted = this.muted;
                volume = this.volume;
                qw1.a(volume, muted, (t14) p1);
                return;
            case 1:
                volume = this.volume;
                muted = this.muted;
                ((androidx.media3.common.wf6peoCHUm_2.XfspMOxVyA_2) p1).onDeviceVolumeChanged(volume, muted);
                return;
            default:
                muted = this.muted;
                volume = this.volume;
                ((io.bidmachine.media3.common.CMfOO2pB3k_2.XfspMOxVyA_2) p1).onDeviceVolumeChanged(volume, muted);
        }
    }

    public VolumeChangeListener(int volume, boolean muted, int kind) {
        this.kind = kind;
        this.volume = volume;
        this.muted = muted;
    }
}
