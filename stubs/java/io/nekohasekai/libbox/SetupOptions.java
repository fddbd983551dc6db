// Stand-in for io.nekohasekai.libbox.SetupOptions (sing-box gomobile library, not served): the
// directories handed to Libbox.setup.
package io.nekohasekai.libbox;

/**
 * The library's SetupOptions carries further fields, but only the three directories are kept here.
 */
public final class SetupOptions {
    private String basePath;
    private String workingPath;
    private String tempPath;

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getWorkingPath() {
        return workingPath;
    }

    public void setWorkingPath(String workingPath) {
        this.workingPath = workingPath;
    }

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }
}
