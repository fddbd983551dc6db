/*
 * Compile-time constants naming the base package and release build type, with debug off.
 */
package app.build;

public final class GamBuildInfo {

    public static final String BASE_PACKAGE = "io.bidmachine.ads.networks.gam.base";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
