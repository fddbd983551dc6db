/*
 * Packs one of twenty-nine deferred calls into a single Runnable. The constructor only stores a
 * case number and three untyped objects. Later, run() casts those objects to the types the
 * selected case expects and forwards them to one static or instance method. Nothing is checked at
 * construction, so the call and any type mismatch both happen on whichever thread eventually
 * executes run(). Each creator must pair a case number with objects of exactly the types that case
 * casts to.
 */
package PridaTix;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.runnable.dispatch.RunnableDispatcher;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.A1;
import com.inmobi.media.Jk;
import com.inmobi.media.M3;
import com.inmobi.media.Mk;
import com.inmobi.media.R9;
import com.inmobi.media.T9;
import com.inmobi.media.Xp;
import com.inmobi.media.Yi;
import com.inmobi.media.Yl;
import com.inmobi.media.Z9;
import com.inmobi.media.core.config.models.AdConfig;
import com.inmobi.media.f3;
import com.inmobi.media.jm;
import com.inmobi.media.rq;
import com.inmobi.media.u3;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.ironsource.adapters.pangle.rewarded.PangleRewardedAdapter;
import com.maticoo.sdk.video.exo.drm.u;
import com.maticoo.sdk.video.exo.drm.v;
import com.maticoo.sdk.video.exo.m0;
import com.maticoo.sdk.video.exo.o0;
import com.maticoo.sdk.video.exo.source.p;
import com.maticoo.sdk.video.guava.Z;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.a;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.d;
import com.my.tracker.campaign.CampaignService;

import io.bidmachine.rendering.measurer.BaseCompositeMeasurer;

import java.util.HashSet;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import yads.bk5;
import yads.bq5;
import yads.cr2;
import yads.d62;
import yads.ds;
import yads.ek2;
import yads.em;
import yads.fr5;
import yads.g73;
import yads.gh0;
import yads.ie5;
import yads.k73;
import yads.kb5;
import yads.kq5;
import yads.l8;
import yads.m60;
import yads.n73;
import yads.n83;
import yads.nf3;
import yads.o73;
import yads.op;
import yads.oq5;
import yads.ph5;
import yads.rp5;
import yads.rr;
import yads.so2;
import yads.t60;
import yads.u63;
import yads.un2;
import yads.xj5;
import yads.xo2;

public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Values 0 to 28 each map to one call, and every other value
     * falls through to the default branch.
     */
    public final int caseId;
    /**
     * Its real type depends on the case: a HashSet in case 11, a String in case 12 and an
     * AdConfig.WebAssetCacheConfig in case 18.
     */
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The target comes before the case number here, unlike the field order, so callers pass
     * target, caseId, firstArg, secondArg in that order.
     */
    public DispatchRunnable(Object target, int caseId, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // A wrong pairing surfaces as a ClassCastException only when run() executes; for example,
        // case 12 built with a non-String target fails on its first cast.
        switch (caseId) {
            case 0:
                ds.a((ds) target, (l8) firstArg, (fr5) secondArg);
                break;
            // Some cases call an instance method on target, as here, while others pass target as
            // the first argument to a static method, as in case 0.
            case 1:
                ((em) target).b((d62) firstArg, (gh0) secondArg);
                break;
            case 2:
                ((g73) target).a((ek2) firstArg, (k73) secondArg);
                break;
            case 3:
                ((n73) target).a((o73) firstArg, (u63) secondArg);
                break;
            case 4:
                n83.a((n83) target, (bk5) firstArg, (xj5) secondArg);
                break;
            case 5:
                nf3.a((nf3) target, (Context) firstArg, (m60) secondArg);
                break;
            case 6:
                op.a((op) target, (l8) firstArg, (rp5) secondArg);
                break;
            case 7:
                ((ph5) target).b((d62) firstArg, (gh0) secondArg);
                break;
            case 8:
                rr.a((rr) target, (l8) firstArg, (oq5) secondArg);
                break;
            case 9:
                so2.a((so2) target, (t60) firstArg, (kq5) secondArg);
                break;
            case 10:
                un2.a((un2) target, (bq5) firstArg, (kb5) secondArg);
                break;
            case 11:
                xo2.a((HashSet) target, (cr2) firstArg, (ie5) secondArg);
                break;
            case 12:
                PangleRewardedAdapter.BMLrEylDuE((String) target, (PAGRewardedRequest) firstArg, (PangleRewardedAdapter) secondArg);
                break;
            case 13:
                A1.a((A1) target, (Function0) firstArg, (Function1) secondArg);
                break;
            case 14:
                Jk.a((Mk) target, (ImageView) firstArg, (Pair) secondArg);
                break;
            case 15:
                M3.a((M3) target, (ViewGroup) firstArg, (rq) secondArg);
                break;
            // Cases 16 and 17 both reach R9.a with the same target and Context, and the cast of
            // firstArg to Yi or to T9 decides which overload runs.
            case 16:
                R9.a((R9) target, (Yi) firstArg, (Context) secondArg);
                break;
            case 17:
                R9.a((R9) target, (T9) firstArg, (Context) secondArg);
                break;
            case 18:
                Xp.a((AdConfig.WebAssetCacheConfig) target, (Xp) firstArg, (Context) secondArg);
                break;
            case 19:
                Yl.a((A1) target, (Yl) firstArg, (InMobiAdRequestStatus) secondArg);
                break;
            case 20:
                Z9.a((Yi) target, (Z9) firstArg, (String) secondArg);
                break;
            case 21:
                jm.b((InMobiUnifiedIdInterface) target, (JSONObject) firstArg, (Error) secondArg);
                break;
            case 22:
                u3.a((f3) target, (Handler) firstArg, (u3) secondArg);
                break;
            // secondArg stays uncast in this case, so any object, including null, is passed
            // through unchanged.
            case 23:
                d dVar = (d) target;
                String string = (String) firstArg;
                a.BMLrEylDuE(dVar, string, secondArg);
                break;
            case 24:
                ((u) target).a((v) firstArg, (Exception) secondArg);
                break;
            // Cases 26 and 27 both call o0.a with an android.util.Pair, not the kotlin.Pair used
            // in case 14, and the second argument's type, p or Exception, selects the overload.
            case 25:
                ((m0) target).a((Z) firstArg, (com.maticoo.sdk.video.exo.source.u) secondArg);
                break;
            case 26:
                ((o0) target).a((android.util.Pair) firstArg, (p) secondArg);
                break;
            case 27:
                ((o0) target).a((android.util.Pair) firstArg, (Exception) secondArg);
                break;
            case 28:
                BaseCompositeMeasurer.BMLrEylDuE((BaseCompositeMeasurer) target, (Handler) firstArg, (Runnable) secondArg);
                break;
            // Every case number outside 0 to 28, such as 29 or -1, lands here and is treated as
            // the CampaignService call.
            default:
                CampaignService.BMLrEylDuE((CampaignService) target, (String) firstArg, (RunnableDispatcher) secondArg);
                break;
        }
    }
}
