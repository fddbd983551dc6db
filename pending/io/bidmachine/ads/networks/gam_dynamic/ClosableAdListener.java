/*
 * Adds a close notification and a release call to the ad event callbacks.
 */
package io.bidmachine.ads.networks.gam_dynamic;

public interface ClosableAdListener extends AdEventListener2 {

    void onAdClosed();

    void release();
}
