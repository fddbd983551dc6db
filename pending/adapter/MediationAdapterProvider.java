/*
 * Maps a fixed integer id, set once in the constructor, to one factory call, so a single Function0
 * class can stand for many distinct zero-argument suppliers. Each invoke() runs only the call for
 * its id and returns the result as Object, so callers must cast to the type they expect. Ids 3 and
 * 6 build a new presenter instance on every call, while the other ids return whatever the static
 * methods of w, imd, imh, d0, n and k0 return.
 */
package adapter;

import app.promocode.PromoCodePresenter;

import app.theme.ThemeSettingsPresenter;

import com.bravadex.app.ui.settings_screen.setting_branches.input_promocode.PromoCodeActivity;
import com.bravadex.app.ui.settings_screen.setting_branches.settings.theme.ThemeSettingsActivity;
import com.yandex.mobile.ads.mediation.inmobi.imd;
import com.yandex.mobile.ads.mediation.inmobi.imh;
import com.yandex.mobile.ads.mediation.ironsource.d0;
import com.yandex.mobile.ads.mediation.maticoo.n;
import com.yandex.mobile.ads.mediation.pangle.k0;
import com.yandex.mobile.ads.mediation.unityads.w;

import kotlin.jvm.functions.Function0;

public final class MediationAdapterProvider implements Function0 {
    public final int id;

    public MediationAdapterProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 28 each select one call, and any other value, including a negative one, falls
        // through to default and returns k0.c(), so an out-of-range id never throws here. For
        // example, id 12 returns d0.j() and id 99 returns k0.c().
        switch (this.id) {
            case 0:
                return w.f();
            case 1:
                return w.e();
            case 2:
                return w.c();
            case 3:
                int promoCodeStable = PromoCodeActivity.$stable;
                return new PromoCodePresenter();
            case 4:
                return imd.a();
            case 5:
                return imh.a();
            case 6:
                int themeSettingsStable = ThemeSettingsActivity.$stable;
                return new ThemeSettingsPresenter();
            case 7:
                return d0.h();
            case 8:
                return d0.i();
            case 9:
                return d0.g();
            case 10:
                return d0.b();
            case 11:
                return d0.f();
            case 12:
                return d0.j();
            case 13:
                return d0.d();
            case 14:
                return d0.k();
            case 15:
                return d0.c();
            case 16:
                return d0.a();
            case 17:
                return d0.e();
            case 18:
                return n.a();
            case 19:
                return n.d();
            case 20:
                return n.j();
            case 21:
                return n.c();
            case 22:
                return n.b();
            case 23:
                return n.i();
            case 24:
                return n.e();
            case 25:
                return n.f();
            case 26:
                return n.g();
            case 27:
                return n.h();
            case 28:
                return k0.a();
            default:
                return k0.c();
        }
    }
}
