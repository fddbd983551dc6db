/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package markers;

public final class EmptyMarker {
}
