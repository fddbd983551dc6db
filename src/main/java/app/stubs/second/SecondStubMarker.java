/*
 * Declares a final class with no members or behavior.
 */
package app.stubs.second;

public final class SecondStubMarker {}
