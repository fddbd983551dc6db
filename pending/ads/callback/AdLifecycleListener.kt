package ads.callback

import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.rendering.model.yNgygbm5Us_2
import io.bidmachine.rendering.model.z7x1eCLQM7_2

/**
 * Listener that receives lifecycle events of an ad.
 */
public interface AdLifecycleListener<Ad> {

    /**
     * Called when an ad has loaded successfully.
     *
     * @param ad A reference to the ad that was loaded.
     */
    public fun onAdLoaded(ad: Ad)

    /**
     * Called when an ad fails to load.
     *
     * @param ad A reference to the ad that failed to load.
     * @param error The reason that explains why the ad failed to load.
     */
    public fun onAdLoadFailed(ad: Ad, error: yNgygbm5Us_2)

    /**
     * Called when the ad starts.
     *
     * @param ad A reference to the ad that started.
     */
    public fun onAdStarted(ad: Ad)

    /**
     * Called when an ad is shown.
     *
     * @param ad A reference to the ad that was shown.
     */
    public fun onAdShown2(ad: Ad)

    /**
     * Called when the user clicked on the ad.
     *
     * @param ad A reference to the ad that was clicked on.
     */
    public fun onAdClicked2(ad: Ad)

    /**
     * Called when an ad has expired.
     *
     * @param ad A reference to the ad that is expired.
     */
    public fun onAdExpired(ad: Ad)

    /**
     * Called when an ad fails to show.
     *
     * @param ad A reference to the ad that failed to show.
     * @param error The reason that explains why the ad failed to show.
     */
    public fun onAdShowFailed(ad: Ad, error: yNgygbm5Us_2)

    /**
     * Called when an ad is closed.
     *
     * @param ad A reference to the ad that was closed.
     */
    public fun onAdClosed(ad: Ad)


    /**
     * Called when the privacy sheet was shown to the user.
     *
     * @param ad A reference to the ad that showed the privacy sheet.
     * @param params The parameters of the privacy sheet.
     */
    public fun onPrivacySheetShown(ad: Ad, params: PrivacySheetParams)

    /**
     * Called when an ad is dismissed.
     *
     * @param ad A reference to the ad that was dismissed.
     */
    public fun onAdDismissed(ad: Ad)

    /**
     * Called when the ad's creative is broken.
     *
     * @param ad  A reference to the ad with the broken creative.
     * @param event The event that describes the broken creative.
     */
    public fun onBrokenCreative(ad: Ad, event: z7x1eCLQM7_2)
}
