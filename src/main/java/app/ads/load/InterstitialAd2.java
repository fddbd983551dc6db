/*
 * Loadable ad that can also be displayed over a given activity.
 */
package app.ads.load;

import android.app.Activity;

public interface InterstitialAd2 extends AdLoader {
    void show(Activity activity);
}
