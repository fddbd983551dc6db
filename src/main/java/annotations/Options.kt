package annotations

// The Retention represents how long will live/be stored the following annotation after compilation. SOURCE will be store only for compile time.
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class Options(
    val flag: Boolean = false, val open: Boolean = false, vararg val value: Long
)
