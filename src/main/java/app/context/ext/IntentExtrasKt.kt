/*
 * Reads typed extras from a possibly null Intent and returns a default instead of null or a thrown
 * exception; it also writes a collection as a Serializable array. Every reader follows the same
 * path. A null receiver, or a key that hasExtra does not report, goes straight to the default;
 * otherwise the framework's own Intent getter is called, and anything it throws is caught and
 * turned into the default. Parcelable and Serializable readers branch on SDK_INT: they use the
 * untyped framework getters below API 33 (TIRAMISU) and SerializableExtraCompat from API 33 on.
 * List readers read the matching array and copy it into a List, and getSerializableList reads back
 * what putSerializableCollection writes.
 */
package app.context.ext

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import java.io.Serializable

/**
 * 从Android Intent中安全获取多种类型附加数据的扩展函数，提供完善的空值处理和兼容性检查
 */

/**
 * 安全获取Byte类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Byte值或默认值
 */
inline fun Intent?.getByteExtra(key: String, defaultValue: Byte = 0): Byte {
    return try {
        // After ?. the receiver is a non-null Intent, and a member always wins over an extension
        // with the same signature, so this calls the framework getByteExtra rather than recursing
        // into this extension. takeIf yields null when hasExtra is false, and the elvis maps that
        // null, or a null receiver, to defaultValue.
        this?.takeIf { it.hasExtra(key) }?.getByteExtra(key, defaultValue) ?: defaultValue
    } catch (_: Exception) {
        // Any exception from hasExtra or the framework getter ends here, so this function never
        // throws and a failed read looks the same as an absent key.
        defaultValue
    }
}

/**
 * 安全获取Short类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Short值或默认值
 */
