/*
 * Declares an empty final class with no members or behaviour.
 */
package app.marker;

public final class Placeholder {}
