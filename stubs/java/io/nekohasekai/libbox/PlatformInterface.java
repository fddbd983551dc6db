// Stand-in for io.nekohasekai.libbox.PlatformInterface (sing-box gomobile library, not served):
// the platform calls that the stand-in core makes.
package io.nekohasekai.libbox;

public interface PlatformInterface {
    void startDefaultInterfaceMonitor(InterfaceUpdateListener listener) throws Exception;

    void closeDefaultInterfaceMonitor(InterfaceUpdateListener listener) throws Exception;

    void sendNotification(Notification notification) throws Exception;
}
