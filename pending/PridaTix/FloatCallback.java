/*
 * Holds one float and adapts it to three callback interfaces, vz2, q and t4. Each method casts its
 * argument and hands it, with the float, to a static helper.
 */
package PridaTix;

import android.view.View;

import com.maticoo.sdk.video.exo.A;
import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.util.q;
import com.my.target.fd;
import com.my.target.t4;

import yads.t14;
import yads.tw1;
import yads.vz2;

public final class FloatCallback implements vz2, q, t4 {
    public final float value;
    public FloatCallback(float value) {
        this.value = value;
    }

    @Override
    public void a(Object player) {
        A.a(this.value, (A0) player);
    }

    @Override
    public Object apply(Object view) {
        return fd.HnxtHRTkea(this.value, (View) view);
    }

    @Override
    public void invoke(Object builder) {
        tw1.a(this.value, (t14) builder);
    }
}
