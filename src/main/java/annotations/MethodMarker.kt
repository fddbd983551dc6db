/*
 * Documented marker annotation for functions, kept in class files but not at runtime.
 */
package annotations

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker
