/*
 * Declares an empty final class with no fields or methods.
 */
package app.stubs.third;

public final class ThirdStubMarker {}
