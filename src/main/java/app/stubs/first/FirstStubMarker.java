/*
 * Declares an empty final class that holds no state.
 */
package app.stubs.first;

public final class FirstStubMarker {}
