/*
 * Marker annotation without members, visible at runtime through reflection, targeting functions
 * and property getters.
 */
package app.annotations3

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class FunctionOrGetterMarker
