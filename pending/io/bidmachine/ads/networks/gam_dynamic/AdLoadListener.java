/*
 * Merges load-result callbacks typed to DynamicAdBase with the ad event callbacks.
 */
package io.bidmachine.ads.networks.gam_dynamic;

interface AdLoadListener extends LoadResultListener<DynamicAdBase>, AdEventListener2 {
}
