/*
 * Declares an empty final class with no fields or methods.
 */
package app.placeholder.alt;

public final class PlaceholderMarkerAlt {
}
