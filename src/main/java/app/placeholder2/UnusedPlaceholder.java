/*
 * Final class with no members; it holds no state and cannot be subclassed.
 */
package app.placeholder2;

public final class UnusedPlaceholder {}
