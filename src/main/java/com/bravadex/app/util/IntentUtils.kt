/*
 * Extension functions that read typed extras from a possibly null Intent and return a
 * caller-supplied default instead of null or an exception. Every reader takes the same path: a
 * null receiver skips the let block, a missing key (hasExtra false) returns the default, a null
 * result from the getter falls through the elvis to the default, and any Exception thrown during
 * the read is caught and also yields the default. List readers fetch the primitive array and
 * convert it with toList. Parcelable and Serializable readers branch on the SDK level, using the
 * class-checked getters from TIRAMISU (API 33) on and the untyped ones below it. The collection
 * putExtra stores a typed array, which the two serializable list readers cast back.
 */
package com.bravadex.app.util

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Example: a null intent makes this?.let return null, so the outer elvis gives the default (false
 * unless passed); an intent without the key takes the else branch and also gives the default.
 */
fun Intent?.booleanExtra(key: String, default: Boolean = false): Boolean {
    return try {
        this?.let {
            // The hasExtra guard means an absent key never reaches the getter. For a present key,
            // getBooleanExtra still receives default, which covers a stored value of another type.
            if (hasExtra(key)) getBooleanExtra(key, default) else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

/**
 * The default argument expression runs on every call, so a call that omits it gets a fresh empty
 * array rather than a shared one.
 */
fun Intent?.booleanArrayExtra(key: String, default: BooleanArray = booleanArrayOf()): BooleanArray {
    return try {
        this?.let {
            if (hasExtra(key)) getBooleanArrayExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

/**
 * Unlike its siblings, this reader has no default for the default parameter. The trailing toList
 * copies whichever list was chosen, so a returned default is a new list and not the caller's
 * instance.
 */
fun Intent?.booleanListExtra(key: String, default: List<Boolean>): List<Boolean> {
    return (try {
        this?.let {
            if (hasExtra(key)) getBooleanArrayExtra(key)?.toList() ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }).toList()
}

fun Intent?.byteExtra(key: String, default: Byte = 0): Byte {
    return try {
        this?.let {
            if (hasExtra(key)) getByteExtra(key, default) else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.byteArrayExtra(key: String, default: ByteArray = byteArrayOf()): ByteArray {
    return try {
        this?.let {
            if (hasExtra(key)) getByteArrayExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.byteListExtra(key: String, default: List<Byte> = emptyList()): List<Byte> {
    return (try {
        this?.let {
            if (hasExtra(key)) getByteArrayExtra(key)?.toList() ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }).toList()
}

fun Intent?.shortExtra(key: String, default: Short = 0): Short {
    return try {
        this?.let {
            if (hasExtra(key)) getShortExtra(key, default) else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.shortArrayExtra(key: String, default: ShortArray = shortArrayOf()): ShortArray {
    return try {
        this?.let {
            if (hasExtra(key)) getShortArrayExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.shortListExtra(key: String, default: List<Short> = emptyList()): List<Short> {
    return (try {
        this?.let {
            if (hasExtra(key)) getShortArrayExtra(key)?.toList() ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }).toList()
}

/**
 * Char.MIN_VALUE is the zero char, which callers can test for to detect a missing extra.
 */
fun Intent?.charExtra(key: String, default: Char = Char.MIN_VALUE): Char {
    return try {
        this?.let {
            if (hasExtra(key)) getCharExtra(key, default) else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.charArrayExtra(key: String, default: CharArray = charArrayOf()): CharArray {
    return try {
        this?.let {
            if (hasExtra(key)) getCharArrayExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.charListExtra(key: String, default: List<Char> = emptyList()): List<Char> {
    return (try {
        this?.let {
            if (hasExtra(key)) getCharArrayExtra(key)?.toList() ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }).toList()
}

fun Intent?.intExtra(key: String, default: Int = 0): Int {
    return try {
        this?.let {
            if (hasExtra(key)) getIntExtra(key, default) else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.intArrayExtra(key: String, default: IntArray = IntArray(0)): IntArray {
    return try {
        this?.let {
            if (hasExtra(key)) getIntArrayExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.intListExtra(key: String, default: List<Int> = emptyList()): List<Int> {
    return (try {
        this?.let {
            if (hasExtra(key)) getIntArrayExtra(key)?.toList() ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }).toList()
}

/**
 * Reads an ArrayList<Integer> extra, unlike intListExtra, which reads an IntArray; an extra stored
 * in the other form does not come back from this reader. The stored list is returned without a
 * copy.
 */
fun Intent?.integerListExtra(key: String, default: List<Int> = emptyList()): List<Int> {
    return try {
        this?.let {
            if (hasExtra(key)) {
                it.getIntegerArrayListExtra(key) ?: default
            } else {
                default
            }
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.longExtra(key: String, default: Long = 0): Long {
    return try {
        this?.let {
            if (hasExtra(key)) getLongExtra(key, default) else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.longArrayExtra(key: String, default: LongArray = longArrayOf()): LongArray {
    return try {
        this?.let {
            if (hasExtra(key)) getLongArrayExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.longListExtra(key: String, default: List<Long> = emptyList()): List<Long> {
    return (try {
        this?.let {
            if (hasExtra(key)) getLongArrayExtra(key)?.toList() ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }).toList()
}

fun Intent?.floatExtra(key: String, default: Float = 0.0f): Float {
    return try {
        this?.let {
            if (hasExtra(key)) getFloatExtra(key, default) else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.floatArrayExtra(key: String, default: FloatArray = floatArrayOf()): FloatArray {
    return try {
        this?.let {
            if (hasExtra(key)) getFloatArrayExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.floatListExtra(key: String, default: List<Float> = emptyList()): List<Float> {
    return (try {
        this?.let {
            if (hasExtra(key)) getFloatArrayExtra(key)?.toList() ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }).toList()
}

fun Intent?.doubleExtra(key: String, default: Double = 0.0): Double {
    return try {
        this?.let {
            if (hasExtra(key)) getDoubleExtra(key, default) else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.doubleArrayExtra(key: String, default: DoubleArray = doubleArrayOf()): DoubleArray {
    return try {
        this?.let {
            if (hasExtra(key)) getDoubleArrayExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.doubleListExtra(key: String, default: List<Double> = emptyList()): List<Double> {
    return (try {
        this?.let {
            if (hasExtra(key)) getDoubleArrayExtra(key)?.toList() ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }).toList()
}

/**
 * A key that is present but holds a null string also yields the default, so the result is never
 * null.
 */
fun Intent?.stringExtra(key: String, default: String = ""): String {
    return try {
        this?.let {
            if (hasExtra(key)) getStringExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.stringArrayExtra(key: String, default: Array<String> = emptyArray()): Array<String> {
    return try {
        this?.let {
            if (hasExtra(key)) it.getStringArrayExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

/**
 * Returns the ArrayList held by the intent itself, not a copy, when one is found.
 */
fun Intent?.stringListExtra(key: String, default: List<String> = emptyList()): List<String> {
    return try {
        this?.let {
            if (hasExtra(key)) it.getStringArrayListExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.charSequenceExtra(key: String, default: CharSequence = ""): CharSequence {
    return try {
        this?.let {
            if (hasExtra(key)) it.getCharSequenceExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.charSequenceArrayExtra(key: String, default: Array<CharSequence> = emptyArray()): Array<CharSequence> {
    return try {
        this?.let {
            if (hasExtra(key)) it.getCharSequenceArrayExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

fun Intent?.charSequenceListExtra(key: String, default: List<CharSequence> = emptyList()): List<CharSequence> {
    return try {
        this?.let {
            if (hasExtra(key)) it.getCharSequenceArrayListExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}

/**
 * The reified T supplies T::class.java for the API 33 getter, which returns null for a stored
 * object that is not a T, and that null falls through to the default.
 */
inline fun <reified T: Parcelable> Intent?.parcelableExtra(key: String, default: T): T {
    return try {
        this?.let {
            if (hasExtra(key)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra(key)
                } else {
                    it.getParcelableExtra(key, T::class.java)
                } ?: default
            } else {
                default
            }
        } ?: default
    } catch (e: Exception) {
        default
    }
}

/**
 * Returns null in every case where parcelableExtra would return its default: null receiver, absent
 * key, null value or a thrown exception.
 */
inline fun <reified T: Parcelable> Intent?.parcelableExtraOrNull(key: String): T? {
    return try {
        this?.let {
            if (hasExtra(key)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra(key)
                } else {
                    it.getParcelableExtra(key, T::class.java)
                }
            } else {
                null
            }
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Below API 33 the getter yields an untyped Parcelable array, so each element is cast to T with a
 * checked cast (T is reified) and copied into a new typed array. An element of another type throws
 * ClassCastException, which the catch turns into the default. The cast to Array<T>? gives both
 * branches one type before the elvis.
 */
inline fun <reified T: Parcelable> Intent?.parcelableArrayExtra(key: String, default: Array<T> = emptyArray()): Array<T> {
    return try {
        this?.let {
            if (hasExtra(key)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayExtra(key)?.map { p -> p as T }?.toTypedArray()
                } else {
                    it.getParcelableArrayExtra(key, T::class.java)
                } as Array<T>? ?: default
            } else {
                default
            }
        } ?: default
    } catch (e: Exception) {
        default
    }
}

/**
 * Both branches yield the intent's stored list or null; null, an absent key or an exception give
 * the default.
 */
inline fun <reified T: Parcelable> Intent?.parcelableListExtra(key: String, default: List<T> = emptyList()): List<T> {
    return try {
        this?.let {
            if (hasExtra(key)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayListExtra(key)
                } else {
                    it.getParcelableArrayListExtra(key, T::class.java)
                } ?: default
            } else {
                default
            }
        } ?: default
    } catch (e: Exception) {
        default
    }
}

/**
 * Converts the collection to a typed array before storing it, the form serializableListExtra and
 * serializableMutableListExtra read back. Example: putExtra("ids", listOf(1L, 2L)) stores an
 * Array<Long> holding 1 and 2.
 */
inline fun <reified T: Serializable> Intent.putExtra(key: String, value: Collection<T>): Intent = putExtra(key, value.toTypedArray())

/**
 * The safe cast as? T turns a stored value of another type into null, so the caller gets the
 * default instead of an exception.
 */
inline fun <reified T: Serializable> Intent?.serializableExtra(key: String, default: T): T {
    return try {
        this?.let {
            if (hasExtra(key)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(key)
                } else {
                    it.getSerializableExtra(key, T::class.java)
                } as? T ?: default
            } else {
                default
            }
        } ?: default
    } catch (e: Exception) {
        default
    }
}

/**
 * Same lookup as serializableExtra, but every fallback is null instead of a default.
 */
inline fun <reified T: Serializable> Intent?.serializableExtraOrNull(key: String): T? {
    return try {
        this?.let {
            if (hasExtra(key)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(key)
                } else {
                    it.getSerializableExtra(key, T::class.java)
                } as? T
            } else {
                null
            }
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * The default list is turned into an array up front so every branch yields Array<T>, and the
 * single toList at the end builds the result. A value stored as a list rather than an array fails
 * the as? Array<T> cast and gives the default. On API 33 and above, Array<T>::class.java is the
 * array class of T.
 */
inline fun <reified T: Serializable> Intent?.serializableListExtra(key: String, default: List<T> = emptyList()): List<T> {
    // Built before the try block, so the conversion runs even when the extra is found.
    val defaultArray = default.toTypedArray()
    return (try {
        this?.let {
            if (hasExtra(key)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(key)
                } else {
                    it.getSerializableExtra(key, Array<T>::class.java)
                } as? Array<T> ?: defaultArray
            } else {
                defaultArray
            }
        } ?: defaultArray
    } catch (e: Exception) {
        defaultArray
    }).toList()
}

/**
 * Same read as serializableListExtra. toMutableList then makes a new list that the caller can
 * change without touching the intent or the default list.
 */
inline fun <reified T: Serializable> Intent?.serializableMutableListExtra(key: String, default: List<T> = emptyList()): MutableList<T> {
    val defaultArray = default.toTypedArray()
    return (try {
        this?.let {
            if (hasExtra(key)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(key)
                } else {
                    it.getSerializableExtra(key, Array<T>::class.java)
                } as? Array<T> ?: defaultArray
            } else {
                defaultArray
            }
        } ?: defaultArray
    } catch (e: Exception) {
        defaultArray
    }).toList().toMutableList()
}

/**
 * Bundle.EMPTY is a single shared instance, returned as is when the key is absent or holds no
 * bundle.
 */
fun Intent?.bundleExtra(key: String, default: Bundle = Bundle.EMPTY): Bundle {
    return try {
        this?.let {
            if (hasExtra(key)) getBundleExtra(key) ?: default else default
        } ?: default
    } catch (e: Exception) {
        default
    }
}
