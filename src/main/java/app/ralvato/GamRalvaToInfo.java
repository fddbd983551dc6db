/*
 * Compile-time constants for the dynamic variant: its base package, its release build type and
 * debug off.
 */
package app.ralvato;

public final class GamRalvaToInfo {

    public static final String BASE_PACKAGE = "io.bidmachine.ads.networks.gam_dynamic.base";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
