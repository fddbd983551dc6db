/*
 * Extension helpers on Context and Fragment for common platform chores: sharing files and text,
 * clipboard access, mail, dial and URL intents, toasts, typed resource lookups, and cache
 * clearing. File sharing goes from a File to a content Uri through getFileUri and its FileProvider
 * authority, then into an ACTION_SEND intent wrapped in a chooser. Most launchers catch a failed
 * startActivity and fall back to a toast, the clipboard or a second URL rather than throwing. The
 * overloads taking resource ids resolve them with getStringRes and hand off to the matching String
 * overloads.
 */
@file:JvmName("ContextUtilsKt")

package app.context.ext

import android.graphics.drawable.RippleDrawable
import annotations.ArrayRes
import annotations.ColorRes
import annotations.DrawableRes
import annotations.FontRes
import annotations.PluralsRes
import annotations.StringRes

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Html
import android.text.Spanned
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment


import com.bravadex.domain.util.isNegativeInt

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

@SuppressLint("QueryPermissionsNeeded")
fun Context.shareFile(file: File) {
    // The content Uri is resolved once and reused both in the chooser and in the permission grants
    // below, so every package gets access to the same Uri that the intent carries.
    val uri = getFileUri(file)
    startActivity(createFileShareChooser(uri).apply {
        grantUriToIntentApps(uri, createFileShareIntent(uri))
    })
}

fun Context.createFileShareIntent(uri: Uri): Intent =
    Intent(Intent.ACTION_SEND)
        .setType(contentResolver.getType(uri))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        .putExtra(Intent.EXTRA_STREAM, uri)

fun Context.createFileShareChooser(uri: Uri): Intent =
    Intent.createChooser(
        createFileShareIntent(uri),
        "Share File"
    )

fun Context.grantUriToIntentApps(uri: Uri, intent: Intent) {
    // Each activity that resolves the given intent with MATCH_DEFAULT_ONLY gets read and write
    // access to the Uri, on top of the read flag already set on the share intent.
    packageManager.queryIntentActivities(
        intent,
        PackageManager.MATCH_DEFAULT_ONLY
    ).forEach { resolveInfo ->
        grantUriPermission(
            resolveInfo.activityInfo.packageName,
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
    }
}

fun Context.withFileUri(file: File, function: (Uri) -> Unit) {
    function(getFileUri(file))
}

fun Context.shareFileWithCallback(file: File, function: (Uri, Intent) -> Unit) {
    withFileUri(file) { uri ->
        function(uri, createFileShareChooser(uri))
    }
}

/**
 * The Uri argument is ignored; only the prepared chooser is started.
 */
fun Context.shareFileDirect(file: File) = shareFileWithCallback(file) { it, intent ->
    startActivity(intent)
}

fun Context.readClipboardText(paste: (text: String) -> Unit) = paste(getClipboardString())

fun Context.readClipboardCharSequence(paste: (text: CharSequence) -> Unit) {
    // Nothing is pasted when the clipboard yields null.
    getClipboardCharSequence()?.let(paste)
}

fun Context.createMailIntentRes(
    @StringRes mailRes: Int,
    @StringRes subjectRes: Int,
    body: String,
    @StringRes errorRes: Int = -1,
    @StringRes chooserTitleRes: Int = -1
): Intent = createMailIntent(
    getStringRes(mailRes),
    getStringRes(subjectRes),
    body,
    errorRes,
    chooserTitleRes
)

@SuppressLint("QueryPermissionsNeeded")
fun Context.shareText(text: String) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, text)
    intent.type = "text/plain"
    // A null chooser title leaves the system to pick the chooser heading.
    startActivity(Intent.createChooser(intent, null))
}

@Throws(FileNotFoundException::class)
fun Context.copyUriToCache(
    uri: Uri?,
    name: String,
    onSuccess: (String) -> Unit
) {
    // A null Uri returns without calling onSuccess.
    if (uri == null) return

    // If the resolver returns a null stream, no file is written and onSuccess is never called.
    contentResolver.openInputStream(uri)?.use { input ->
        val buffer = ByteArray(8192)
        var bytesRead = 0
        // The copy goes into cacheDir as the given name followed by the extension derived from the
        // Uri, so an existing cache file with the same name is overwritten.
        val file = File(cacheDir, "$name${getFileExtension(uri)}")
        file.useOutputStream { _, output ->
            // Copy the whole input stream into the cache file
            while (input.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
            }
            onSuccess(file.path)
        }
    }
}

/**
 * When the resolver reports no MIME type, the extension falls back to ".txt"; otherwise a leading
 * dot is prepended to a part of the type string.
 */
fun Context.getFileExtension(uri: Uri): String =
    contentResolver.getType(uri)?.let { type ->
        "." + type.substringAfter("/")
    } ?: ".txt"

/**
 * getUriForFile only works for files under a path configured for a FileProvider declared with
 * fileProviderAuthority.
 */
fun Context.getFileUri(file: File): Uri =
    FileProvider.getUriForFile(this, fileProviderAuthority, file)

val Context.orientation: Int get() = resources.configuration.orientation

