/*
 * Passes a JSON config to the Unity player as a string message, and does nothing if the config is
 * null or the call fails.
 */
package unity;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class UnityConfigSender {
  public static void sendConfigToUnity(final JSONObject config) {
    if (config == null)
      return;

    try {
      // Looked up by reflection, so this builds and runs without Unity present; any failure is
      // swallowed by the catch.
      Class c = Class.forName("com.unity3d.player.UnityPlayer");
      Method main = c.getMethod("UnitySendMessage", String.class, String.class, String.class);
      main.invoke(c, "TikTokInnerManager", "UpdateConfigFromNative", config.toString());
    }
    catch (Throwable ignored) {
    }
  }
}
