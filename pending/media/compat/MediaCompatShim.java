/*
 * Each instance fixes one role at construction through kind, and every method switches on that
 * same value to pick a static helper or decoding branch, so one object answers consistently across
 * all the interfaces it serves. Instances hold no state besides kind and no call order matters.
 * Most of the code is fromBundle, which rebuilds media3 value objects from Bundle entries. A
 * missing key falls back to a default: a static default instance, an explicit -1 or 0, or simply a
 * builder setter that is left uncalled. Kinds without a case in a given switch take that switch's
 * default branch.
 */
package media.compat;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.UGEzG4rvUH_2;
import androidx.constraintlayout.core.state.kiQQg1AYYq_2;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.BbdrTUivoo_2;
import androidx.media3.common.CMfOO2pB3k_2;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.I6Ut1p6SCh_2;
import androidx.media3.common.MPLwqT9tAa_2;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.P666DoX27l_2;
import androidx.media3.common.TrSeUJQu3o_2;
import androidx.media3.common.Z1J1vPrI9p_2;
import androidx.media3.common.cVeCyEKHDk_2;
import androidx.media3.common.eHlmU0Tkex_2;
import androidx.media3.common.util.BMLrEylDuE_2;
import androidx.media3.common.util.HnxtHRTkea_2;

import com.maticoo.sdk.video.exo.extractor.flv.b;
import com.maticoo.sdk.video.exo.extractor.mp4.r;
import com.maticoo.sdk.video.exo.extractor.mp4.x;
import com.maticoo.sdk.video.exo.mediacodec.C;
import com.maticoo.sdk.video.exo.mediacodec.D;
import com.maticoo.sdk.video.exo.mediacodec.q;
import com.maticoo.sdk.video.exo.mediacodec.v;
import com.maticoo.sdk.video.exo.mediacodec.y;
import com.maticoo.sdk.video.exo.upstream.cache.l;
import com.yandex.mobile.ads.mediation.bigoads.h0;
import com.yandex.mobile.ads.mediation.bigoads.p;
import com.yandex.mobile.ads.mediation.mintegral.mio;
import com.yandex.mobile.ads.mediation.mintegral.u;
import com.yandex.mobile.ads.mediation.mytarget.f;
import com.yandex.mobile.ads.mediation.mytarget.mtj;

import java.util.ArrayList;
import java.util.List;

// Shared implementation of several callback interfaces; kind selects the behaviour of each method.
public final class MediaCompatShim implements v, com.maticoo.sdk.video.exo.extractor.v, androidx.core.splashscreen.kiQQg1AYYq_2.IxneLin_2, p, eHlmU0Tkex_2, kiQQg1AYYq_2, u, I6Ut1p6SCh_2.BMLrEylDuE_2, com.maticoo.sdk.video.guava.T, f, C, l {
    /**
     * Final and set once. The same number is read by every switch, so a kind absent from one
     * switch silently takes its default. For example, kind 3 decodes a MediaItem in fromBundle,
     * uses the spline in getInterpolation and returns r.e() from a().
     */
    public final int kind;
    public MediaCompatShim(int kind) { this.kind = kind; }

    /**
     * Returns false for every kind.
     */
    @Override public boolean BMLrEylDuE() { return false; }

    /**
     * Kind 0 routes to D.a and any other kind to D.b. The argument is cast to q, so passing
     * another type throws ClassCastException.
     */
    @Override public int a_5(Object o) {
        switch (kind) { case 0: return D.a((q) o);
            default: return D.b((q) o); }
    }

    /**
     * Ignores kind; the cast to x fails for any other type.
     */
    @Override public Object a_6(Object o) {
        return r.a((x) o);
    }

    /**
     * Passes all three flags through unchanged and lets y propagate to the caller.
     */
    @Override public List a(String mimeType, boolean secure, boolean tunneling) throws y {
        return D.a(mimeType, secure, tunneling);
    }

