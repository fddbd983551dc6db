/*
 * Process-wide static settings. init stores the app context and cache path. getClient builds a
 * client lazily and keeps it. getCacheDirPath falls back to a folder under the app's files
 * directory. Call init first: without a context, that fallback throws inside its try block and the
 * method returns null.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.oa.uef.dj;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The type App sdk config.
 */
public class SdkConfig {
    public static Context appContext;
    /**
     * Stays 1 until setLevel changes it.
     */
    public static int level = 1;
    public static dj client;
    public static String cacheDirPath;
    public static boolean debugEnabled;

    /**
     * App context context.
     *
     * @return the context
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Level int.
     *
     * @return the int
     */
    public static int getLevel() {
        return level;
    }

    /**
     * Init.
     *
     * @param context  the context
     * @param cacheDir the cache dir
     */
    public static void init(Context context, String cacheDir) {
        appContext = context;
        cacheDirPath = cacheDir;
    }

    public static dj getClient() {
        if (client == null) {
            // Built once, with three timeouts of 10000 ms each; later calls reuse it until
            // setClient replaces it.
            client = new dj.uef("v_config")
                    .uef(10000L, TimeUnit.MILLISECONDS)
                    .oa(10000L, TimeUnit.MILLISECONDS)
                    .yo(10000L, TimeUnit.MILLISECONDS)
                    .uef();
        }
        return client;
    }

    /**
     * Sets level.
     *
     * @param level the level
     */
    public static void setLevel(int level) {
        SdkConfig.level = level;
    }

    /**
     * Sets client.
     *
     * @param client the client
     */
    public static void setClient(dj client) {
        SdkConfig.client = client;
    }

    /**
     * Gets cache dir path.
     *
     * @return the cache dir path
     */
    public static String getCacheDirPath() {

        // An empty string triggers the fallback just as null does, so init with "" still resolves
        // to the files-directory folder.
        if (TextUtils.isEmpty(cacheDirPath)) {
            // Any failure here, including a null context, is swallowed and leaves cacheDirPath as
            // it was.
            try {
                File file = new File(getAppContext().getFilesDir(), "ttad_dir");
                if (!file.exists()) {
                    file.mkdirs();
                }
                cacheDirPath = file.getAbsolutePath();
            } catch (Throwable ignored) {
                // ignored
            }
        }
        return cacheDirPath;

    }

    /**
     * Is debug enabled boolean.
     *
     * @return the boolean
     */
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
}
