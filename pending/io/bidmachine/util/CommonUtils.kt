/*
 * A stateless set of static helpers for Android code: it converts loosely typed values and JSON,
 * formats bytes as hex, copies streams, checks URLs and URIs, parses colors, converts between
 * screen units and looks up system services. Most public functions forward their arguments to
 * other functions of similar names, and the `...OrNull` converters route through the matching
 * `...OrDefault` converter with a null fallback. The only shared state is the two hex digit
 * tables, read by `bytesToHex` and `bytesToColonHex`. No call depends on another having run first.
 */
package io.bidmachine.util

import annotations.ColorRes
import annotations.RequiresPermission

import android.app.DownloadManager
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.Rect
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.util.Base64
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import java.io.Closeable
import java.io.File
import java.io.Flushable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONArray
import org.json.JSONObject

object CommonUtils {

    @JvmField
    val lowerHexDigits: CharArray = "0123456789abcdef".toCharArray()

    /**
     * Uppercase nibble table read by `bytesToColonHex`.
     */
    @JvmField
    val upperHexDigits: CharArray = "0123456789ABCDEF".toCharArray()

    @JvmStatic
    fun <T : KeyedValue> findByKey(key: String?, from: Array<out T>): T? = findByKeyIn(from, key)

    @JvmStatic
    fun getColorCompat(context: Context, @ColorRes id: Int): Int = colorOf(context, id)

    @JvmStatic
    fun getSensorManager(context: Context): SensorManager? = sensorManagerOf(context)

    @JvmStatic
    fun <T> addAllItems(to: MutableCollection<T>, from: Collection<T>?) {
        addAllInto(to, from)
    }

    @JvmStatic
    fun getTelephonyManager(context: Context): TelephonyManager? = telephonyManagerOf(context)

    /**
     * Passes a null fallback, so the result is whatever `toFloatOrDefault` yields when no default
     * is given.
     */
    @JvmStatic
    fun toFloatOrNull(value: Any?): Float? = toFloatOrDefault(value, null)

    @JvmStatic
    fun toFloatOrDefault(value: Any?, fallback: Float? = null): Float? =
        asFloatOrDefault(value, fallback)

    /**
     * Converts a value read from org.json into plain Kotlin types. Both a real null and the
     * `JSONObject.NULL` sentinel become null, objects become maps and arrays become lists, and any
     * other value is returned unchanged.
     */
    @JvmStatic
    fun normalizeJsonValue(value: Any?): Any? {
        if (value == null) {
            return null
        }
        // `JSONObject.NULL` is a non-null sentinel object; without this check it would fall
        // through to the `else` branch and be returned as is.
        if (value == JSONObject.NULL) {
            return null
        }
        return when (value) {
            is JSONObject -> jsonObjectAsMap(value)
            is JSONArray -> jsonArrayAsList(value)
            else -> value
        }
    }

    @JvmStatic
    fun toStringOrNull(value: Any?): String? = toStringOrDefault(value, null)

