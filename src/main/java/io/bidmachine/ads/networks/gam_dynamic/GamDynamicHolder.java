/*
 * Declares an empty final class that has no fields or methods.
 */
package io.bidmachine.ads.networks.gam_dynamic;

public final class GamDynamicHolder {
}
