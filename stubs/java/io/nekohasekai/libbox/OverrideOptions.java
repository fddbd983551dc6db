// Stand-in for io.nekohasekai.libbox.OverrideOptions (sing-box gomobile library, not served): the
// app passes it empty, so it holds nothing.
package io.nekohasekai.libbox;

public final class OverrideOptions {
}
