/*
 * Converts Kotlin values, Structs and ListValues into protobuf Value wrappers, and reads typed
 * fields back out of a Struct. The put and add helpers all route through the single-value
 * converters at the bottom (booleanToValue, numberToValue, stringToValue, structToValue,
 * listToValue), so each field or list entry becomes a Value before it is stored. Builder variants
 * build first and then wrap. The encoding helpers serialize any message to a string and turn
 * failures into null.
 */
package io.bidmachine.utils

import android.util.Base64
import com.ralrero.protobuf.ListValue
import com.ralrero.protobuf.MessageLite
import com.ralrero.protobuf.Struct
import com.ralrero.protobuf.Value
import io.bidmachine.util.encodeBytes
import io.bidmachine.util.numberToDouble

internal fun Struct.structToValue(): Value {
    return Value.newBuilder()
        .setStructValue(this)
        .build()
}

internal fun ListValue.listToValue(): Value {
    return Value.newBuilder()
        .setListValue(this)
        .build()
}

/**
 * build() takes a snapshot here, so later changes to the passed builder do not reach the returned
 * Value.
 */
internal fun Struct.Builder.structBuilderToValue(): Value {
    val value: Struct = build()
    return value.structToValue()
}

internal fun ListValue.Builder.listBuilderToValue(): Value {
    val value: ListValue = build()
    return value.listToValue()
}

/**
 * Each put helper returns the same builder for chaining, and putting a key that already exists
 * replaces its earlier value.
 */
internal fun Struct.Builder.putBooleanField(key: String, value: Boolean): Struct.Builder {
    putFields(key, value.booleanToValue())
    return this
}

internal fun Struct.Builder.putNumberField(key: String, value: Number): Struct.Builder {
    putFields(key, value.numberToValue())
    return this
}

internal fun Struct.Builder.putStringField(key: String, value: String): Struct.Builder {
    putFields(key, value.stringToValue())

    return this
}

internal fun Struct.Builder.putStructField(key: String, value: Struct): Struct.Builder {
    putFields(key, value.structToValue())
    return this
}

internal fun Struct.Builder.putStructBuilderField(key: String, value: Struct.Builder): Struct.Builder {
    putFields(key, value.structBuilderToValue())
    return this
}

internal fun Struct.Builder.putListValueField(key: String, value: ListValue): Struct.Builder {
    putFields(key, value.listToValue())
    return this
}

internal fun Struct.Builder.putListBuilderField(key: String, value: ListValue.Builder): Struct.Builder {
    putFields(key, value.listBuilderToValue())
    return this
}

/**
 * Each add helper appends one wrapped Value at the end, so list order follows call order.
 */
internal fun ListValue.Builder.addBooleanToList(value: Boolean): ListValue.Builder {
    addValues(value.booleanToValue())
    return this
}

internal fun ListValue.Builder.addNumberToList(value: Number): ListValue.Builder {
    addValues(value.numberToValue())
    return this
}

internal fun ListValue.Builder.addStringToList(value: String): ListValue.Builder {
    addValues(value.stringToValue())
    return this
}

internal fun ListValue.Builder.addStructToList(value: Struct): ListValue.Builder {
    addValues(value.structToValue())
    return this
}

internal fun ListValue.Builder.addStructBuilderToList(value: Struct.Builder): ListValue.Builder {
    addValues(value.structBuilderToValue())
    return this
}

internal fun ListValue.Builder.addListValueToList(value: ListValue): ListValue.Builder {
    addValues(value.listToValue())
    return this
}

internal fun ListValue.Builder.addListBuilderToList(value: ListValue.Builder): ListValue.Builder {
    addValues(value.listBuilderToValue())
    return this
}

// Returns null if serialization or encoding fails
internal fun MessageLite.encodeToString(flags: Int = Base64.NO_WRAP): String? {
    return runCatching { toByteArray().encodeBytes(flags) }.getOrNull()
}

/**
 * A failure in build() also yields null rather than throwing, so callers get null for both build
 * and encoding failures.
 */
internal fun MessageLite.Builder.buildToEncodedString(flags: Int = Base64.NO_WRAP): String? {
    return runCatching { build() }.getOrNull()?.encodeToString(flags)
}

/**
 * Items whose transform returns null are skipped, and order is kept. For example, [1, 2, 3] with a
 * transform that gives null for 2 yields a two-element list.
 */
internal fun <T> List<T>.mapToListValue(transform: (T) -> Value?): ListValue {
    val listBuilder = ListValue.newBuilder()
    forEach { item ->
        transform(item)?.also { listBuilder.addValues(it) }
    }
    return listBuilder.build()
}

internal fun Boolean.booleanToValue(): Value {
    return Value.newBuilder()
        .setBoolValue(this)
        .build()
}

internal fun Number.numberToValue(): Value {
    return Value.newBuilder()
        .setNumberValue(numberToDouble(this) ?: toDouble())
        .build()
}

internal fun String.stringToValue(): Value {
    return Value.newBuilder()
        .setStringValue(this)
        .build()
}

/**
 * Returns null only when the key is absent. The typed getters below read the matching kind from
 * the Value.
 */
internal fun Struct.getValue(key: String): Value? {
    return fieldsMap[key]
}

internal fun Struct.getString(key: String): String? {
    return getValue(key)?.stringValue
}

internal fun Struct.getStruct(key: String): Struct? {
    return getValue(key)?.structValue
}

internal fun Struct.getList(key: String): ListValue? {
    return getValue(key)?.listValue
}

/**
 * If the stored Value holds another kind, the protobuf getter returns its default rather than
 * null.
 */
internal fun Struct.getBoolean(key: String): Boolean? {
    return getValue(key)?.boolValue
}

internal fun Struct.getNumber(key: String): Double? {
    return getValue(key)?.numberValue
}
