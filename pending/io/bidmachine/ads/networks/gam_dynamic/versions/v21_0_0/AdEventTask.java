/*
 * Carries one ad network callback as data and replays it when run, so adapters can pass events
 * through postEvent instead of acting inside the SDK callback. Each task pairs an event type code
 * with the listener object that raised it and a payload: a LoadAdError for failures, an AdValue
 * for paid events, or the loaded ad. run switches on the code, casts the listener and payload to
 * the types that code implies, and calls the matching load callback or adapter method. The code
 * and the listener class must agree, or the casts fail.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.ads.networks.gam_dynamic.BidInfo;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

public final class AdEventTask implements Runnable {
    
    /**
     * Codes are grouped by format. The rewarded paid event has no constant and is reached through
     * the default branch.
     */
    static final int BANNER_FAILED_TO_LOAD = 0;
    static final int BANNER_PAID_EVENT = 1;
    
    static final int INTERSTITIAL_LOADED = 2;
    static final int INTERSTITIAL_FAILED_TO_LOAD = 3;
    static final int INTERSTITIAL_PAID_EVENT = 4;
    
    static final int REWARDED_FAILED_TO_LOAD = 5;
    static final int REWARDED_LOADED = 6;
    
    public final int eventType;
    /**
     * Its concrete type depends on eventType: a banner, interstitial or rewarded listener class
     * from the adapters.
     */
    public final Object listener;
    /**
     * Payload cast by run: a LoadAdError, an AdValue, or the loaded ad, which may be null in the
     * loaded cases.
     */
    public final Object object;
    
    
    public AdEventTask(int eventType, Object listener, Object object) {
        this.eventType = eventType;
        this.listener = listener;
        this.object = object;
    }
    
    @Override
    public final void run() {
        switch (eventType) {
            // For a LoadAdError with code 3 and message m, the callback receives the adapter and
            // BMError(LOAD_FAILED, 3, m).
            case BANNER_FAILED_TO_LOAD:
                ((GamBannerAdapter.BannerAdListener) listener).listener.onAdFailedToLoad(
                        ((GamBannerAdapter.BannerAdListener) listener).adapter,
                        new BMError(BMError.LOAD_FAILED,
                                ((LoadAdError) object).getCode(),
                                ((LoadAdError) object).getMessage()));
                break;
            case BANNER_PAID_EVENT:
                ((GamBannerAdapter.BannerPaidEventListener) listener).adapter.onPaidEvent(
                        GamUtils.convertAdValue((AdValue) object));
                break;
            
            case INTERSTITIAL_LOADED:
                // A null ad is allowed: the bid info stays null and the load callback still fires
                // with it.
                InterstitialAd interstitialAd = (AdManagerInterstitialAd) object;
                BidInfo interstitialBidInfo = null;
                if (interstitialAd != null) {
                    // GamUtils.extractEstimatedPrice reads the price using a fixed string array
                    // specific to this ad class, and the response info text travels alongside it
                    // in BidInfo.
                    Waterfall.Result.EstimatedPrice estimatedPrice = GamUtils.extractEstimatedPrice(interstitialAd,
                            new String[]{"zzc", "zza", "a", "a", "k", "ae"});
                    interstitialBidInfo = new BidInfo(estimatedPrice, interstitialAd
                            .getResponseInfo()
                            .toString());
                }
                InternalAd loadedInterstitial = ((GamInterstitialAdapter.InterstitialAdListener) listener).ad;
                // The price is stored on the ad before onAdLoaded, so the callback already sees it
                // set.
                loadedInterstitial.setEstimatedPrice(interstitialBidInfo);
                ((GamInterstitialAdapter.InterstitialAdListener) listener).listener.onAdLoaded(
                        loadedInterstitial,
                        interstitialBidInfo);
                break;
            case INTERSTITIAL_FAILED_TO_LOAD:
                ((GamInterstitialAdapter.InterstitialAdListener) listener).listener.onAdFailedToLoad(
                        ((GamInterstitialAdapter.InterstitialAdListener) listener).ad,
                        new BMError(BMError.LOAD_FAILED,
                                ((LoadAdError) object).getCode(),
                                ((LoadAdError) object).getMessage()));
                break;
            case INTERSTITIAL_PAID_EVENT:
                ((GamInterstitialAdapter.InterstitialPaidEventListener) listener).adapter.onPaidEvent(
                        GamUtils.convertAdValue((AdValue) object));
                break;
            
            case REWARDED_LOADED:
                RewardedAd rewardedAd = (RewardedAd) object;
                BidInfo rewardedBidInfo = null;
                if (rewardedAd != null) {
                    // Works like the interstitial case, but with a different fixed string array
                    // for RewardedAd.
                    Waterfall.Result.EstimatedPrice estimatedPrice = GamUtils.extractEstimatedPrice(rewardedAd,
                            new String[]{"zzb", "zza", "b", "k", "ae"});
                    rewardedBidInfo = new BidInfo(estimatedPrice, rewardedAd
                            .getResponseInfo()
                            .toString());
                }
                InternalAd loadedRewarded = ((GamRewardedAdapter.RewardedAdListener) listener).ad;
                loadedRewarded.setEstimatedPrice(rewardedBidInfo);
                ((GamRewardedAdapter.RewardedAdListener) listener).listener.onAdLoaded(
                        loadedRewarded,
                        rewardedBidInfo);
                break;
            case REWARDED_FAILED_TO_LOAD:
                ((GamRewardedAdapter.RewardedAdListener) listener).listener.onAdFailedToLoad(
                        ((GamRewardedAdapter.RewardedAdListener) listener).ad,
                        new BMError(BMError.LOAD_FAILED,
                                ((LoadAdError) object).getCode(),
                                ((LoadAdError) object).getMessage()));
                break;
            // Any code not listed above lands here, so its listener must be a
            // RewardedPaidEventListener and its payload an AdValue.
            default:
                // rewarded paid event
                ((GamRewardedAdapter.RewardedPaidEventListener) listener).adapter.onPaidEvent(
                        GamUtils.convertAdValue((AdValue) object));
                break;
        }
    }
    
}
