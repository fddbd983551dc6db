/*
 * Exposes reflection helpers as JVM static methods for Kotlin and Java callers. loadClassOrNull
 * resolves a class by name itself, and every other method passes its arguments unchanged to a
 * same-package function and returns that function's result. Several public methods share one
 * target. For example, setStaticField and setFieldOfClass both reach setFieldValueOfClass, with
 * setStaticField fixing the target object to null. Methods annotated with @Throws declare checked
 * exceptions so that Java callers must handle them, while Kotlin callers are not forced to.
 */
package io.bidmachine.util

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

/**
 * Utility class providing reflection helper methods.
 */
internal object ReflectionUtils {

    /**
     * Attempts to load a class by name safely.
     *
     * @param className The fully qualified class name
     * @return The Class object if found, null otherwise
     */
    @JvmStatic
    fun loadClassOrNull(className: String): Class<*>? {
        // Class.forName(String) also initializes the class, so failures in static initializers,
        // linkage errors and a missing class all end in the same null result.
        return try {
            Class.forName(className)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Takes an already resolved Field, whereas most other methods look the field up by class and
     * name.
     */
    @JvmStatic
    fun setFieldSafely(field: Field, obj: Any?, newValue: Any?): Boolean {
        return writeFieldValue(field, obj, newValue)
    }

    @JvmStatic
    fun setFieldOfClass(clazz: Class<*>, fieldName: String, newValue: Any?, obj: Any? = null): Boolean {
        return setFieldValueOfClass(clazz, fieldName, newValue, obj)
    }

    /**
     * The checked variants differ from setFieldOfClass and getFieldValue by delegating to the
     * setDeclared and getDeclared functions and declaring NoSuchFieldException and
     * SecurityException.
     */
    @JvmStatic
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun setFieldChecked(clazz: Class<*>, fieldName: String, newValue: Any?, obj: Any? = null): Boolean {
        return setDeclaredFieldValue(clazz, fieldName, newValue, obj)
    }

    @JvmStatic
    fun getFieldValue(clazz: Class<*>, fieldName: String, obj: Any? = null): Any? {
        return getFieldValueOfClass(clazz, fieldName, obj)
    }

    @JvmStatic
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun getFieldValueChecked(clazz: Class<*>, fieldName: String, obj: Any? = null): Any? {
        return getDeclaredFieldValue(clazz, fieldName, obj)
    }

    /**
     * Same delegate as setFieldOfClass, with the target object fixed to null.
     */
    @JvmStatic
    fun setStaticField(clazz: Class<*>, fieldName: String, newValue: Any?): Boolean {
        return setFieldValueOfClass(clazz, fieldName, newValue, null)
    }

    @JvmStatic
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun getDeclaredField(clazz: Class<*>, fieldName: String): Field {
        return getAccessibleDeclaredField(clazz, fieldName)
    }

    @JvmStatic
    fun setInstanceField(obj: Any, fieldName: String, newValue: Any?): Boolean {
        return setFieldValueOf(obj, fieldName, newValue)
    }

    @JvmStatic
    fun invokeMethod(obj: Any, methodName: String, parameterTypes: Array<Class<*>>, parameterObjects: Array<Any?>): Any? {
        return invokeObjectMethod(obj, methodName, parameterTypes, parameterObjects)
    }

    @JvmStatic
    fun findField(clazz: Class<*>, fieldName: String): Field? {
        return findFieldInClass(clazz, fieldName)
    }

    @JvmStatic
    fun getStaticFieldValue(clazz: Class<*>, fieldName: String): Any? {
        return getFieldValueOfClass(clazz, fieldName, null)
    }

    @JvmStatic
    @Throws(
        NoSuchFieldException::class,
        IllegalAccessException::class,
        IllegalArgumentException::class,
        SecurityException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Unlike invokeMethodByClass, this declares six checked exceptions and routes through
     * invokeDeclaredMethod.
     */
    fun invokeMethodOn(
        clazz: Class<*>,
        methodName: String,
        parameterTypes: Array<Class<*>>,
        parameterObjects: Array<Any?>,
        obj: Any? = null
    ): Any? {
        return invokeDeclaredMethod(clazz, methodName, parameterTypes, parameterObjects, obj)
    }

    /**
     * path lists field names in order, one per level of nesting, handed unchanged to
     * getFieldValueByPath.
     */
    @JvmStatic
    fun getNestedField(obj: Any, path: Array<String>): Any? {
        return getFieldValueByPath(obj, path)
    }

    @JvmStatic
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun setStaticFieldChecked(clazz: Class<*>, fieldName: String, newValue: Any?): Boolean {
        return setDeclaredFieldValue(clazz, fieldName, newValue, null)
    }

    @JvmStatic
    fun invokeMethodByClass(
        clazz: Class<*>,
        methodName: String,
        parameterTypes: Array<Class<*>>,
        parameterObjects: Array<Any?>,
        obj: Any? = null
    ): Any? {
        return invokeMethodOfClass(clazz, methodName, parameterTypes, parameterObjects, obj)
    }

    @JvmStatic
    fun readField(field: Field, obj: Any?): Any? {
        return readFieldValue(field, obj)
    }

    @JvmStatic
    @Throws(NoSuchFieldException::class, SecurityException::class)
    fun getStaticFieldChecked(clazz: Class<*>, fieldName: String): Any? {
        return getDeclaredFieldValue(clazz, fieldName, null)
    }

    @JvmStatic
    fun setNestedField(obj: Any, path: Array<String>, newValue: Any?): Boolean {
        return setFieldValueByPath(obj, path, newValue)
    }

    @JvmStatic
    fun getField(obj: Any, fieldName: String): Any? {
        return getFieldValueOf(obj, fieldName)
    }

    @JvmStatic
    fun findInstanceField(obj: Any, fieldName: String): Field? {
        return findFieldOf(obj, fieldName)
    }
}
