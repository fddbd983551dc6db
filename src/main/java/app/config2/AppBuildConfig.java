/*
 * Compile-time constants describing the build: its type, debug switch, application id, version
 * code and a token string.
 */
package app.config2;

public final class AppBuildConfig {

    public static final String buildType = "release";
    public static final boolean debugEnabled = false;
    public static final String applicationId = "com.bravadex.app";
    public static final String versionCode = "200020";
    public static final String testToken = "YOUR_CLIENT_KEY";
}
