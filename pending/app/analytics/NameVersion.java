/*
 * Immutable pair of a name string and a version string.
 */
package app.analytics;

public class NameVersion{
    public final String name;
    public final String version;

    public NameVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    /**
     * Rejects a null or empty name or version before building; the public constructor skips these
     * checks.
     */
    public static NameVersion create(String name, String version) {
        Checks.checkNotEmpty(name, "Name is null or empty");
        Checks.checkNotEmpty(version, "Version is null or empty");
        return new NameVersion(name, version);
    }

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }
}
