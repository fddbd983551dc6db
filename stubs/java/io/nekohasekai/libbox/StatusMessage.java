// Stand-in for io.nekohasekai.libbox.StatusMessage (sing-box gomobile library, not served): one
// status report of the running service.
package io.nekohasekai.libbox;

public final class StatusMessage {
    private final long uplinkTotal;
    private final long downlinkTotal;
    private final int connectionsOut;

    StatusMessage(long uplinkTotal, long downlinkTotal, int connectionsOut) {
        this.uplinkTotal = uplinkTotal;
        this.downlinkTotal = downlinkTotal;
        this.connectionsOut = connectionsOut;
    }

    public long getUplinkTotal() {
        return uplinkTotal;
    }

    public long getDownlinkTotal() {
        return downlinkTotal;
    }

    public int getConnectionsOut() {
        return connectionsOut;
    }
}
