package testsupport

import com.bravadex.app.singbox.sfa.bg.VPNService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** Plays the system's part when the app asks for its VPN service: starts the service it asked for. */
object VpnStart {
    fun requested(): ServiceController<VPNService> {
        val app = RuntimeEnvironment.getApplication()
        MainInfo.waitUntil { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        check(intent.component?.className == VPNService::class.java.name) { "asked for $intent" }
        return Robolectric.buildService(VPNService::class.java, intent).create().startCommand(0, 1)
    }
}