    /**
     * Copies until `read` returns 0 or -1 and returns the number of bytes written; for example,
     * 2500 bytes read 1024 at a time arrive as 1024, 1024 and 452 and return 2500. Neither stream
     * is flushed or closed. A negative `bufferSize` throws when the array is created, and a size
     * of 0 copies nothing.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(inputStream: InputStream, outputStream: OutputStream, bufferSize: Int = 1024): Long {
        val buffer = ByteArray(bufferSize)
        var totalBytesCopied = 0L
        var bytesRead: Int

        // `also` stores the count before the comparison, so the loop can test and keep the same
        // value.
        while (inputStream.read(buffer).also { bytesRead = it } > 0) {
            outputStream.write(buffer, 0, bytesRead)
            totalBytesCopied += bytesRead
        }

        return totalBytesCopied
    }

    @JvmStatic
    fun getLocationManager(context: Context): LocationManager? = locationManagerOf(context)

    @JvmStatic
    fun <K, V> putAllMaps(to: MutableMap<K, V>, from: Map<K, V>?) {
        putAllInto(to, from)
    }

    @JvmStatic
    fun <K, V> copyMapEntries(to: MutableMap<K, V>, from: Map<K, V>?) {
        copyMapEntriesInto(to, from)
    }

    @JvmStatic
    fun dipToPxRounded(context: Context, value: Float): Int = dipToPixelsRounded(context, value)

    @JvmStatic
    fun getWindowManager(context: Context): WindowManager? = windowManagerOf(context)

    @JvmStatic
    fun getInputMethodManager(context: Context): InputMethodManager? = inputMethodManagerOf(context)

    @JvmStatic
    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        return try {
            URL(url)
            true
        } catch (e: Throwable) {
            false
        }
    }

    @JvmStatic
    fun mapToJsonObject(map: Map<*, *>): JSONObject = mapAsJsonObject(map)

    /**
     * Passes the 0..255 red channel of the ARGB int together with 255F.
     */
    @JvmStatic
    fun getRed(color: Int): Float = normalizeColorComponent(Color.red(color), 255F)

    @JvmStatic
    fun getGreen(color: Int): Float = normalizeColorComponent(Color.green(color), 255F)

    @JvmStatic
    fun getClipboardManager(context: Context): ClipboardManager? = clipboardManagerOf(context)

    @JvmStatic
    fun flushQuietly(flushable: Flushable?) {
        flushSilently(flushable)
    }

    @JvmStatic
    fun hasPermission(context: Context, permission: String?): Boolean = isPermissionGranted(context, permission)

    @JvmStatic
    @RequiresPermission(conditional = true, value = "android.permission.ACCESS_COARSE_LOCATION")
    fun getLastKnownLocation(context: Context): Location? = lastKnownLocationOf(context)

    @JvmStatic
    fun <T> mergeCollections(to: MutableCollection<T>, from: Collection<T>?) {
        mergeCollectionInto(to, from)
    }

    @JvmStatic
    fun getAudioManager(context: Context): AudioManager? = audioManagerOf(context)

    /**
     * Adding 0.5 before truncating rounds to the nearest integer for non-negative input: 100 px at
     * density 2.75 gives 36.36 + 0.5 = 36.86, which becomes 36.
     */
    @JvmStatic
    fun pxToDp(density: Float, value: Int): Int = (value / density + 0.5f).toInt()

    @JvmStatic
    fun readStreamToString(inputStream: InputStream): String? = readStreamAsString(inputStream)

    @JvmStatic
    fun toBooleanOrDefault(value: Any?, fallback: Boolean? = null): Boolean? =
        asBooleanOrDefault(value, fallback)

    @JvmStatic
    fun getPixelSize(context: Context, value: Int): Int = pixelSizeOf(context, value)

    @JvmStatic
    fun toStringOrDefault(value: Any?, fallback: String? = null) : String? {
        return asStringOrDefault(value, fallback)
    }

    /**
     * Only `MEDIA_MOUNTED` counts, so read-only mounted storage returns false.
     */
    @JvmStatic
    fun isExternalStorageMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    @JvmStatic
    fun toDoubleOrNull(value: Any?): Double? = toDoubleOrDefault(value, null)

    @JvmStatic
    fun dpToPx(context: Context, value: Float): Int = dpToPixels(context, value)

    @JvmStatic
    fun readAssetAsString(assetManager: AssetManager, fileName: String): String? {
        return readAssetFile(assetManager, fileName)
    }

    @JvmStatic
    fun jsonArrayToList(jsonArray: JSONArray): List<Any?> = jsonArrayAsList(jsonArray)

    /**
     * A null URI, or a null string along the chain, makes the `== true` test fail, so the result
     * is false.
     */
    @JvmStatic
    fun isValidUri(uri: Uri?): Boolean {
        return uri?.toString()?.let { uriString -> isSupportedUrl(uriString) } == true
    }

