/*
 * Callback notified when an ad has loaded; it receives no data.
 */
package app.ads.load;

public interface AdLoadListener {
    void onAdLoaded();
}
