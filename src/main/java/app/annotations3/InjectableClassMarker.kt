/*
 * Runtime-retained annotation for classes that carries one optional string, injectFunction,
 * readable through reflection.
 */
package app.annotations3

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class InjectableClassMarker(val injectFunction: String = "")