    @JvmStatic
    fun closeOutputStream(outputStream: OutputStream?) {
        closeOutputStreamQuietly(outputStream)
    }

    @JvmStatic
    fun toIntegerOrDefault(value: Any?, fallback: Int? = null): Int? =
        asIntOrDefault(value, fallback)

    @JvmStatic
    fun getBlue(color: Int): Float = normalizeColorComponent(Color.blue(color), 255F)

    @JvmStatic
    fun listToJsonArray(list: List<*>): JSONArray = listAsJsonArray(list)

    /**
     * The pixel value is truncated before rounding: 100.9 at density 2 becomes 100 and then 50.
     */
    @JvmStatic
    fun floatPxToDp(density: Float, value: Float): Int = pxToDp(density, value.toInt())

    @JvmStatic
    fun getDownloadManager(context: Context): DownloadManager? = downloadManagerOf(context)

    @JvmStatic
    fun normalizeString(value: String): String = normalizeText(value)

    @JvmStatic
    fun applyDimension(context: Context, unit: Int, value: Float): Int {
        return applyDimensionToPixels(context, unit, value)
    }

    /**
     * Writes two lowercase characters per byte with no separator: {0x0A, 0xFF} gives "0aff". A
     * null array returns null and an empty array returns "".
     */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray?): String? {
        if (bytes == null) {
            return null
        } else if (bytes.isEmpty()) {
            return ""
        }

        val result = CharArray(bytes.size shl 1)
        var i = 0
        for (byteVal in bytes) {
            // Kotlin bytes are signed, so masking with 0xFF turns -1 into 255; without it the
            // shifts below would give a negative table index.
            val bVal = byteVal.toInt() and 0xFF
            // `ushr 4` takes the high nibble, and the next line takes the low nibble, so each byte
            // fills slots 2i and 2i+1.
            result[i shl 1] = lowerHexDigits[bVal ushr 4]
            result[(i shl 1) + 1] = lowerHexDigits[bVal and 0x0F]
            i++
        }
        return String(result)
    }

    @JvmStatic
    fun getConnectivityManager(context: Context): ConnectivityManager? = connectivityManagerOf(context)

    @JvmStatic
    @JvmOverloads
    fun decodeBase64(base64: String, flags: Int = Base64.NO_WRAP): ByteArray? =
        base64Decode(base64, flags)

    /**
     * Writes uppercase hex pairs joined by colons: {0x0A, 0xFF} gives "0A:FF". The array holds
     * 3n-1 characters because there is no trailing colon. A null array returns null and an empty
     * array returns "".
     */
    @JvmStatic
    fun bytesToColonHex(bytes: ByteArray?): String? {
        if (bytes == null) {
            return null
        } else if (bytes.isEmpty()) {
            return ""
        }

        val result = CharArray(bytes.size * 3 - 1)
        var pos: Int = 0

        for ((i, byte) in bytes.withIndex()) {
            val value: Int = byte.toInt() and 0xFF
            result[pos++] = upperHexDigits[value ushr 4]
            result[pos++] = upperHexDigits[value and 0x0F]

            // The separator is skipped after the last byte; writing it would step past the end of
            // the array sized 3n-1.
            if (i < bytes.size - 1) {
                result[pos++] = ':'
            }
        }

        return String(result)
    }

    /**
     * Returns the part of [mainRect]'s area that is not overlapped by [coverRect], from 0 to 1.
     */
    @JvmStatic
    fun getUncoveredFraction(mainRect: Rect, coverRect: Rect): Float {
        val mainArea = mainRect.height() * mainRect.width()
        // A zero-area rectangle returns 0 instead of dividing by zero.
        if (mainArea == 0) {
            return 0f
        }
        // This is the intersection width, clamped to 0 when the rectangles do not meet
        // horizontally; the next line does the same vertically.
        val overlapWidth = Math.max(0, Math.min(mainRect.right, coverRect.right) - Math.max(mainRect.left, coverRect.left))
        val overlapHeight = Math.max(0, Math.min(mainRect.bottom, coverRect.bottom) - Math.max(mainRect.top, coverRect.top))
        // Main (0,0,100,100) with cover (50,0,150,100) overlaps 50×100 = 5000, giving (10000 −
        // 5000) / 10000 = 0.5. Because the overlap never exceeds the main rectangle, normal
        // rectangles give a value from 0 to 1.
        return (mainArea - overlapHeight * overlapWidth).toFloat() / mainArea
    }

    @JvmStatic
    fun getBluetoothManager(context: Context): BluetoothManager? = bluetoothManagerOf(context)

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        closeSilently(closeable)
    }

    @JvmStatic
    fun <K, V> mergeMaps(to: MutableMap<K, V>, from: Map<K, V>?) {
        mergeMapInto(to, from)
    }

    /**
     * Runs `action` only for a non-null object; for null it does nothing.
     */
    @JvmStatic
    fun <T> executeIfPresent(obj: T?, action: SafeConsumer<T>) {

        if (obj != null) {
            action.execute(obj)
        }

    }

    @JvmStatic
    fun spToPx(context: Context, value: Float): Int = spToPixels(context, value)

    @JvmStatic
    fun toIntegerOrNull(value: Any?): Int? = toIntegerOrDefault(value, null)

    @JvmStatic
    fun isSupportedUrl(url: String): Boolean = isSupportedUrlString(url)

    @JvmStatic
    fun toBooleanOrNull(value: Any?): Boolean? = toBooleanOrDefault(value, null)

    /**
     * Uppercases the first character and lowercases the rest using the device's default locale, so
     * "hELLO" becomes "Hello". The input must not be empty, because `substring(0, 1)` throws on
     * "".
     */
    @JvmStatic
    fun capitalizeString(value: String): String {
        return value.substring(0, 1).uppercase(Locale.getDefault()) +
                value.substring(1).lowercase(Locale.getDefault())
    }

    /**
     * Binds to the calling thread's looper when it has one and falls back to the main looper
     * otherwise, so a handler created on a plain background thread posts its work to the main
     * thread.
     */
    @JvmStatic
    fun createHandler(): Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

    @JvmStatic
    fun processBytes(bytes: ByteArray): ByteArray? {
        return processByteArray(bytes)
    }

    @JvmStatic
    fun getPowerManager(context: Context): PowerManager? = powerManagerOf(context)

    /**
     * Null or empty input gives null, and so does any string that `Color.parseColor` rejects,
     * because the exception is caught.
     */
    @JvmStatic
    fun parseArgbColor(colorHex: String?): Int? {
        if (colorHex.isNullOrEmpty()) return null
        return try {
            // "#RRGGBBAA" is reordered to "#AARRGGBB" before parsing
            val fixedHex = when {
                // Only a nine-character string starting with '#' is reordered: "#11223344" becomes
                // "#44112233". Seven-character "#RRGGBB" and named colors pass through unchanged.
                colorHex[0] == '#' && colorHex.length == 9 -> "#${colorHex.substring(7)}${colorHex.substring(1..6)}"
                else -> colorHex
            }
            Color.parseColor(fixedHex)
        } catch (ignored: Throwable) {
            null
        }
    }

    @JvmStatic
    @Throws(Throwable::class)
    fun copyStreamToFile(inputStream: InputStream, file: File): Long {
        return writeStreamToFile(inputStream, file)
    }

    @JvmStatic
    fun sanitizeString(value: String): String = sanitizeText(value)

    @JvmStatic
    fun toDoubleOrDefault(value: Any?, fallback: Double? = null): Double? =
        asDoubleOrDefault(value, fallback)

    @JvmStatic
    fun toLongOrDefault(value: Any?, fallback: Long? = null): Long? =
        asLongOrDefault(value, fallback)

    @JvmStatic
    fun toLongOrNull(value: Any?): Long? = toLongOrDefault(value, null)

    @JvmStatic
    fun jsonObjectToMap(jsonObject: JSONObject): Map<String, Any?> = jsonObjectAsMap(jsonObject)

    /**
     * Turns lists into `JSONArray` and maps into `JSONObject`, and returns other values unchanged.
     * Null stays null rather than becoming `JSONObject.NULL`.
     */
    @JvmStatic
    fun wrapJsonValue(value: Any?): Any? {
        return when (value) {

            null -> null

            is List<*> -> listAsJsonArray(value)
            is Map<*, *> -> mapAsJsonObject(value)

            else -> value

        }
    }

    @JvmStatic
    fun stringOrDefault(value: String?, defaultValue: String): String {
        return stringOrDefaultValue(value, defaultValue)
    }

    @JvmStatic
    fun capitalizeObject(value: Any): String = capitalizeValue(value)

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, context: Context, intentFilter: IntentFilter): Intent? {
        return registerReceiverCompat(context, receiver, intentFilter)
    }

    @JvmStatic
    fun getStickyBroadcast(context: Context, intentFilter: IntentFilter): Intent? {
        return stickyBroadcastOf(context, intentFilter)
    }

    /**
     * `reified` is needed so that `toTypedArray` can build an array of `T`. `Arrays.sort` with a
     * comparator is stable, and a null comparator sorts by natural order, which requires the
     * elements to be `Comparable`. The sorted copy is then written back into the list slot by
     * slot.
     */
    @JvmStatic
    inline fun <reified T> sortList(list: CopyOnWriteArrayList<T>, comparator: Comparator<T>?) {
        val sortedArray = list.toTypedArray()
        Arrays.sort(sortedArray, comparator)
        sortedArray.forEachIndexed { index, el ->
            list[index] = el
        }
    }

    /**
     * Null or empty input returns null. A string that already parses as a URL is returned
     * undecoded; any other string is percent-decoded as UTF-8, so "a%20b" becomes "a b" and '+'
     * becomes a space.
     */
    @JvmStatic
    fun decodeUrlSafely(urlString: String?): String? {
        if (urlString.isNullOrEmpty()) {
            return null
        } else if (isValidUrl(urlString)) {
            return urlString
        }

        return try {
            URLDecoder.decode(urlString, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            // A malformed escape such as "%zz" makes `URLDecoder` throw, and the input is then
            // returned unchanged.
            urlString
        } catch (e: IllegalArgumentException) {
            urlString
        }
    }

    /**
     * No reordering is done here, so a nine-character hex string is read as #AARRGGBB, unlike in
     * `parseArgbColor`.
     */
    @JvmStatic
    fun parseColorOrNull(colorHex: String?): Int? {
        if (colorHex.isNullOrEmpty()) return null
        return try {
            Color.parseColor(colorHex)
        } catch (ignored: Throwable) {
            null
        }
    }

    /**
     * The string is decoded first and then passed to `Uri.parse`. Any `Throwable` from either
     * step, including a null decoded value, yields null.
     */
    @JvmStatic
    fun parseUri(urlString: String?): Uri? {
        return try {
            decodeUrlSafely(urlString).run(Uri::parse)
        } catch (ignored: Throwable) {
            null
        }
    }

    @JvmStatic
    @JvmOverloads
    fun decodeBase64ToString(data: String, flags: Int = Base64.NO_WRAP): String? {
        return base64DecodeToString(data, flags)
    }

    @JvmStatic
    @JvmOverloads
    fun encodeBase64(bytes: ByteArray, flags: Int = Base64.NO_WRAP): ByteArray? {
        return base64Encode(bytes, flags)
    }

    @JvmStatic
    @JvmOverloads
    fun encodeBase64ToString(bytes: ByteArray, flags: Int = Base64.NO_WRAP): String? {
        return base64EncodeToString(bytes, flags)
    }

    @JvmStatic
    @JvmOverloads
    fun decodeBase64BytesToString(bytes: ByteArray, flags: Int = Base64.NO_WRAP): String? {
        return base64DecodeBytesToString(bytes, flags)
    }
}
