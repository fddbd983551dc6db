/*
 * Top-level helpers shared across the app with no state of their own: turning string and plural
 * resources into styled HTML text, loading images into ImageView through Glide, running code so
 * that exceptions are swallowed or replaced by fallback values, reading typed extras from an
 * Intent, and querying device facts such as model, language, SIM country and running services.
 * Each function stands alone and can be called in any order; the HTML helpers all end in
 * toSpannedHtml.
 */
package app.context.ext

import annotations.PluralsRes
import annotations.StringRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.annotations.SerializedName
import com.bravadex.domain.api.ApiDomainResolver
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.webkit.RenderProcessGoneDetail
import android.widget.ImageView
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.reflect.KClass

fun Resources.getHtml(@StringRes id: Int): Spanned = getString(id).toSpannedHtml()

/**
 * Any Exception thrown by run is caught and dropped, so callers cannot tell whether the block
 * finished.
 */
inline fun runSafely(run: () -> Unit) = try {
    run()
} catch (e: Exception) {
}

fun ImageView.loadImage(any: Any?, errorImage: Int = 0): ImageView = Glide
    .with(this)
    .load(any)
    .error(errorImage)
    .into(this)
    .view

/**
 * The override is size in dp converted to pixels. For example, density 2.0 and size 48 give 96 px.
 */
fun ImageView.loadResizedImageDefault(any: Any?, errorImage: Int = 0, size: Int): ImageView = Glide
    .with(this)
    .load(any)
    .apply(RequestOptions().override(dpToPx(size)))
    .error(errorImage)
    .into(this)
    .view

// Falls back to the given drawable when the app's icon can't be read
@SuppressLint("UseCompatLoadingForDrawables")
fun ImageView.loadAppIcon(packageName: String, errorImage: Int): ImageView {
    val icon: Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: Exception) {
        // This covers a missing package and any other lookup error; the fallback drawable is then
        // passed to Glide like the real icon.
        context.getDrawable(errorImage)
    }
    return loadImage(icon)
}

fun Editable.toIntOrZero() = try {
    // Empty text gives 0 without parsing. Text such as "12a" or a number beyond Int range makes
    // toInt throw, which also gives 0.
    if (isNotEmpty()) toString().toInt() else 0
} catch (e: Exception) {
    0
}

/**
 * With size 3 and count 5 this slices 0 until 3. A negative count gives an empty range and
 * therefore an empty list.
 */
fun <T> List<T>.takeAtMost(count: Int): List<T> = slice(0 until if (size < count) size else count)

val <T : Any> T.simpleClassName get() = this::class.simpleName ?: ""

inline fun openUrl(url: String) = ApiDomainResolver.setActiveHost(url)

fun Any.getSerializedName() = findAnnotation(SerializedName::class)?.value ?: ""

/**
 * Only the receiver's runtime class is searched, not its fields or properties.
 */
fun <A : Annotation> Any.findAnnotation(annotation: KClass<A>): A? = javaClass.getAnnotation(annotation.java)

fun isServiceRunning(context: Context, serviceClass: Class<*>) =
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(Int.MAX_VALUE)
        .any { serviceClass.name == it.service.className }

fun Activity.openInStore() {
    val appPackageName = packageName
    try {
        // The market scheme opens the store app. When no activity can handle it, the web page for
        // the same package is opened instead.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
    }
}

fun CharSequence?.isValidEmail() =
    this?.isEmpty() == false && android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Before API 26 this is always false, and a null detail is also false.
 */
val RenderProcessGoneDetail?.didCrash get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) this?.didCrash() ?: false else false

fun Resources.getFormattedHtml(@StringRes id: Int, vararg formatArgs: Any) = getString(id, *formatArgs).toSpannedHtml()

fun String.toSpannedHtml() = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

// PendingIntent flags depending on the API level
val getPendingIntentFlags
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT

/**
 * With model "Pixel 7" and manufacturer "Google" the result is "Pixel 7 Google". A model that
 * already begins with the manufacturer is returned unchanged.
 */
val getDeviceName
    get() = Build.MODEL.run { if (!startsWith(Build.MANUFACTURER)) "$this ${Build.MANUFACTURER}" else this }

val getDeviceModelName: String
    get() = Build.MODEL

val currentLanguage get() = Resources.getSystem().configuration.locales[0].language

/**
 * Locks on the receiver object itself, so every caller using the same object is serialized.
 */
fun <T> Any.withLock(block: () -> T) = synchronized(this, block)

// Country code from the SIM, else from the network unless the phone is CDMA
fun Context.getSimCountryCode() = try {
    val telephony = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // Only two-letter codes are accepted. They are lowercased with Locale.US so the result does
    // not depend on the device locale.
    telephony.simCountryIso?.takeIf { it.length == 2 }?.lowercase(Locale.US)
        ?: (if (telephony.phoneType != TelephonyManager.PHONE_TYPE_CDMA) telephony.networkCountryIso?.takeIf { it.length == 2 }?.lowercase(Locale.US) else null)
} catch (e: Exception) {
    null
}

inline fun <T> T?.ifNotNull(block: (T) -> Unit) {
    if (this != null) block(this)
}

fun Resources.getQuantityHtml(@PluralsRes id: Int, quantity: Int) = getQuantityString(id, quantity).toSpannedHtml()

fun Resources.getQuantityFormattedHtml(
    @PluralsRes id: Int,
    quantity: Int,
    vararg formatArgs: Any,
) = getQuantityString(id, quantity, *formatArgs).toSpannedHtml()

/**
 * default runs only when get throws an Exception.
 */
inline fun tryOrDefault(default: () -> Unit, get: () -> Unit) = try {
    get()
} catch (e: Exception) {
    default()
}

/**
 * The extra must be stored as an array. A null intent or a missing key makes the cast fail, so
 * both give an empty list.
 */
fun <T : Any> Intent?.getListExtra(key: String): List<T> = try {
    (this?.getSerializableExtra(key) as Array<T>).toList()
} catch (e: Exception) {
    emptyList()
}

fun <T : Any> Intent?.getMutableListExtra(key: String) = getListExtra<T>(key).toMutableList()

fun saveBitmapToFile(image: Bitmap, context: Context): String? {
    val root = context.filesDir.path
    val myDir = File(root)
    var nameFile: String? = null

    if (myDir.exists() || myDir.mkdirs()) {
        // Every call writes to the same fixed name in filesDir and replaces the previous image.
        // The path is returned whenever the directory exists, even if writing failed.
        val file = File(myDir, "PNG_FILE_NAME.png")
        nameFile = file.absolutePath
        try {
            FileOutputStream(file).use { out ->
                image.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return nameFile
}

fun runIf(condition: Boolean, run: () -> Unit) {
    if (condition) {
        run()
    }
}

// Null without an intent, the default when the extra can't be read
fun <T> getSerializableExtraOrDefault(intent: Intent?, key: String, default: T): T? =
    if (intent != null) {
        // default is used when the key is absent or when reading or casting throws.
        try {
            intent.getSerializableExtra(key) as T ?: default
        } catch (e: Exception) {
            default
        }
    } else {
        null
    }

fun htmlToSpanned(html: String?) = Html.fromHtml(html.orEmpty(), Html.FROM_HTML_MODE_LEGACY)

fun <T> getOrNull(get: () -> T?): T? = try {
    get()
} catch (e: Exception) {
    null
}

/**
 * Unlike getOrNull, a failure yields the caller's other value instead of null.
 */
fun <T> getOrElse(other: T, get: () -> T): T = try {
    get()
} catch (e: Exception) {
    other
}