inline fun Intent?.getShortExtra(key: String, defaultValue: Short = 0): Short {
    return try {
        // The same defaultValue is passed to the framework getter, so the fallback is the same
        // whether the elvis or the framework supplies it.
        this?.takeIf { it.hasExtra(key) }?.getShortExtra(key, defaultValue) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Char类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Char值或默认值
 */
inline fun Intent?.getCharExtra(key: String, defaultValue: Char = Char(0)): Char {
    return try {
        // Char(0) makes the default the character with code 0 when the caller gives none.
        this?.takeIf { it.hasExtra(key) }?.getCharExtra(key, defaultValue) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Int类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Int值或默认值
 */
inline fun Intent?.getIntExtra(key: String, defaultValue: Int = 0): Int {
    return try {
        // On a non-null Intent, a call with both arguments binds to the framework member, not this
        // extension; this version is used for a nullable receiver or when defaultValue is left
        // out. Example: a null Intent with getIntExtra("count", 5) returns 5 without reading
        // anything.
        this?.takeIf { it.hasExtra(key) }?.getIntExtra(key, defaultValue) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Long类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Long值或默认值
 */
inline fun Intent?.getLongExtra(key: String, defaultValue: Long = 0): Long {
    return try {
        // With no default given, an absent key or null Intent yields 0L.
        this?.takeIf { it.hasExtra(key) }?.getLongExtra(key, defaultValue) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Float类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Float值或默认值
 */
inline fun Intent?.getFloatExtra(
    key: String,
    defaultValue: Float = 0f
): Float {
    return try {
        this?.takeIf { it.hasExtra(key) }?.getFloatExtra(key, defaultValue) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Double类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Double值或默认值
 */
inline fun Intent?.getDoubleExtra(key: String, defaultValue: Double = 0.0): Double {
    return try {
        // Same null, absent-key and exception handling as the integer readers, with 0.0 as the
        // built-in default.
        this?.takeIf { it.hasExtra(key) }?.getDoubleExtra(key, defaultValue) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Boolean类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Boolean值或默认值
 */
inline fun Intent?.getBooleanExtra(key: String, defaultValue: Boolean = false): Boolean {
    return try {
        this?.takeIf { it.hasExtra(key) }?.getBooleanExtra(key, defaultValue) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取String类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的String值或默认值
 */
inline fun Intent?.getStringExtra(key: String, defaultValue: String = ""): String {
    return try {
        // The single-argument framework getter returns a nullable String, and the elvis maps its
        // null to defaultValue, so this result is never null and is the empty string by default.
        this?.takeIf { it.hasExtra(key) }?.getStringExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取CharSequence类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的CharSequence值或默认值
 */
inline fun Intent?.getCharSequenceExtra(
    key: String,
    defaultValue: CharSequence = ""
): CharSequence {
    return try {
        // As with getStringExtra, a null from the framework getter becomes defaultValue, so the
        // result is always a non-null CharSequence.
        this?.takeIf { it.hasExtra(key) }?.getCharSequenceExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Parcelable类型的Intent附加数据（兼容Android 13之前）
 * @param key Intent附加数据的键名
 * @return 获取到的Parcelable对象或null
 */
inline fun <reified T : Parcelable> Intent?.getParcelableExtra(key: String): T? {
    return try {
        // The comparison with true is false both for a null receiver and for a missing key, and
        // inside the branch this is smart-cast to a non-null Intent.
        if (this?.hasExtra(key) == true) {
            // Below API 33 the deprecated single-argument framework getter is used; from API 33
            // the read goes through SerializableExtraCompat with the same Intent and key.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // The framework member wins over this extension of the same shape, so this line
                // does not recurse.
                this.getParcelableExtra<T>(key)
            } else {
                SerializableExtraCompat.getParcelableExtra(this, key)
            }
        } else {
            null
        }
    } catch (_: Exception) {
        // Null covers an absent key, a null Intent and any exception alike, so callers cannot tell
        // them apart.
        null
    }
}

/**
 * 安全获取Parcelable类型的Intent附加数据（兼容Android 13之前）
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null、未找到对应键或类型不匹配时返回
 * @return 获取到的Parcelable对象或默认值
 */
inline fun <reified T : Parcelable> Intent?.getParcelableExtra(
    key: String,
    defaultValue: T
): T {
    return try {
        if (this?.hasExtra(key) == true) {
            // The trailing elvis after the if-else applies to whichever SDK branch ran, so a null
            // from either path becomes defaultValue.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                this.getParcelableExtra<T>(key)
            } else {
                SerializableExtraCompat.getParcelableExtra(this, key)
            } ?: defaultValue
        } else {
            defaultValue
        }
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Serializable类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @return 获取到的泛型对象或null
 */
inline fun <reified T : Serializable> Intent?.getSerializableExtra(key: String): T? {
    return try {
        // After both branches, the as? T cast checks the value against the reified T and yields
        // null on a mismatch instead of throwing. Example: with a String stored under the key,
        // asking for java.util.Date returns null.
        if (this?.hasExtra(key) == true) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                this.getSerializableExtra(key)
            } else {
                SerializableExtraCompat.getSerializableExtra(this, key)
            } as? T
        } else {
            null
        }
    } catch (_: Exception) {
        null
    }
}

/**
 * 安全获取Serializable类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null、未找到对应键或类型不匹配时返回
 * @return 获取到的泛型对象或默认值
 */
inline fun <reified T : Serializable> Intent?.getSerializableExtra(
    key: String,
    defaultValue: T
): T {
    return try {
        // as? T binds before the elvis, so both a value of another type and a null read give
        // defaultValue.
        if (this?.hasExtra(key) == true) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                this.getSerializableExtra(key)
            } else {
                SerializableExtraCompat.getSerializableExtra(this, key)
            } as? T ?: defaultValue
        } else {
            defaultValue
        }
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Byte数组类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Byte数组或默认值
 */
inline fun Intent?.getByteArrayExtra(
    key: String,
    defaultValue: ByteArray = ByteArray(0)
): ByteArray {
    return try {
        // Default argument expressions are evaluated on each call, so the default empty array is a
        // new zero-length array every time it is used.
        this?.takeIf { it.hasExtra(key) }?.getByteArrayExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Short数组类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Short数组或默认值
 */
inline fun Intent?.getShortArrayExtra(
    key: String,
    defaultValue: ShortArray = shortArrayOf()
): ShortArray {
    return try {
        // A null from the framework getter, an absent key and a null Intent all yield
        // defaultValue, an empty ShortArray unless one is given.
        this?.takeIf { it.hasExtra(key) }?.getShortArrayExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Char数组类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Char数组或默认值
 */
inline fun Intent?.getCharArrayExtra(
    key: String,
    defaultValue: CharArray = charArrayOf()
): CharArray {
    return try {
        this?.takeIf { it.hasExtra(key) }?.getCharArrayExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Int数组类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Int数组或默认值
 */
inline fun Intent?.getIntArrayExtra(key: String, defaultValue: IntArray = intArrayOf()): IntArray {
    return try {
        // Follows the same pattern as the other array readers; the result is never null.
        this?.takeIf { it.hasExtra(key) }?.getIntArrayExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Long数组类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Long数组或默认值
 */
inline fun Intent?.getLongArrayExtra(
    key: String,
    defaultValue: LongArray = longArrayOf()
): LongArray {
    return try {
        this?.takeIf { it.hasExtra(key) }?.getLongArrayExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Float数组类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Float数组或默认值
 */
inline fun Intent?.getFloatArrayExtra(
    key: String,
    defaultValue: FloatArray = floatArrayOf()
): FloatArray {
    return try {
        this?.takeIf { it.hasExtra(key) }?.getFloatArrayExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Double数组类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Double数组或默认值
 */
inline fun Intent?.getDoubleArrayExtra(
    key: String,
    defaultValue: DoubleArray = doubleArrayOf()
): DoubleArray {
    return try {
        // A null Intent or absent key returns defaultValue unchanged, the same instance the caller
        // passed.
        this?.takeIf { it.hasExtra(key) }?.getDoubleArrayExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Boolean数组类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Boolean数组或默认值
 */
inline fun Intent?.getBooleanArrayExtra(
    key: String,
    defaultValue: BooleanArray = booleanArrayOf()
): BooleanArray {
    return try {
        this?.takeIf { it.hasExtra(key) }?.getBooleanArrayExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取String数组类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的String数组或默认值
 */
inline fun Intent?.getStringArrayExtra(
    key: String,
    defaultValue: Array<String> = emptyArray()
): Array<String> {
    return try {
        // emptyArray() is the default, so callers always receive a non-null Array<String>.
        this?.takeIf { it.hasExtra(key) }?.getStringArrayExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取CharSequence数组类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的CharSequence数组或默认值
 */
inline fun Intent?.getCharSequenceArrayExtra(
    key: String,
    defaultValue: Array<CharSequence> = emptyArray()
): Array<CharSequence> {
    return try {
        this?.takeIf { it.hasExtra(key) }?.getCharSequenceArrayExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Int列表类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Int列表或默认值
 */
inline fun Intent?.getIntegerArrayList(
    key: String,
    defaultValue: List<Int> = emptyList()
): List<Int> {
    return try {
        // The framework returns an ArrayList of Integer or null, which is returned as List<Int>;
        // null becomes defaultValue.
        this?.takeIf { it.hasExtra(key) }?.getIntegerArrayListExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取String列表类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的String列表或默认值
 */
inline fun Intent?.getStringArrayList(
    key: String,
    defaultValue: List<String> = emptyList()
): List<String> {
    return try {
        // Same handling as getIntegerArrayList, here for a String list.
        this?.takeIf { it.hasExtra(key) }?.getStringArrayListExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取CharSequence列表类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的CharSequence列表或默认值
 */
inline fun Intent?.getCharSequenceArrayList(
    key: String,
    defaultValue: List<CharSequence> = emptyList()
): List<CharSequence> {
    return try {
        this?.takeIf { it.hasExtra(key) }?.getCharSequenceArrayListExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Parcelable数组类型的Intent附加数据（兼容Android 13之前）
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Parcelable数组或默认值
 */
inline fun <reified T : Parcelable> Intent?.getParcelableArrayExtra(
    key: String,
    defaultValue: Array<T> = emptyArray()
): Array<T> {
    return try {
        // After both branches, each element is cast to the reified T and copied into a new
        // Array<T>. If a cast fails, the ClassCastException is caught below and defaultValue
        // is returned, while a null read skips the copy and the elvis supplies defaultValue.
        if (this?.hasExtra(key) == true) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                this.getParcelableArrayExtra(key)
            } else {
                SerializableExtraCompat.getParcelableArrayExtra(this, key)
            }?.map { it as T }?.toTypedArray() ?: defaultValue
        } else {
            defaultValue
        }
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Parcelable列表类型的Intent附加数据（兼容Android 13之前）
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Parcelable列表或默认值
 */
inline fun <reified T : Parcelable> Intent?.getParcelableArrayList(
    key: String,
    defaultValue: List<T> = emptyList()
): List<T> {
    return try {
        if (this?.hasExtra(key) == true) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Both branches give a typed ArrayList or null, which is returned as List<T>, with
                // null mapped to defaultValue.
                this.getParcelableArrayListExtra(key)
            } else {
                SerializableExtraCompat.getParcelableArrayListExtra(this, key)
            } ?: defaultValue
        } else {
            defaultValue
        }
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * 安全获取Serializable列表类型的Intent附加数据（兼容Android 13之前）
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Serializable列表或默认值
 */
inline fun <reified T : Serializable> Intent?.getSerializableList(
    key: String,
    defaultValue: List<T> = emptyList()
): List<T> {
    // The default is converted to an array before the try, so every path yields an Array<T> and
    // one trailing toList builds the result. The empty default gives a zero-length array and so an
    // empty list.
    val defaultArray =
        defaultValue.toTypedArray()
    return try {
        // The value is expected to be the array written by putSerializableCollection. as? Array<T>
        // checks it against the array type of the reified T, so a value of any other shape falls
        // back to defaultArray. Example: putSerializableCollection("ids", listOf("a", "b")) stores
        // an Array<String>, and getSerializableList<String>("ids") returns [a, b].
        if (this?.hasExtra(key) == true) {
            (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                this.getSerializableExtra(key)
            } else {
                SerializableExtraCompat.getSerializableExtra(this, key)
            }) as? Array<T> ?: defaultArray
        } else {
            defaultArray
        }
    } catch (_: Exception) {
        defaultArray
    }.toList()
}

/**
 * 安全获取Serializable列表类型的Intent附加数据并转换为MutableList（兼容Android 13之前）
 */
inline fun <reified T : Serializable> Intent?.getMutableSerializableList(
    key: String,
    defaultValue: List<T> = emptyList()
): MutableList<T> {
    // toMutableList builds a new list, so changes made to the result are not written back to the
    // Intent.
    return getSerializableList<T>(key, defaultValue).toMutableList()
}

/**
 * 将Serializable集合添加到Intent附加数据中，返回Intent以支持链式调用
 * @param key Intent附加数据的键名
 * @param value 要添加的Serializable集合
 * @return 添加数据后的Intent，支持链式调用
 */
inline fun <reified T : Serializable> Intent.putSerializableCollection(
    key: String,
    value: Collection<T>
): Intent {
    // toTypedArray with the reified T builds an Array<T>. For an arbitrary T this matches none of
    // putExtra's typed-array overloads, so the Serializable overload receives it. putExtra returns
    // the same Intent, which allows chaining.
    return putExtra(key, value.toTypedArray())
}

/**
 * 安全获取Byte列表类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Byte列表或默认值
 */
inline fun Intent?.getByteList(key: String, defaultValue: List<Byte> = emptyList()): List<Byte> {
    return try {
        // The default list becomes a ByteArray only so both sides of the elvis share one type, and
        // the trailing toList turns either array into a List<Byte>. Example: a stored byte array
        // of 1 and 2 comes back as [1, 2].
        this?.takeIf { it.hasExtra(key) }?.getByteArrayExtra(key) ?: defaultValue.toByteArray()
    } catch (_: Exception) {
        defaultValue.toByteArray()
    }.toList()
}

/**
 * 安全获取Short列表类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Short列表或默认值
 */
inline fun Intent?.getShortList(
    key: String,
    defaultValue: List<Short> = emptyList()
): List<Short> {
    return try {
        // Same array-then-list path as getByteList, using ShortArray.
        this?.takeIf { it.hasExtra(key) }?.getShortArrayExtra(key) ?: defaultValue.toShortArray()
    } catch (_: Exception) {
        defaultValue.toShortArray()
    }.toList()
}

/**
 * 安全获取Char列表类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Char列表或默认值
 */
inline fun Intent?.getCharList(
    key: String,
    defaultValue: List<Char> = emptyList()
): List<Char> {
    return try {
        // Same array-then-list path, with a stored char array read back as List<Char>.
        this?.takeIf { it.hasExtra(key) }?.getCharArrayExtra(key) ?: defaultValue.toCharArray()
    } catch (_: Exception) {
        defaultValue.toCharArray()
    }.toList()
}

/**
 * 安全获取Int列表类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Int列表或默认值
 */
inline fun Intent?.getIntList(key: String, defaultValue: List<Int> = emptyList()): List<Int> {
    return try {
        // Example: a stored int array of 3, 4 and 5 returns [3, 4, 5], and an absent key with the
        // empty default returns an empty list.
        this?.takeIf { it.hasExtra(key) }?.getIntArrayExtra(key) ?: defaultValue.toIntArray()
    } catch (_: Exception) {
        defaultValue.toIntArray()
    }.toList()
}

/**
 * 安全获取Long列表类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Long列表或默认值
 */
inline fun Intent?.getLongList(key: String, defaultValue: List<Long> = emptyList()): List<Long> {
    return try {
        // Same array-then-list path as getIntList, using LongArray.
        this?.takeIf { it.hasExtra(key) }?.getLongArrayExtra(key) ?: defaultValue.toLongArray()
    } catch (_: Exception) {
        defaultValue.toLongArray()
    }.toList()
}

/**
 * 安全获取Float列表类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Float列表或默认值
 */
inline fun Intent?.getFloatList(
    key: String,
    defaultValue: List<Float> = emptyList()
): List<Float> {
    return try {
        // Same conversion through FloatArray; the result is always a new List.
        this?.takeIf { it.hasExtra(key) }?.getFloatArrayExtra(key) ?: defaultValue.toFloatArray()
    } catch (_: Exception) {
        defaultValue.toFloatArray()
    }.toList()
}

/**
 * 安全获取Double列表类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Double列表或默认值
 */
inline fun Intent?.getDoubleList(
    key: String,
    defaultValue: List<Double> = emptyList()
): List<Double> {
    return try {
        // Same conversion through DoubleArray, so a null Intent yields a list copied from
        // defaultValue.
        this?.takeIf { it.hasExtra(key) }?.getDoubleArrayExtra(key) ?: defaultValue.toDoubleArray()
    } catch (_: Exception) {
        defaultValue.toDoubleArray()
    }.toList()
}

/**
 * 安全获取Boolean列表类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Boolean列表或默认值
 */
inline fun Intent?.getBooleanList(
    key: String,
    defaultValue: List<Boolean>
): List<Boolean> {
    return try {
        // Unlike the other list readers, defaultValue has no default here, so every caller must
        // pass one.
        this?.takeIf { it.hasExtra(key) }?.getBooleanArrayExtra(key) ?: defaultValue.toBooleanArray()
    } catch (_: Exception) {
        defaultValue.toBooleanArray()
    }.toList()
}

/**
 * 安全获取Bundle类型的Intent附加数据
 * @param key Intent附加数据的键名
 * @param defaultValue 默认值，当intent为null或未找到对应键时返回
 * @return 获取到的Bundle或默认值
 */
inline fun Intent?.getBundleExtra(key: String, defaultValue: Bundle = Bundle.EMPTY): Bundle {
    return try {
        // Bundle.EMPTY is the default, so the result is a non-null Bundle even when the key is
        // absent or the read throws.
        this?.takeIf { it.hasExtra(key) }?.getBundleExtra(key) ?: defaultValue
    } catch (_: Exception) {
        defaultValue
    }
}

/**
 * The typed extra readers of API 33 and later, through androidx's IntentCompat.
 */
object SerializableExtraCompat {
    inline fun <reified T : Parcelable> getParcelableExtra(intent: Intent, key: String): T? =
        IntentCompat.getParcelableExtra(intent, key, T::class.java)

    fun getParcelableArrayExtra(intent: Intent, key: String): Array<Parcelable>? =
        IntentCompat.getParcelableArrayExtra(intent, key, Parcelable::class.java)

    inline fun <reified T : Parcelable> getParcelableArrayListExtra(intent: Intent, key: String): ArrayList<T>? =
        IntentCompat.getParcelableArrayListExtra(intent, key, T::class.java)

    fun getSerializableExtra(intent: Intent, key: String): Serializable? =
        IntentCompat.getSerializableExtra(intent, key, Serializable::class.java)
}
