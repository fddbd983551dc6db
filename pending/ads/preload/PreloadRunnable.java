/*
 * Runs one deferred preload on whatever thread executes it, handing the stored request to the
 * interstitial, banner or rewarded loader that kind selects.
 */
package ads.preload;

import com.ironsource.Cb;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class PreloadRunnable implements Runnable {

    public final int kind;
    public final Cb request;

    public PreloadRunnable(Cb request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are matched; every other kind, negatives included, goes to the rewarded
        // loader.
        switch (kind) {
            case 0: InterstitialAdLoader.BMLrEylDuE(request); return;
            case 1: BannerAdLoader.BMLrEylDuE(request); return;
            default: RewardedAdLoader.BMLrEylDuE(request); return;
        }
    }
}
