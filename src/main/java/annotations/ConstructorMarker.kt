/*
 * Marker annotation for constructors, kept in class files but not visible at runtime.
 */
package annotations

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CONSTRUCTOR)
annotation class ConstructorMarker
