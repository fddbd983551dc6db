package ads.listener

import app.ads.UnitAdPlacement

/**
 * Interface definition for a callback to be invoked when an ad is dismissed.
 *
 * @see PrivacySheetAdListener
 * @see RewardAdListener
 */
public interface DismissAdListener : AdListener {

    /**
     * Called when the ad is dismissed.
     *
     * @param event The dismiss event.
     */
    public fun onAdDismiss(event: UnitAdPlacement)
}
