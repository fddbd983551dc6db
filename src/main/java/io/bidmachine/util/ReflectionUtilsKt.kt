/*
 * Reflection helpers that read, write and invoke members by name, searching a class's own declared
 * members first and then each superclass in turn. Field lookups go through findField, which makes
 * the field accessible. Reads and writes then go through readField and setFieldSafely, which turn
 * any failure into null or false. The path helpers chain these lookups across nested objects, and
 * a null obj addresses static members.
 */
package io.bidmachine.util

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

/**
 * Returns false both when no class in the chain declares the field and when the write itself is
 * rejected, for example on a type mismatch.
 */
internal fun Class<*>.setFieldValue(fieldName: String, newValue: Any?, obj: Any? = null): Boolean {
    findField(fieldName)?.let {
        if (it.setFieldSafely(obj, newValue)) {
            return true
        }
    }

    return false
}

/**
 * Any throwable, including one thrown by the invoked method itself, retries the same call on the
 * superclass. Once past the root class the result is null.
 */
internal fun Class<*>.invokeMethod(methodName: String, parameterTypes: Array<Class<*>>, parameterObjects: Array<Any?>, obj: Any? = null): Any? {
    return try {
        invokeDeclaredMethod(methodName, parameterTypes, parameterObjects, obj)
    } catch (error: Throwable) {
        superclass?.invokeMethod(methodName, parameterTypes, parameterObjects, obj)
    }
}

internal fun Any.getFieldValueOf(fieldName: String) = javaClass.getFieldValue(fieldName, this)

internal fun Any.findFieldOf(fieldName: String): Field? = javaClass.findField(fieldName)

/**
 * A declared field of this class wins over a same-named field further up. A miss at each level
 * recurses until superclass is null.
 */
internal fun Class<*>.findField(fieldName: String): Field? {
    val field: Field? = try {
        getAccessibleDeclaredField(fieldName)
    } catch (th: Throwable) {
        null
    } ?: superclass?.findField(fieldName)
    return field
}

/**
 * For path [a, b] this reads this.a, then b on that value. A null at any step, or an empty path,
 * yields null.
 */
internal fun Any.getFieldValueByPath(path: Array<String>): Any? {
    if (path.isEmpty()) {
        return null
    }

    var result: Any = this
    path.forEach { fieldName ->
        val newValue = result.getFieldValueOf(fieldName)
        result = newValue ?: return null
    }
    return result
}

@Throws(NoSuchFieldException::class, SecurityException::class)
internal fun Class<*>.getDeclaredFieldValue(fieldName: String, obj: Any? = null): Any? = getAccessibleDeclaredField(fieldName).readField(obj)

@Throws(NoSuchFieldException::class, SecurityException::class)
internal fun Class<*>.getAccessibleDeclaredField(fieldName: String): Field {
    val field = getDeclaredField(fieldName)
    field.isAccessible = true
    return field
}

internal fun Any.setFieldValueOf(fieldName: String, newValue: Any?) = javaClass.setFieldValue(fieldName, newValue, this)

/**
 * For path [a, b] the walk reads this.a, looks up b on that value's class and writes b on it. Any
 * missing field or null step returns false.
 */
internal fun Any.setFieldValueByPath(path: Array<String>, newValue: Any?): Boolean {
    if (path.isEmpty()) {
        return false
    }

    var result: Any = this
    var resultField: Field? = null
    for ((index, fieldName) in path.withIndex()) {
        resultField = result.findFieldOf(fieldName) ?: return false
        // The last field is set on its owner, so its current value is not read
        if (index < path.lastIndex) {
            result = resultField.readField(result) ?: return false
        }
    }
    return resultField?.setFieldSafely(result, newValue) == true
}

internal fun Class<*>.getFieldValue(fieldName: String, obj: Any? = null): Any? = findField(fieldName)?.readField(obj)

@Throws(NoSuchFieldException::class, SecurityException::class)
internal fun Class<*>.setDeclaredFieldValue(fieldName: String, newValue: Any?, obj: Any? = null): Boolean = getAccessibleDeclaredField(fieldName).setFieldSafely(obj, newValue)

internal fun Any.invokeObjectMethod(methodName: String, parameterTypes: Array<Class<*>>, parameterObjects: Array<Any?>): Any? = javaClass.invokeMethod(methodName, parameterTypes, parameterObjects, this)

@Throws(
    NoSuchFieldException::class,
    IllegalAccessException::class,
    IllegalArgumentException::class,
    SecurityException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
internal fun Class<*>.invokeDeclaredMethod(methodName: String, parameterTypes: Array<Class<*>>, parameterObjects: Array<Any?>, obj: Any? = null): Any? {
    val method = getDeclaredMethod(methodName, *parameterTypes)
    method.isAccessible = true
    return method.invoke(obj, *parameterObjects)
}

internal fun Field.readField(obj: Any?): Any? {
    return try {
        get(obj)
    } catch (th: Throwable) {
        null
    }
}

internal fun Field.setFieldSafely(obj: Any?, newValue: Any?): Boolean {
    return try {
        set(obj, newValue)
        true
    } catch (th: Throwable) {
        false
    }
}
