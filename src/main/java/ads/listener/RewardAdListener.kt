package ads.listener

import app.ads.RewardedAdPlacement

/**
 * Interface definition for a callback to be invoked when an ad is rewarded or dismissed.
 *
 * @see DismissAdListener
 */
public interface RewardAdListener : DismissAdListener {

    /**
     * Called when a reward has been earned.
     *
     * @param event The reward event.
     */
    public fun onRewardEarned(event: RewardedAdPlacement)
}
