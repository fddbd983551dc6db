/*
 * Build constants of the app module, written by hand since no Android Gradle build generates
 * them here: a release build, and the application id of the proxy app module.
 */
package com.free.tiptop.vpn.proxy;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String PROXY_APP_APPLICATION_ID = "com.free.tiptop.vpn.proxy";
}