    /**
     * Kinds 13 to 18 select a named curve and every other kind, 0 included, uses the fixed spline.
     * The curve is obtained through Z1J1vPrI9p on each call, and its result is cast down to float.
     */
    @Override public float getInterpolation(float fraction) {
        switch (kind) { case 13: return (float) UGEzG4rvUH_2.Z1J1vPrI9p("standard").BMLrEylDuE(fraction);
            case 14: return (float) UGEzG4rvUH_2.Z1J1vPrI9p("accelerate").BMLrEylDuE(fraction);
            case 15: return (float) UGEzG4rvUH_2.Z1J1vPrI9p("decelerate").BMLrEylDuE(fraction);
            case 16: return (float) UGEzG4rvUH_2.Z1J1vPrI9p("linear").BMLrEylDuE(fraction);
            case 17: return (float) UGEzG4rvUH_2.Z1J1vPrI9p("anticipate").BMLrEylDuE(fraction);
            case 18: return (float) UGEzG4rvUH_2.Z1J1vPrI9p("overshoot").BMLrEylDuE(fraction);
            default: return (float) UGEzG4rvUH_2.Z1J1vPrI9p("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").BMLrEylDuE(fraction); }
    }

    /**
     * Kind 4 uses b.b(), kind 5 uses the mkv f.b(), and all other kinds use r.e().
     */
    @Override public com.maticoo.sdk.video.exo.extractor.q[] a() {
        switch (kind) {
            case 4: return b.b(); case 5: return com.maticoo.sdk.video.exo.extractor.mkv.f.b();
            default: return r.e();
        }
    }

    /**
     * Returns null for every size and kind.
     */
    @Override public SurfaceView kiQQg1AYYq(int width, int height) { return null; }

    /**
     * Kinds 8 and 9 have no case, so they fall through to mtj.a along with every other unlisted
     * kind.
     */
    @Override public View a(Context context) {
        switch (kind) {
            case 6: return h0.a(context); case 7: return h0.b(context);
            case 10: return mio.a(context); case 11: return mio.b(context);
            default: return mtj.a(context);
        }
    }

    /**
     * Ignores kind and delegates straight to l.a.
     */
    @Override public String b(com.maticoo.sdk.video.exo.upstream.q spec) {
        return l.a(spec);
    }

