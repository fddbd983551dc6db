// Stand-in for io.nekohasekai.libbox.CommandServerHandler (sing-box gomobile library, not served):
// the app's side of the command server.
package io.nekohasekai.libbox;

public interface CommandServerHandler {
    void serviceStop() throws Exception;

    void serviceReload() throws Exception;

    SystemProxyStatus getSystemProxyStatus() throws Exception;

    void setSystemProxyEnabled(boolean isEnabled) throws Exception;

    void writeDebugMessage(String message);

    int connectSSHAgent() throws Exception;

    void triggerNativeCrash() throws Exception;
}