val Context.hasVpnPermission: Boolean
    get() = VpnService.prepare(this) == null

fun Fragment.hasVpnPermission(): Boolean = requireContext().hasVpnPermission

val Context.fileProviderAuthority: String
    get() = "$packageName.provider"

fun Fragment.shareTextFromFragment(text: String) {
    requireContext().shareText(
        text
    )
}

fun Context.getClipboardString(): String = getClipboardCharSequence()?.toString().orEmpty()

fun Context.getClipboardCharSequence(): CharSequence? = try {
    // Only the first clip item is read; a missing clip gives null, and any exception, such as an
    // empty clip, is also turned into null.
    clipboardManager.primaryClip?.getItemAt( 0 )?.text
} catch ( e: Exception ) {
    null
}

val Context.clipboardManager: ClipboardManager
    get() = getSystemService( Context.CLIPBOARD_SERVICE ) as ClipboardManager

fun Context.createMailIntent(
    mail: String,
    subject: String,
    body: String,
    @StringRes errorRes: Int = -1,
    @StringRes chooserTitleRes: Int = -1
): Intent = Intent(
    Intent.ACTION_SENDTO, Uri.parse("mailto:")
).putExtra(
    Intent.EXTRA_EMAIL, arrayOf<String>(
        mail
    )
).putExtra(
    Intent.EXTRA_SUBJECT, subject
).putExtra(
    Intent.EXTRA_TEXT, body
)
    .apply {
        // Building the intent also launches a chooser for it as a side effect, and the unlaunched
        // intent is still returned to the caller.
        try {
            startActivity(
               Intent.createChooser(
                    this,
                    if (chooserTitleRes.isNegativeInt) null else getStringRes(chooserTitleRes)
                )
            )
        } catch ( e: Exception ) {
            // The error toast appears only when an error string id other than the negative default
            // was supplied.
            if (!errorRes.isNegativeInt) showToast(errorRes)
        }
    }

fun Context.createMailIntentWithBodyRes(
    @StringRes mailRes: Int,
    @StringRes subjectRes: Int,
    @StringRes bodyRes: Int,
    @StringRes errorRes: Int = -1,
    @StringRes chooserTitleRes: Int = -1
): Intent = createMailIntentRes(
    mailRes,
    subjectRes,
    getStringRes(bodyRes),
    errorRes,
    chooserTitleRes
)

fun Context.copyPaste(text: String, @StringRes res: Int) {
    // The toast is shown even when the string id's text is empty, unlike the String overload
    // below.
    copyPaste(text)
    showToast(res)
}

fun Context.copyPaste(text: String, message: String = "") {
    // The clip label is empty, and the new clip replaces whatever was on the clipboard.
    clipboardManager.setPrimaryClip(
        ClipData.newPlainText(
            "", text
        )
    )

    if (message.isNotEmpty()) showToast(message)
}

fun Context.copyAndToast(text: String?, message: String = "") = copyPaste(text.orEmpty(), message)

fun Context.copyToClipboard(text: String) = copyPaste(text)

/** A ripple in the given colour, used as a foreground whose alpha is animated. */
fun Context.getRippleDrawable(@ColorRes colorRes: Int): Drawable =
    RippleDrawable(ColorStateList.valueOf(getColorCompat(colorRes)), ColorDrawable(getColorCompat(colorRes)), null)

fun Context.showFormattedToast(@StringRes res: Int, vararg formatArgs: Any, duration: Int = -1) {
    showToast(getFormattedString(res, *formatArgs), duration)
}

fun Context.showToast(text: String, length: Int = -1) {
    Toast.makeText(
        this,
        text,
        // A negative length picks the duration from the text length
        if ( length.isNegativeInt ) (if (text.length > 50) Toast.LENGTH_LONG else Toast.LENGTH_SHORT) else length
    )
        .show()
}

fun Context.createUriShareIntent(uri: Uri): Intent {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = contentResolver.getType(uri)
    // Assigning flags replaces any existing flags, whereas createFileShareIntent adds to them.
    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    return intent
}

fun Context.createShareChooser(uri: Uri): Intent =
    Intent.createChooser(
        createUriShareIntent(uri),
        "Share File"
    )

fun Context.getInputMethodManager(): InputMethodManager {
    return getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
}

fun Context.applyToActivity(@ColorRes colorRes: Int) {
    (this as? Activity)?.setStatusBarColorRes(
        colorRes
    )
}

fun Fragment.openPlayStore() {
    requireContext().openPlayStoreListing()
}

fun Context.openPlayStoreListing() {
    try {
        // The market scheme opens the store app; if no app handles it, the web listing is opened
        // instead, and a failure there propagates.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        )
    }
}

fun Context.getFontCompat(@FontRes res: Int): Typeface? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        resources.getFont(res)
    } else {
        ResourcesCompat.getFont(this, res)
    }

fun Context.dialNumberRes(number: String, @StringRes res: Int) {
    dialNumber(number, getStringRes(res))
}

