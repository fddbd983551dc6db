/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package stubs;

public final class EmptyStub {
}
