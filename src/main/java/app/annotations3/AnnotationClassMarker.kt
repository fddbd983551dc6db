/*
 * Memberless marker annotation, kept at runtime, that can only be applied to other annotation
 * classes.
 */
package app.annotations3

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class AnnotationClassMarker
