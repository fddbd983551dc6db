/*
 * Holds a global on/off switch and a support check that always answers false.
 */
package app.keys;

public class Flags {
    public static boolean enabled;

    /**
     * Always reports no support.
     */
    public static boolean isSupported(String name, int[] vals) {
        return false;
    }
}
