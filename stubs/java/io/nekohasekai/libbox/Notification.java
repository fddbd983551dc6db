// Stand-in for io.nekohasekai.libbox.Notification (sing-box gomobile library, not served): a
// notification the core asks the platform to show; the stand-in core sends none.
package io.nekohasekai.libbox;

public final class Notification {
}
