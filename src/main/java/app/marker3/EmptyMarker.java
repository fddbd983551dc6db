/*
 * Declares a final class that has no members at all.
 */
package app.marker3;

public final class EmptyMarker {
}
