/*
 * Immutable description of an ad request: ad unit and format, plus optional network, version and
 * priority. The fields are public and are also exposed through getters.
 */
package app.ads.load;

public class AdRequestInfo {

    public final String network;
    public final String adUnit;
    public final String format;
    public final String version;
    public final Integer priority;

    /**
     * Leaves network, version and priority null, so getter callers must handle null, including
     * before unboxing priority.
     */
    public AdRequestInfo(String adUnit, String format) {
        this(adUnit, format, null, null, null);
    }

    public String getFormat() {
        return format;
    }

    public String getVersion() {
        return version;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getNetwork() {
        return network;
    }

    public AdRequestInfo(String adUnit, String format, String network, String version, Integer priority) {
        this.adUnit = adUnit;
        this.format = format;
        this.network = network;
        this.version = version;
        this.priority = priority;
    }
}
