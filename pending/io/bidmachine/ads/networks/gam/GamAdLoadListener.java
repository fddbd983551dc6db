/*
 * Merges load callbacks for GamFullscreenAd with show callbacks into one listener type.
 */
package io.bidmachine.ads.networks.gam;

interface GamAdLoadListener extends GamLoadCallback<GamFullscreenAd>, GamShowListener {
}
