/*
 * Binds an ur5 owner and a VideoAd into a Function0, so that a later invoke runs one of ten static
 * ur5 methods on that pair and returns its result. Both objects are fixed at construction, so
 * every invoke of the same instance acts on the same ad. Mode numbers do not follow method names:
 * mode 0 calls g, mode 2 calls a, and any value above 8 calls c.
 */
package PridaTix;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import kotlin.jvm.functions.Function0;

import yads.ur5;

public final class VideoAdInvoker implements Function0 {
    public final int mode;
    public final ur5 owner;
    public final VideoAd videoAd;

    public VideoAdInvoker(ur5 owner, VideoAd videoAd, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.videoAd = videoAd;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return ur5.g(owner, videoAd);
            case 1:
                return ur5.e(owner, videoAd);
            case 2:
                return ur5.a(owner, videoAd);
            case 3:
                return ur5.b(owner, videoAd);
            case 4:
                return ur5.f(owner, videoAd);
            case 5:
                return ur5.j(owner, videoAd);
            case 6:
                return ur5.h(owner, videoAd);
            case 7:
                return ur5.i(owner, videoAd);
            case 8:
                return ur5.d(owner, videoAd);
            default:
                return ur5.c(owner, videoAd);
        }
    }
}
