/*
 * Stores four untyped values and a kind, then implements several unrelated listener interfaces so
 * one object can act as whichever callback a caller needs. Each callback method casts the four
 * stored values to the types its target expects and passes them, plus its own arguments, to one
 * static method. Only the String callback reads kind; the others ignore it. A caller must
 * therefore pair each instance with the interface method whose casts match what it stored, or the
 * first failing cast throws ClassCastException.
 */
package PridaTix;

import android.app.Activity;

import com.applovin.impl.d;
import com.applovin.impl.m0;
import com.applovin.impl.n;
import com.applovin.impl.n2;
import com.applovin.impl.o;
import com.applovin.impl.privacy.cmp.a;
import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.sdk.e;
import com.applovin.impl.sdk.l;
import com.applovin.impl.u;
import com.applovin.impl.v2;
import com.applovin.impl.w2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.quarilin.ads.mediation.nativeads.MediatedNativeAd;
import com.startapp.sdk.ads.video.VideoAdDetails;
import com.startapp.sdk.internal.kj;
import com.startapp.sdk.internal.n8;
import com.startapp.sdk.internal.o8;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import yads.b9;
import yads.b93;
import yads.dp0;
import yads.ij2;
import yads.mt;
import yads.tn3;
import yads.tt1;
import yads.ut4;
import yads.xl3;
import yads.z7;

public final class ListenerDispatcher implements b93, ij2, d.b, w2.a, UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d.c, kj {
    /**
     * Used only by a(String): kind 6 routes to n8.a, and any other value routes to the o8 instance
     * method.
     */
    public final int kind;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public void a() {
        ut4.a((dp0) this.firstValue, (mt) this.secondValue, (tt1) this.thirdValue, (List) this.fourthValue);
    }

    public ListenerDispatcher(int kind, Object firstValue, Object secondValue, Object thirdValue, Object fourthValue) {
        this.kind = kind;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Passes the loaded form as the last argument, after the four stored values. A null
        // thirdValue still gets through, because casting null never throws.
        a.UGEzG4rvUH((a) this.firstValue, (a.a_2) this.secondValue, (FormError) this.thirdValue, (m0) this.fourthValue, consentForm);
    }

    public void a(Activity activity) {
        // The Activity parameter is narrowed to MaxDebuggerAdUnitDetailActivity, so passing any
        // other Activity throws ClassCastException here.
        com.applovin.impl.l.BMLrEylDuE((v2) this.firstValue, (n) this.secondValue, (o) this.thirdValue, (l) this.fourthValue, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    public void a(n2 entry, v2 item) {
        com.applovin.impl.l.Z1J1vPrI9p((com.applovin.impl.l) this.firstValue, (l) this.secondValue, (n) this.thirdValue, (o) this.fourthValue, entry, item);
    }

    public void a(b ad, String value) {
        e.BMLrEylDuE((e) this.firstValue, (e.a) this.secondValue, (com.applovin.impl.sdk.d.a) this.thirdValue, (u) this.fourthValue, ad, value);
    }

    public void a(String value) {
        // Both branches pass the same four values in the same order. They differ only in the
        // receiver: firstValue is the object called in the o8 branch, but a plain first argument
        // in the static n8 branch.
        if (this.kind != 6) {
            ((o8) this.firstValue).a((o8) this.secondValue, (AtomicBoolean) this.thirdValue, (VideoAdDetails) this.fourthValue, value);
        } else {
            n8.a((n8) this.firstValue, (n8) this.secondValue, (AtomicBoolean) this.thirdValue, (VideoAdDetails) this.fourthValue, value);
        }
    }

    public void a(b9 event) {
        tn3.a((MediatedNativeAd) this.firstValue, (tn3) this.secondValue, (z7) this.thirdValue, (xl3) this.fourthValue, event);
    }
}
