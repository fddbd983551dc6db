/*
 * Declares an empty final class holding no state or behavior.
 */
package app.build;

public final class BaseMarker {
}
