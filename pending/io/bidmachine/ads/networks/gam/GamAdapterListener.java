/*
 * Forwards GAM load and show events for fullscreen ads to the adapter by casting the base class's
 * callback to FullscreenListener.
 */
package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

class GamAdapterListener<GAMAdType extends GamAd> extends GamListenerBase<GAMAdType, GamAdSource.FullscreenListener>
        implements GamLoadCallback<GAMAdType>, GamShowListener {

    public GamAdapterListener(GamAdSource.Listener adapterListener) {
        super(adapterListener);
    }

    /**
     * Only the fact of loading is forwarded, never the loaded ad itself.
     */
    @Override
    public void onAdLoaded(@NonNull GAMAdType ad) {
        ((GamAdSource.FullscreenListener) callback).onAdLoaded();
    }

    @Override
    public void onAdFinished() {
        ((GamAdSource.FullscreenListener) callback).onAdFinished();
    }

    @Override
    public void onAdClosed() {
        ((GamAdSource.FullscreenListener) callback).onAdClosed();
    }
}
