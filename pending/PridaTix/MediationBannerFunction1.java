/*
 * Packs up to six captured values and a selector into one single-argument callback. On invoke it
 * casts the captured values and the argument to the types the selected static method expects,
 * forwards the call and returns the result. The slots are untyped, so each selector sets its own
 * type contract, and a mismatch surfaces as a ClassCastException only when the callback runs. The
 * seven-argument constructor serves selectors 0 through 9, while the six-argument one fixes the
 * selector at 10 for the AppLovin banner path.
 */
package PridaTix;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;

import com.applovin.sdk.AppLovinAdSize;
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter;
import com.yandex.mobile.ads.mediation.applovin.alf;
import com.yandex.mobile.ads.mediation.applovin.alj;
import com.yandex.mobile.ads.mediation.applovin.alr;
import com.yandex.mobile.ads.mediation.applovin.j;

import java.util.List;

import kotlin.jvm.functions.Function1;

import yads.ah1;
import yads.b9;
import yads.bk4;
import yads.dp0;
import yads.ez0;
import yads.g51;
import yads.ha3;
import yads.hs4;
import yads.ig1;
import yads.ip4;
import yads.jp0;
import yads.lb1;
import yads.m51;
import yads.mc1;
import yads.mt;
import yads.nb1;
import yads.nw0;
import yads.p83;
import yads.pk1;
import yads.py1;
import yads.qu1;
import yads.qw0;
import yads.r41;
import yads.rd3;
import yads.rg1;
import yads.rh1;
import yads.tb1;
import yads.tp0;
import yads.ty1;
import yads.u41;
import yads.uk1;
import yads.uo;
import yads.vz0;
import yads.x41;
import yads.xh1;
import yads.xl3;
import yads.z51;
import yads.z91;

public final class MediationBannerFunction1 implements Function1 {
    /**
     * Cases 0 through 9 are matched explicitly; 10, and any other unmatched value, reaches the
     * default branch that calls alf.a.
     */
    public final int $kind;
    /**
     * The same slot holds different types per selector: for example, the second slot is a View in
     * case 3 but a b9 in case 0.
     */
    public final Object $first;
    public final Object $second;
    public final Object $third;
    public final Object $fourth;
    public final Object $fifth;
    public final Object $sixth;

    public MediationBannerFunction1(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.$kind = kind;
        this.$first = first;
        this.$second = second;
        this.$third = third;
        this.$fourth = fourth;
        this.$fifth = fifth;
        this.$sixth = sixth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0: {
                p83 sixth = (p83) this.$sixth;
                Context context = (Context) this.$first;
                return ha3.a(context, (b9) this.$second, (bk4) this.$third, (xl3) this.$fourth, (uo) this.$fifth, sixth, (rd3) obj);
            }
            case 1: {
                // The argument must be a non-null Boolean, because unboxing null throws
                // NullPointerException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ip4 first = (ip4) this.$first;
                jp0 fifth = (jp0) this.$fifth;
                return ip4.a(first, (dp0) this.$second, (ty1) this.$third, (View) this.$fourth, fifth, (rg1) this.$sixth, booleanValue);
            }
            case 2: {
                ty1 fifth = (ty1) this.$fifth;
                qu1 sixth = (qu1) this.$sixth;
                // The argument passes on uncast here, as in cases 3, 5, 6, 8 and 9; only cases 0,
                // 1, 4, 7 and the default cast it first.
                return m51.a((z51) this.$first, (m51) this.$second, (mt) this.$third, (g51) this.$fourth, fifth, sixth, obj);
            }
            case 3: {
                List fifthList = (List) this.$fifth;
                List sixthList = (List) this.$sixth;
                return nw0.a((nw0) this.$first, (View) this.$second, (mt) this.$third, (Drawable) this.$fourth, fifthList, sixthList, obj);
            }
            case 4: {
                DisplayMetrics displayMetrics = (DisplayMetrics) this.$sixth;
                xh1 first = (xh1) this.$first;
                // The second and third slots are both cast to py1, so swapping them at
                // construction still runs but hands them to rh1.a in the other order.
                return rh1.a(first, (py1) this.$second, (py1) this.$third, (hs4) this.$fourth, (ty1) this.$fifth, displayMetrics, (ah1) obj);
            }
            case 5: {
                SparseArray sparseArray = (SparseArray) this.$fifth;
                nb1 sixth = (nb1) this.$sixth;
                return tb1.a((tb1) this.$first, (mc1) this.$second, (lb1) this.$third, (ty1) this.$fourth, sparseArray, sixth, obj);
            }
            case 6: {
                py1 fifth = (py1) this.$fifth;
                qw0 sixth = (qw0) this.$sixth;
                return tp0.a((tp0) this.$first, (View) this.$second, (py1) this.$third, (ty1) this.$fourth, fifth, sixth, obj);
            }
            case 7: {
                qu1 sixth = (qu1) this.$sixth;
                u41 first = (u41) this.$first;
                return u41.a(first, (x41) this.$second, (dp0) this.$third, (ty1) this.$fourth, (r41) this.$fifth, sixth, (Uri) obj);
            }
            case 8: {
                DisplayMetrics displayMetrics = (DisplayMetrics) this.$fifth;
                pk1 sixth = (pk1) this.$sixth;
                return uk1.a((uk1) this.$first, (z91) this.$second, (ig1) this.$third, (ty1) this.$fourth, displayMetrics, sixth, obj);
            }
            case 9: {
                ty1 fifth = (ty1) this.$fifth;
                ty1 sixth = (ty1) this.$sixth;
                return vz0.a((vz0) this.$first, (View) this.$second, (ez0) this.$third, (qw0) this.$fourth, fifth, sixth, obj);
            }
            default: {
                // Storage order differs from call order here: the first slot holds the Context and
                // the second the alf owner, and the call passes the owner first.
                j input = (j) obj;
                return alf.a((alf) this.$second, (AppLovinAdSize) this.$third, (Context) this.$first, (MediatedBannerAdapter.MediatedBannerAdapterListener) this.$fourth, (alj) this.$fifth, (alr) this.$sixth, input);
            }
        }
    }

    /**
     * Selector 10 sends invoke to the default branch; placing the owner in the second slot and the
     * Context in the first matches the casts made there.
     */
    public MediationBannerFunction1(alf owner, AppLovinAdSize appLovinAdSize, Context context, MediatedBannerAdapter.MediatedBannerAdapterListener mediatedBannerAdapterListener, alj fifth, alr sixth) {
        this.$kind = 10;
        this.$second = owner;
        this.$third = appLovinAdSize;
        this.$first = context;
        this.$fourth = mediatedBannerAdapterListener;
        this.$fifth = fifth;
        this.$sixth = sixth;
    }
}
