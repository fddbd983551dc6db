// Stand-in for io.nekohasekai.libbox.CommandClientHandler (sing-box gomobile library, not served):
// what a CommandClient delivers from the running command server.
package io.nekohasekai.libbox;

public interface CommandClientHandler {
    void connected();

    void disconnected(String message);

    void writeStatus(StatusMessage message);

    void writeLog(int level, String message);
}
