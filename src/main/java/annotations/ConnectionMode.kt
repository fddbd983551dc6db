/*
 * Annotation holding an integer mode, defaulting to 2, with named constants in ModeKind.
 */
package annotations

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ConnectionMode(
    val otherwise: Int = 2,
) {
    companion object ModeKind {
        const val TWO = 2
        const val FOUR = 4
        const val THREE = 3
        const val FIVE = 5
    }
}
