/*
 * Small helpers for Gson conversion, reflective annotation lookup and running blocks that swallow
 * or map exceptions. Each JSON helper builds a fresh default Gson, so none shares configuration or
 * custom adapters.
 */
package app.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

fun <A : Annotation> Any.getAnnotation2(annotation: Class<A>): A {
    return this::class.java.getAnnotation(annotation)
}

/**
 * Reads SerializedName declared on the receiver's runtime class itself, not on any of its fields.
 */
fun Any.serializedName(): String {
    return this.getAnnotation2(SerializedName::class.java).value
}

inline fun runIf(condition: Boolean, run: () -> Unit) {
    if (condition) run()
}

/**
 * JSON <-> Data
 */

fun <T> T.toJson2(): String = Gson().toJson(this)

/**
 * T::class.java drops type arguments, so a target like List<Foo> is read without knowing Foo.
 */
inline fun <reified T> fromJson(value: String): T =
    Gson().fromJson(value, T::class.java)

inline fun <reified T> String.parseJson(): T =
    Gson().fromJson(this, T::class.java)

/**
 * Catches Exception but not Error, so an OutOfMemoryError, for example, still propagates.
 */
fun <T> runSilently(get: () -> T): T? {
    return try {
        get.invoke()
    } catch (e: Exception) {
        null
    }
}

inline fun <reified T> runSilently(defaultValue: T, get: () -> T): T =
    try {
        get.invoke()
    } catch (e: Exception) {
        defaultValue
    }

fun <T> runOrElse(default: (Exception) -> T, get: () -> T): T =
    try {
        get.invoke()
    } catch (e: Exception) {
        default(e)
    }

fun <T> Any.runSynchronized(block: () -> T): T = synchronized(this) { block() }

fun createGson(): Gson = GsonBuilder().create()

inline fun <reified T> fromJsonShared(json: String?): T =
    createGson().fromJson(json, T::class.java)

fun <T> T.toJsonShared(): String =
    createGson().toJson(this)

inline fun <T> T?.ifNotNullDo(block: (T) -> Unit) {
    if (this != null) block(this)
}
