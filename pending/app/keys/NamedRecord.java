/*
 * Holds a name, suffix and extra text, cleaning only the name, and builds a display name and a
 * RecordInfo from them.
 */
package app.keys;

import app.analytics.RecordInfo;

public class NamedRecord {

    public final String name;
    public final String suffix;
    public final String extra;

    public NamedRecord(String name, String suffix, String extra) {
        this.name = sanitize(name);
        this.suffix = suffix;
        this.extra = extra;
    }

    public final String fullName() {
        return (suffix == null || suffix.isEmpty()) ? name : name + " " + suffix;
    }

    public RecordInfo toRecord() {
        if (name == null) return null;

        // These locals shadow the fields, so RecordInfo gets empty strings in place of a null
        // suffix or extra.
        String suffix = (this.suffix == null) ? "" : this.suffix;
        String extra = (this.extra == null) ? "" : this.extra;

        return new RecordInfo(fullName(), suffix, extra);
    }

    /**
     * Replaces spaces with underscores and cuts the result to 50 characters.
     */
    public final String sanitize(String s) {
        if (s == null) return null;
        String out = s.replace(" ", "_");
        // For example, "a b" becomes "a_b", and a 60-character result keeps its first 50
        // characters.
        if (out.length() > 50) return out.substring(0, 50);
        return out;
    }
}
