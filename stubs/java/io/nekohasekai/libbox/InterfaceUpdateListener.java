// Stand-in for io.nekohasekai.libbox.InterfaceUpdateListener (sing-box gomobile library, not
// served): how the platform tells the core about the default network interface.
package io.nekohasekai.libbox;

public interface InterfaceUpdateListener {
    void updateDefaultInterface(String name, int index, boolean isExpensive, boolean isConstrained);
}
