// Stand-in for io.nekohasekai.libbox.CommandClientOptions (sing-box gomobile library, not served):
// which stream a CommandClient follows and how often status is sent, in nanoseconds.
package io.nekohasekai.libbox;

public final class CommandClientOptions {
    int command;
    long statusInterval;

    public void setCommand(int command) {
        this.command = command;
    }

    public void setStatusInterval(long statusInterval) {
        this.statusInterval = statusInterval;
    }
}
