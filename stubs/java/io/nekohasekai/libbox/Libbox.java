// Stand-in for io.nekohasekai.libbox.Libbox of the sing-box gomobile library (not served on Maven):
// keeps the setup paths and the process's running command server, with only the members the app
// calls. It moves no packets.
package io.nekohasekai.libbox;

import java.io.File;

public final class Libbox {
    public static final int CommandLog = 1;
    public static final int CommandStatus = 4;

    static SetupOptions options;
    static volatile CommandServer running;

    private Libbox() {
    }

    public static void setup(SetupOptions options) throws Exception {
        for (String path : new String[]{options.getBasePath(), options.getWorkingPath(), options.getTempPath()}) {
            if (path == null || !new File(path).isDirectory()) throw new Exception("setup: not a directory: " + path);
        }
        Libbox.options = options;
    }

    public static String version() {
        return "stand-in";
    }
}
