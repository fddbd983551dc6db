/*
 * Declares a final class with no fields or methods.
 */
package app.ralvato;

public final class DynamicMarker {
}
