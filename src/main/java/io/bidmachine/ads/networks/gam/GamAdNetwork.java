/*
 * Declares an empty final class with no members or behaviour.
 */
package io.bidmachine.ads.networks.gam;

public final class GamAdNetwork {
}
