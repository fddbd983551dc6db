/*
 * When run, delivers a load error carrying an IOException and a boolean flag to one of four
 * listener types, so the call can be handed to anything that executes a Runnable. The constructor
 * stores every argument as Object, and kind decides at run time how the listener and the three
 * extra arguments are cast. A kind that does not match the stored types fails with
 * ClassCastException only when run, not when built.
 */
package PridaTix;

import android.util.Pair;

import androidx.media3.exoplayer.source.BbdrTUivoo_2;

import com.maticoo.sdk.video.exo.o0;
import com.maticoo.sdk.video.exo.source.k;
import com.maticoo.sdk.video.exo.source.p;
import com.maticoo.sdk.video.exo.source.x;
import com.maticoo.sdk.video.exo.source.y;

import java.io.IOException;

import yads.e03;
import yads.n73;
import yads.o73;
import yads.u63;

public final class LoadErrorRunnable implements Runnable {
    public final Object listener;
    public final Object arg1;
    public final Object arg2;
    public final IOException error;
    public final boolean flag;
    public final int kind;
    /**
     * The constructor takes arg3 before error and flag, and every case passes the arguments in
     * order arg1, arg2, arg3, then error and flag, so the positions must line up with the
     * listener's parameters.
     */
    public final Object arg3;

    @Override
    public final void run() {
        Object listener;
        Object arg1;
        Object arg2;
        Object arg3;
        IOException error;
        boolean flag;

        // Cases 0, 1 and the default copy the fields to locals and call a(...) on the listener.
        // Case 2 instead reads two fields from the listener and invokes a method on arg1.
        switch (kind) {
            case 0:
                listener = this.listener;
                arg1 = this.arg1;
                arg2 = this.arg2;
                arg3 = this.arg3;
                error = this.error;
                flag = this.flag;
                ((n73) listener).a(
                        (o73)arg1, (e03)arg2,
                        (u63)arg3, error, flag
                );
                break;
            case 1:
                listener = this.listener;
                arg1 = this.arg1;
                arg2 = this.arg2;
                arg3 = this.arg3;
                error = this.error;
                flag = this.flag;
                ((o0) listener).a(
                        (Pair) arg1,
                        (k)arg2,
                        (p)arg3, error, flag
                );
                break;
            case 2:
                // Here the roles swap: listener only supplies the first two arguments, and arg1 is
                // the object whose method is called.
                androidx.media3.exoplayer.source.UxApypMc1l_2.BMLrEylDuE_2 mediaSourceCaller = (androidx.media3.exoplayer.source.UxApypMc1l_2.BMLrEylDuE_2) this.listener;
                ((androidx.media3.exoplayer.source.UxApypMc1l_2) this.arg1).IzcRfXW0Yq(
                        mediaSourceCaller.BMLrEylDuE,
                        mediaSourceCaller.kiQQg1AYYq,
                        (androidx.media3.exoplayer.source.yNgygbm5Us_2) this.arg2,
                        (BbdrTUivoo_2) this.arg3,
                        this.error, this.flag
                );
                break;
            default:
                listener = this.listener;
                arg1 = this.arg1;
                arg2 = this.arg2;
                arg3 = this.arg3;
                error = this.error;
                flag = this.flag;
                ((x) listener).a(
                        (y) arg1,
                        (k)arg2,
                        (p)arg3, error, flag
                );
                break;
        }
    }

    public LoadErrorRunnable(
            Object listener, Object arg1, Object arg2, Object arg3, IOException error, boolean flag, int kind
    ) {
        this.kind = kind;
        this.listener = listener;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.error = error;
        this.flag = flag;
    }
}
