/*
 * Holds build settings as static final literals: an HMAC algorithm name, a retry limit, a logging
 * switch, key names for server address entries, base addresses and build identifiers. Java inlines
 * such constants into callers, so changing one requires recompiling its users.
 */
package com.free.tiptop.vpn.proxy;

public final class AppConstants {
    public static final String ALGORITHM_HMAC = "HmacSHA256";
    public static final int RETRY_LIMIT = 58;
    public static final boolean LOGGING_ENABLED = false;
    public static final String ERROR_KEY = "YOUR_ERROR_KEY";
    public static final String STAT_BASE_URL = "https://collector.example/v1/";
    public static final String SERVER_IP_HASH_KEY = "server_ip_hash";
    public static final String SERVER_IP_KEY = "server_ip";
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    public static final String VERSION_NAME = "1.058";
    public static final String SERVER_IPS_KEY = "server_ips";
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.free.tiptop.vpn.proxy";
}