    /**
     * Kinds 21 to 24 and 26 to 28 each decode one type. Kind 25 and every unlisted kind decode a
     * MediaItem, so the caller must pair each kind with the matching bundle layout.
     */
    @Override public I6Ut1p6SCh_2 fromBundle(Bundle bundle) {
        switch (kind) {
            case 21: {
                // A missing list yields an empty array rather than null. Entries are decoded in
                // list order, so group i of the result comes from bundle i.
                ArrayList<Bundle> b = bundle.getParcelableArrayList(AdPlaybackState.js6FZl3WAZ);
                AdPlaybackState.kiQQg1AYYq_2[] list;
                if (b == null) {
                    list = new AdPlaybackState.kiQQg1AYYq_2[0];
                } else {
                    list = new AdPlaybackState.kiQQg1AYYq_2[b.size()];
                    for (int i = 0; i < b.size(); i++) { list[i] = AdPlaybackState.kiQQg1AYYq_2.As17ANxkzf.fromBundle(b.get(i)); }
                }
                // Absent keys take their values from the shared default instance YrlhYemEqD, and
                // the first constructor argument is always null.
                AdPlaybackState d = AdPlaybackState.YrlhYemEqD;
                return new AdPlaybackState(null, list, bundle.getLong(AdPlaybackState.STHT8aJbds, d.YAJnEn4Q2L),
                        bundle.getLong(AdPlaybackState.gT9YtgbXia, d.tHgL17Glyu), bundle.getInt(AdPlaybackState.As17ANxkzf, d.UCAuSfZq8C));
            }
            case 22: {
                // Scalars have no explicit defaults here, so an absent long or int reads as 0 and
                // an absent boolean as false. The three arrays go through valueOrElse so that the
                // constructor never receives null.
                return new AdPlaybackState.kiQQg1AYYq_2(bundle.getLong(AdPlaybackState.kiQQg1AYYq_2.ak5KpDJPWi),
                        bundle.getInt(AdPlaybackState.kiQQg1AYYq_2.ilKdZm3F9w), bundle.getInt(AdPlaybackState.kiQQg1AYYq_2.gT9YtgbXia),
                        valueOrElse(bundle.getIntArray(AdPlaybackState.kiQQg1AYYq_2.YrlhYemEqD), new int[0]),
                        valueOrElse(bundle.getParcelableArrayList(AdPlaybackState.kiQQg1AYYq_2.BCW73pWWtm), new Uri[0]),
                        valueOrElse(bundle.getLongArray(AdPlaybackState.kiQQg1AYYq_2.OIT9MJ2vOX), new long[0]),
                        bundle.getLong(AdPlaybackState.kiQQg1AYYq_2.js6FZl3WAZ),
                        bundle.getBoolean(AdPlaybackState.kiQQg1AYYq_2.STHT8aJbds));
            }
            case 23: {
                // Each setter runs only when its key exists, so absent entries keep the builder's
                // own defaults instead of becoming 0.
                Z1J1vPrI9p_2.UGEzG4rvUH_2 b = new Z1J1vPrI9p_2.UGEzG4rvUH_2();
                if (bundle.containsKey(Z1J1vPrI9p_2.jXHrvgOZUo)) b.Z1J1vPrI9p(bundle.getInt(Z1J1vPrI9p_2.jXHrvgOZUo));
                if (bundle.containsKey(Z1J1vPrI9p_2.ak5KpDJPWi)) b.IxneLin(bundle.getInt(Z1J1vPrI9p_2.ak5KpDJPWi));
                if (bundle.containsKey(Z1J1vPrI9p_2.ilKdZm3F9w)) b.HnxtHRTkea(bundle.getInt(Z1J1vPrI9p_2.ilKdZm3F9w));
                if (bundle.containsKey(Z1J1vPrI9p_2.BCW73pWWtm)) b.kiQQg1AYYq(bundle.getInt(Z1J1vPrI9p_2.BCW73pWWtm));
                if (bundle.containsKey(Z1J1vPrI9p_2.YrlhYemEqD)) b.UGEzG4rvUH(bundle.getInt(Z1J1vPrI9p_2.YrlhYemEqD));
                return b.BMLrEylDuE();
            }
            case 24: {
                // Absent ints become -1, and the byte array is passed through as null when
                // missing.
                return new cVeCyEKHDk_2(bundle.getInt(cVeCyEKHDk_2.ilKdZm3F9w, -1),
                        bundle.getInt(cVeCyEKHDk_2.BCW73pWWtm, -1), bundle.getInt(cVeCyEKHDk_2.YrlhYemEqD, -1),
                        bundle.getByteArray(cVeCyEKHDk_2.OIT9MJ2vOX), bundle.getInt(cVeCyEKHDk_2.js6FZl3WAZ, -1),
                        bundle.getInt(cVeCyEKHDk_2.STHT8aJbds, -1));
            }
            case 26: {
                // Absent ints become 0 and the string may be null. BMLrEylDuE ends the chain and
                // produces the object.
                return new MPLwqT9tAa_2.kiQQg1AYYq_2(bundle.getInt(MPLwqT9tAa_2.jXHrvgOZUo, 0))
                        .Z1J1vPrI9p(bundle.getInt(MPLwqT9tAa_2.ak5KpDJPWi, 0))
                        .kiQQg1AYYq(bundle.getInt(MPLwqT9tAa_2.ilKdZm3F9w, 0))
                        .IxneLin(bundle.getString(MPLwqT9tAa_2.BCW73pWWtm))
                        .BMLrEylDuE();
            }
            case 27: {
                int i;
                TrSeUJQu3o_2.kiQQg1AYYq_2 builder = new TrSeUJQu3o_2.kiQQg1AYYq_2();
                HnxtHRTkea_2.Z1J1vPrI9p(bundle);
                String string = bundle.getString(TrSeUJQu3o_2.mxpWPNVlT3);
                TrSeUJQu3o_2 defaults = TrSeUJQu3o_2.klBvIoWHDG;
                // Every string falls back to the matching field of klBvIoWHDG when getString
                // returns null, and every int falls back through getInt's default argument.
                // Several keys are therefore read twice, once for the null test and once for the
                // value.
                builder.gBoUM7gSj8(string == null ? defaults.I9Zw9X7y4U : string)
                        .xDbUi1DOdp(bundle.getString(TrSeUJQu3o_2.oxajpIb6pt) == null ? defaults.JiZdSJYtwD : bundle.getString(TrSeUJQu3o_2.oxajpIb6pt))
                        .TrSeUJQu3o(bundle.getString(TrSeUJQu3o_2.afuoVGnw1h) == null ? defaults.YAJnEn4Q2L : bundle.getString(TrSeUJQu3o_2.afuoVGnw1h))
                        .UxApypMc1l(bundle.getInt(TrSeUJQu3o_2.sKZQjavHCc, defaults.tHgL17Glyu))
                        .IzcRfXW0Yq(bundle.getInt(TrSeUJQu3o_2.zwqM1Gyshp, defaults.UCAuSfZq8C))
                        .Z1J1vPrI9p(bundle.getInt(TrSeUJQu3o_2.HObqh1iTdi, defaults.ftpGZ9gjYS))
                        .VCWY6fVJIx(bundle.getInt(TrSeUJQu3o_2.OuH3AyqduC, defaults.DXJmlaZdEm))
                        .UGEzG4rvUH(bundle.getString(TrSeUJQu3o_2.AwgsEpxkLk) == null ? defaults.ak5KpDJPWi : bundle.getString(TrSeUJQu3o_2.AwgsEpxkLk))
                        .fVDGzH4p46(bundle.getParcelable(TrSeUJQu3o_2.WxFhQlWeCU) == null ? defaults.ilKdZm3F9w : (Metadata) bundle.getParcelable(TrSeUJQu3o_2.WxFhQlWeCU))
                        .XfspMOxVyA(bundle.getString(TrSeUJQu3o_2.kTqvGlbic0) == null ? defaults.BCW73pWWtm : bundle.getString(TrSeUJQu3o_2.kTqvGlbic0))
                        .T617mshdUl(bundle.getString(TrSeUJQu3o_2.OrNxyhaE1s) == null ? defaults.YrlhYemEqD : bundle.getString(TrSeUJQu3o_2.OrNxyhaE1s))
                        .yNgygbm5Us(bundle.getInt(TrSeUJQu3o_2.NBV7BRuICn, defaults.OIT9MJ2vOX));
                // Initialization data is stored under indexed keys until the first missing one.
                ArrayList arrayList = new ArrayList();
                // Keys are the prefix, an underscore and the index in base 36, so index 10 gives
                // suffix a and 36 gives 10. The loop stops at the first absent key: with keys _0,
                // _1 and _3, only two arrays are read and _3 is dropped.
                for (i = 0; ; i++) {
                    byte[] byteArray = bundle.getByteArray(String.format("%s_%s", TrSeUJQu3o_2.OEv2NvDH1u, Integer.toString(i, 36)));
                    if (byteArray == null) break;
                    arrayList.add(byteArray);
                }
                // DrmInitData and the byte array for kEVZRT65pG have no fallback and may be passed
                // as null.
                builder.u77BixLeef(arrayList).cVeCyEKHDk((DrmInitData) bundle.getParcelable(TrSeUJQu3o_2.VlcCF6G6KG))
                        .wf6peoCHUm(bundle.getLong(TrSeUJQu3o_2.MhsJOGYlCk, defaults.gT9YtgbXia))
                        .CMfOO2pB3k(bundle.getInt(TrSeUJQu3o_2.dpuxSQ4eX6, defaults.As17ANxkzf))
                        .z7x1eCLQM7(bundle.getInt(TrSeUJQu3o_2.KqOPWYGPbv, defaults.sLytK0Kuti))
                        .MPLwqT9tAa(bundle.getFloat(TrSeUJQu3o_2.dcJa0PeJdF, defaults.aicsUf8Izg))
                        .P666DoX27l(bundle.getInt(TrSeUJQu3o_2.QqrPFe7FJJ, defaults.MuSS9OXP84))
                        .BbdrTUivoo(bundle.getFloat(TrSeUJQu3o_2.RUTiJTGti3, defaults.xao8rrXLDh))
                        .kEVZRT65pG(bundle.getByteArray(TrSeUJQu3o_2.tAlOZKkzG4))
                        .RiWsv1MaMH(bundle.getInt(TrSeUJQu3o_2.WEZwNSvP3r, defaults.Qnlk6yYY6A));
                // The nested bundle is decoded only when present. Otherwise HnxtHRTkea is never
                // called and the builder keeps its own value.
                Bundle bundle2 = bundle.getBundle(TrSeUJQu3o_2.OfR8Gh00kq);
                if (bundle2 != null) {
                    builder.HnxtHRTkea(cVeCyEKHDk_2.gT9YtgbXia.fromBundle(bundle2));
                }
                builder.IxneLin(bundle.getInt(TrSeUJQu3o_2.cQjQtoNemJ, defaults.nLmzZwCygt))
                        .aHEGpDI6c4(bundle.getInt(TrSeUJQu3o_2.Fdp9Ndm09Q, defaults.NCLmHz6aL6))
                        .qTwBpuzIKM(bundle.getInt(TrSeUJQu3o_2.QGJCu72X16, defaults.n4ic7kaBWZ))
                        .zvwDlZsagO(bundle.getInt(TrSeUJQu3o_2.Eo9QGmPkad, defaults.oPPXYRvs6x))
                        .eHlmU0Tkex(bundle.getInt(TrSeUJQu3o_2.zgnoiyHvbp, defaults.DalsaTor_3))
                        .kiQQg1AYYq(bundle.getInt(TrSeUJQu3o_2.KDGJlE0RO2, defaults.IStjRlLVEB))
                        .MSLtJOKVYq(bundle.getInt(TrSeUJQu3o_2.HyCQGnQMZp, defaults.zk2fuIGlBp))
                        .lrQp7PTAxy(bundle.getInt(TrSeUJQu3o_2.s17Oq944fW, defaults.iEp0XZq90Q))
                        .I6Ut1p6SCh(bundle.getInt(TrSeUJQu3o_2.oimt2A2D9h, defaults.NuwKEIjFX2));
                return builder.BMLrEylDuE();
            }
            case 28: {
                // The argument is true only when the int under I9Zw9X7y4U equals 0. A missing key
                // reads as -1 and gives false.
                BMLrEylDuE_2.BMLrEylDuE(bundle.getInt(CMfOO2pB3k_2.I9Zw9X7y4U, -1) == 0);
                // When UCAuSfZq8C is true, the one-argument constructor receives ftpGZ9gjYS;
                // otherwise the no-argument constructor runs. Both flags default to false.
                return bundle.getBoolean(BbdrTUivoo_2.UCAuSfZq8C, false) ? new BbdrTUivoo_2(bundle.getBoolean(BbdrTUivoo_2.ftpGZ9gjYS, false)) : new BbdrTUivoo_2();
            }
            default: {
                // A missing id reads as an empty string before being passed through XfspMOxVyA.
                String mediaId = BMLrEylDuE_2.XfspMOxVyA(bundle.getString(MediaItem.BCW73pWWtm, ""));
                Bundle bundle2 = bundle.getBundle(MediaItem.YrlhYemEqD);
                // Each nested part is optional. An absent bundle selects a static default
                // instance, except localConfiguration, which becomes null.
                MediaItem.XfspMOxVyA_2 fadeInLeftAnimation = bundle2 == null ? MediaItem.XfspMOxVyA_2.ftpGZ9gjYS : MediaItem.XfspMOxVyA_2.YrlhYemEqD.fromBundle(bundle2);
                Bundle bundle3 = bundle.getBundle(MediaItem.OIT9MJ2vOX);
                P666DoX27l_2 liveConfiguration = bundle3 == null ? P666DoX27l_2.JxFY82MQiF : P666DoX27l_2.qjBXcZv6AA.fromBundle(bundle3);
                Bundle bundle4 = bundle.getBundle(MediaItem.js6FZl3WAZ);
                MediaItem.UGEzG4rvUH_2 mediaMetadata = bundle4 == null ? MediaItem.UGEzG4rvUH_2.OIT9MJ2vOX : MediaItem.IxneLin_2.YrlhYemEqD.fromBundle(bundle4);
                Bundle bundle5 = bundle.getBundle(MediaItem.STHT8aJbds);
                MediaItem.xYK7QsOwbB_2 playlistMetadata = bundle5 == null ? MediaItem.xYK7QsOwbB_2.tHgL17Glyu : MediaItem.xYK7QsOwbB_2.jXHrvgOZUo.fromBundle(bundle5);
                Bundle bundle6 = bundle.getBundle(MediaItem.gT9YtgbXia);
                MediaItem.I6Ut1p6SCh_2 localConfiguration = bundle6 == null ? null : MediaItem.I6Ut1p6SCh_2.aicsUf8Izg.fromBundle(bundle6);
                // The constructor takes the parts in a different order from the reads above, so
                // the names, not the positions, show which value goes where.
                return new MediaItem(mediaId, mediaMetadata, localConfiguration, fadeInLeftAnimation, liveConfiguration, playlistMetadata);
            }
        }
    }

    /**
     * These overloads return the fallback only when the value is null; otherwise they return the
     * value itself.
     */
    private static int[] valueOrElse(int[] value, int[] fallback) { return ((int[]) value) != null ? value : fallback; }
    private static long[] valueOrElse(long[] value, long[] fallback) { return ((long[]) value) != null ? value : fallback; }
    /**
     * toArray returns the empty fallback itself for an empty list, and otherwise allocates a new
     * Uri array of the list's size, so two entries give a new Uri[2]. A non-Uri element throws
     * ArrayStoreException.
     */
    private static Uri[] valueOrElse(ArrayList value, Uri[] fallback) { return value == null ? fallback : (Uri[]) value.toArray(fallback); }
}