fun Context.dialNumber(number: String, message: String = "") {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
    when {
        // The dialer is attempted only with a ready SIM; otherwise the message is shown as a
        // toast.
        isSimReady -> {
            try {
                startActivity(intent)
            } catch (e: Exception) {
                // If no dialer can be started, the number goes to the clipboard and the message is
                // shown only when it is not empty.
                copyPaste(number, message)
            }
        }
        else -> {
            showToast(message)
        }
    }
}

@SuppressLint("UseCompatLoadingForDrawables")
fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable = resources.getDrawable(res, theme)

fun Context.getFormattedString(@StringRes res: Int, vararg formatArgs: Any): String =
    getString(res, *formatArgs)

val Context.isSimReady: Boolean
    get() {
        // A missing telephony service counts as not ready.
        return (getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let {
            (it.simState == TelephonyManager.SIM_STATE_READY)
        } ?: false
    }

fun Context.getQuantityString(@PluralsRes res: Int, quantity: Int): String =
    resources.getQuantityString(res, quantity)

fun Context.getQuantityString(@PluralsRes res: Int, quantity: Int, vararg formatArgs: Any): String =
    resources.getQuantityString(res, quantity, *formatArgs)

fun Context.getPluralHtml(
    @PluralsRes res: Int,
    quantity: Int,
    vararg formatArgs: Any
): Spanned = resources.getQuantityString(
            res,
            quantity,
            *formatArgs
        )?.let {
            // The legacy mode keeps block elements separated as in the older fromHtml behaviour; a
            // null result becomes an empty Spanned.
            Html.fromHtml(
                it, Html.FROM_HTML_MODE_LEGACY
            )
        } ?:Html.fromHtml("", Html.FROM_HTML_MODE_LEGACY)

fun Context.getQuantityStringHtml(
    @PluralsRes res: Int,
    quantity: Int
): Spanned = resources.getQuantityString(
    res,
    quantity
)?.let {
    Html.fromHtml(
        it, Html.FROM_HTML_MODE_LEGACY
    )
} ?:Html.fromHtml("", Html.FROM_HTML_MODE_LEGACY)

@SuppressLint("UseCompatLoadingForColorStateLists")
fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return getColor(colorRes)
}

fun Context.getStringRes(@StringRes res: Int): String = getString(res)

fun Context.showToast(@StringRes res: Int, duration: Int = -1) {
    showToast(getStringRes(res), duration)
}

fun createViewUrlIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

fun Context.openUrlRes(url: String?, @StringRes errorRes: Int) {
    // Null or empty URLs are ignored without any toast.
    if (!url.isNullOrEmpty()) {
        try {
            startActivity(createViewUrlIntent(url))
        } catch (e: Exception) {
            showToast(errorRes)
        }
    }
}

fun Context.openUrl(url: String?, message: String = "") {
    if (!url.isNullOrEmpty()) {
        try {
            startActivity(createViewUrlIntent(url))
        } catch (e: Exception) {
            // Failures stay silent unless a message was supplied.
            if (message.isNotEmpty()) showToast(message)
        }
    }
}

fun Context.showToastWithDuration(text: String, duration: Int, length: Int = -1) {
    Toast.makeText(
        this,
        text,
        if (length.isNegativeInt) (if (text.length > 50) Toast.LENGTH_LONG else Toast.LENGTH_SHORT) else length
    ).apply { setDuration(duration) }.show()
}

@SuppressLint("UseCompatLoadingForColorStateLists")
fun Context.getColorStateList(@ColorRes colorRes: Int): ColorStateList =
    getColorStateList(
        colorRes
    )

fun Context.openFile(
    uri: Uri,
    type: String
) {
    val target = Intent(Intent.ACTION_VIEW)
    target.setDataAndType(uri, type)
    // The new-task flag lets a non-activity context launch the viewer.
    target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    try {
        startActivity(
            target
        )
    } catch (e: Exception) {
        // Nothing to do when no app can open the file
    }
}

val Context.androidId: String
    get() = Settings.Secure.getString(
        contentResolver, Settings.Secure.ANDROID_ID
    )
        .uppercase()

/**
 * Masking with 0xFFFFFF drops the alpha byte: 0xFF112233 gives "#112233", and -1 gives "#FFFFFF".
 */
fun colorToHex(color: Int): String = String.format( "#%06X", 0xFFFFFF and color )

fun Context.getColorDrawable(@ColorRes colorRes: Int): Drawable =
    ColorDrawable(
        getColorCompat(colorRes)
    )

fun Context.getStringArray(@ArrayRes res: Int): Array<String> = resources.getStringArray(res)

@Throws(IOException::class)
fun Context.readAssetFileText(fileName: String): String =
    assets.open(
        fileName
    ).bufferedReader().use { it.readText() }

fun Context.clearAppCache() {
    // deleteRecursively removes the directories themselves along with their contents, and the
    // files directory goes as well as the cache.
    cacheDir.deleteRecursively()
    filesDir.deleteRecursively()
}

fun Context.loadAssetDrawable(name: String): Drawable? =
    assets.open("$name.png").run {
        Drawable.createFromStream(this, null).also {
            // The asset stream is closed once decoding returns, whether or not a Drawable was
            // produced.
            close()
        }
    }
