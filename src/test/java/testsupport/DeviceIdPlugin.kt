package testsupport

import android.provider.Settings
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/** The device part of the host: every Android device has an ANDROID_ID, which the app reads at start. */
class DeviceIdPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric0001")
    }
}
