/*
 * Adapter with no state beyond kind that implements many single-method callback interfaces; each
 * method forwards its arguments to a static helper and returns its result. Several methods switch
 * on kind to choose a helper, while the rest ignore it, so one instance answers every interface.
 * Kind values form one shared numbering across all switches. Each switch lists only the codes it
 * handles and sends every other code, including codes meant for other methods, to its default.
 */
package PridaTix;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.inmobi.media.Sh;
import com.maticoo.sdk.video.exo.drm.F;
import com.maticoo.sdk.video.exo.drm.H;
import com.maticoo.sdk.video.exo.drm.K;
import com.maticoo.sdk.video.exo.extractor.q;
import com.maticoo.sdk.video.exo.extractor.v;
import com.maticoo.sdk.video.exo.extractor.wav.d;
import com.maticoo.sdk.video.exo.k;
import com.maticoo.sdk.video.exo.l;
import com.maticoo.sdk.video.exo.metadata.id3.o;
import com.maticoo.sdk.video.exo.source.ads.a;
import com.maticoo.sdk.video.exo.source.ads.b;
import com.yandex.mobile.ads.mediation.vungle.m;
import com.yandex.mobile.ads.mediation.vungle.vuo;

import java.util.List;
import java.util.UUID;

import yads.c24;
import yads.d62;
import yads.iy;
import yads.jy;
import yads.k95;
import yads.m60;
import yads.r35;
import yads.uz2;
import yads.vu;
import yads.wu;
import yads.xz0;
import yads.y21;
import yads.y5;
import yads.yl1;
import yads.yo0;
import yads.yp1;
import yads.z62;
import yads.zb;
import yads.zj1;
import yads.zl4;
import yads.zu;

public final class MultiCallbackAdapter implements k95, uz2, vu, yo0, androidx.core.view.SLxKeiocOa_2, m60, iy, m,
        com.maticoo.sdk.video.exo.metadata.id3.m, v, k, PurchasesUpdatedListener, F {
    public final int kind;

    public MultiCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public androidx.core.view.RO8Qlp4YxD_2 Z1J1vPrI9p(View view, androidx.core.view.RO8Qlp4YxD_2 insets) {
        // Kinds 9, 10 and 11 use z62.c, b and a; every other kind falls to zb.a.
        switch (kind) {
            case 9:
                return z62.c(view, insets);
            case 10:
                return z62.b(view, insets);
            case 11:
                return z62.a(view, insets);
            default:
                return zb.a(view, insets);
        }
    }

    @Override
    public Drawable a(int color) {
        // A new ColorDrawable is created on every call, so two calls never return the same
        // instance.
        return new ColorDrawable(color);
    }

    @Override
    public void onInitializationCompleted() {
        zl4.a();
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        // Kind 26 routes purchase updates to Sh.a, any other kind to Sh.b.
        switch (kind) {
            case 26:
                Sh.a(result, purchases);
                return;
            default:
                Sh.b(result, purchases);
                return;
        }
    }

    @Override
    public View a(Context context) {
        return vuo.a(context);
    }

    @Override
    public H a(UUID uuid) {
        return K.a(uuid);
    }

    @Override
    public l a_5(Bundle bundle) {
        // Kind 24 builds the result from the bundle with a.a, anything else with b.a.
        switch (kind) {
            case 24:
                return a.a(bundle);
            default:
                return b.a(bundle);
        }
    }

    @Override
    public jy a(int trackType, d62 format, boolean flag, List initData, r35 sink, c24 listener) {
        return zu.a(trackType, format, flag, initData, sink, listener);
    }

    @Override
    public wu a(Bundle bundle) {
        return y5.a(bundle);
    }

    @Override
    public boolean a(int first, int second, int third, int fourth, int fifth) {
        return o.b(first, second, third, fourth, fifth);
    }

    @Override
    public boolean a(Object value) {
        // The value's boxed type must match the kind: kinds 4 and 13 cast to Double and all others
        // to Long, so a Long passed for kind 4 throws ClassCastException. Kinds 0, 13, 14, 16 and
        // the default unbox before calling, so a null value there throws NullPointerException.
        // Kinds 2, 4, 6, 7 and 8 pass the boxed value on.
        switch (kind) {
            case 0:
                return xz0.d(((Long) value).longValue());
            case 2:
                return y21.a((Long) value);
            case 4:
                return yl1.a((Double) value);
            case 6:
                return yp1.a((Long) value);
            case 7:
                return yp1.b((Long) value);
            case 8:
                return yp1.c((Long) value);
            case 13:
                return zj1.a(((Double) value).doubleValue());
            case 14:
                return zj1.a(((Long) value).longValue());
            case 16:
                return zj1.b(((Long) value).longValue());
            default:
                return zj1.c(((Long) value).longValue());
        }
    }

    @Override
    public boolean a(List list) {
        // Kind 1 checks the list with xz0.a, kind 15 with zj1.a, every other kind with zj1.b.
        switch (kind) {
            case 1:
                return xz0.a(list);
            case 15:
                return zj1.a(list);
            default:
                return zj1.b(list);
        }
    }

    @Override
    public q[] a() {
        // Kind 23 returns the array from d.b; every other kind returns the one from the amr
        // package's a.b.
        switch (kind) {
            case 23:
                return d.b();
            default:
                return com.maticoo.sdk.video.exo.extractor.amr.a.b();
        }
    }
}
