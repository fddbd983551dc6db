/*
 * Immutable holder pairing a string with a boolean flag, both set once.
 */
package app.text;

public final class FlaggedText {

    public final String text;
    public final boolean flag;

    public FlaggedText(boolean flag, String text) {
        this.text = text;
        this.flag = flag;
    }
}
