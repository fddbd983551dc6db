/*
 * Kotlin extension functions that give a Fragment direct access to resource, toast, clipboard,
 * sharing, intent and navigation helpers. Each function gets its host through requireContext() or
 * requireActivity() and passes its arguments, mostly unchanged, to a Context or Activity extension
 * that does the real work. requireContext() and requireActivity() throw IllegalStateException
 * while the fragment is not attached, so every helper may be called only between attach and
 * detach. After launching, the activity-starting helpers also apply a fixed open animation.
 */
package app.context.ext

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.bravadex.app.R
import java.io.File
import java.io.FileNotFoundException
import kotlin.reflect.KClass

fun Fragment.getStringRes(
    @StringRes resId: Int,
): String =
    requireContext().getStringRes(resId)

fun Fragment.getStringArray(
    @ArrayRes resId: Int,
): Array<String> =
    requireContext().getStringArray(resId)

/**
 * The format arguments are spread again with the star operator, so the Context extension gets the
 * same separate values and not one nested array.
 */
fun Fragment.getPluralString(
    @PluralsRes resId: Int,
    quantity: Int,
    vararg formatArgs: Any,
): String =
    requireContext().getQuantityString(resId, quantity, *formatArgs)

fun Fragment.getQuantityString(
    @PluralsRes resId: Int,
    quantity: Int,
): String =
    requireContext().getQuantityString(resId, quantity)

fun Fragment.getFormattedString(
    @StringRes resId: Int,
    vararg formatArgs: Any,
): String =
    requireContext().getFormattedString(resId, *formatArgs)

/**
 * Takes a plural resource and a quantity even though the name says HTML, so the quantity decides
 * which plural form is formatted before it becomes Spanned.
 */
fun Fragment.getFormattedHtml(
    @PluralsRes resId: Int,
    quantity: Int,
    vararg formatArgs: Any,
): Spanned =
    requireContext().getPluralHtml(resId, quantity, *formatArgs)

fun Fragment.getHtmlResource(
    @PluralsRes resId: Int,
    quantity: Int,
): Spanned =
    requireContext().getQuantityStringHtml(resId, quantity)

fun Fragment.getColor(
    @ColorRes resId: Int,
): Int =
    requireContext().getColorCompat(resId)

@SuppressLint("UseCompatLoadingForColorStateLists")
fun Fragment.getColorStateList(
    @ColorRes resId: Int,
): ColorStateList =
    requireContext().getColorStateList(resId)

/**
 * The default duration of -1 is passed on unchanged, and the Context extension decides what it
 * means.
 */
fun Fragment.showToastResource(
    @StringRes resId: Int,
    duration: Int = -1,
) {
    requireContext().showToast(resId, duration)
}

fun Fragment.showToastText(text: String, duration: Int = -1) {
    requireContext().showToast(text, duration)
}

/**
 * formatArgs is a plain array here and is spread into the target's vararg. duration is passed by
 * name so it is not read as one more format argument.
 */
fun Fragment.showFormattedToast(
    @StringRes resId: Int,
    formatArgs: Array<Any>,
    duration: Int = -1,
) {
    requireContext().showFormattedToast(resId, *formatArgs, duration = duration)
}

fun Fragment.showMessage(
    text: String,
    @StringRes resId: Int = -1,
) {
    requireContext().showToast(text, resId)
}

fun Fragment.showToastOrDefault(
    text: String?,
    @StringRes resId: Int,
) {
    requireContext().showToast(if (text.isNullOrEmpty()) getString(resId) else text)
}

/**
 * gravity defaults to -1 and, like duration, is passed on untouched.
 */
fun Fragment.showToastWithDuration(
    text: String,
    duration: Int,
    gravity: Int = -1,
) {
    requireContext().showToastWithDuration(text, duration, gravity)
}

/**
 * With a non-null root, LayoutInflater.inflate attaches the new view to root and returns root.
 * With the default null it returns the inflated view, unattached.
 */
fun Fragment.inflateLayout(
    @LayoutRes resId: Int,
    root: ViewGroup? = null,
): View =
    LayoutInflater.from(requireContext()).inflate(resId, root)

fun Fragment.setWindowBackgroundRes(@DrawableRes resId: Int) {
    requireActivity().setWindowBackgroundResource(resId)
}

fun Fragment.readClipboard(paste: (CharSequence?) -> Unit) {
    requireContext().readClipboardCharSequence(paste)
}

fun Fragment.readClipboardText(paste: (String?) -> Unit) {
    requireContext().readClipboardText(paste)
}

fun Fragment.getClipboardText(): CharSequence? =
    requireContext().getClipboardCharSequence()

fun Fragment.requestStoragePermissions() {
    // Each call registers the launcher under one key, replacing the last one, and launches it
    // straight away. The result callback is empty, so grant or denial is never seen here.
    requireActivity().activityResultRegistry.register(
        "requestStoragePermissions",
        ActivityResultContracts.RequestMultiplePermissions(),
    ) {
    }.launch(
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ),
    )
}

fun Fragment.navigateBack() {
    requireActivity().navigateBackActivity()
}

fun Fragment.finishActivity() {
    requireActivity().clearFocusRecursively()
}

fun Fragment.openSettings() {
    requireActivity().clearDecorViewFocus()
}

/**
 * overridePendingTransition takes effect only when called right after the activity is started, so
 * these two calls must stay in this order. Both calls use the same host activity.
 */
fun <T : Activity> Fragment.startActivityAnimated(activity: KClass<T>) {
    requireActivity().openActivity(activity)
    requireActivity().overridePendingTransition(R.anim.open_screen, R.anim.nothing)
}

fun <T : Activity> Fragment.openScreen(activity: KClass<T>) = requireActivity().startActivityWith(activity) {}

fun Fragment.openBrowser(url: String) = requireContext().openUrl(url)

fun <T : Activity> Fragment.startActivityWithCallback(
    activity: KClass<T>,
    function: (Intent) -> Unit,
) {
    requireActivity().startFreshActivityWithCallback(activity, function)
    requireActivity().overridePendingTransition(R.anim.open_screen, R.anim.nothing)
}

/**
 * requestCode defaults to -1, and the third argument is always passed as null.
 */
fun <T : Activity> Fragment.startActivityWithCodeAndCallback(
    activity: KClass<T>,
    requestCode: Int = -1,
    function: (Intent) -> Unit,
) {
    requireActivity().startActivityWith(activity, requestCode, null, function)
    requireActivity().overridePendingTransition(R.anim.open_screen, R.anim.nothing)
}

fun <T : Activity> Fragment.startActivityForResult(activity: KClass<T>, requestCode: Int = -1) {
    requireActivity().startActivityWithRequestCode(activity, requestCode)
    requireActivity().overridePendingTransition(R.anim.open_screen, R.anim.nothing)
}

fun Fragment.dialNumberRes(number: String, @StringRes textResId: Int) {
    requireContext().dialNumberRes(number, textResId)
}

/**
 * Builds a File from the path and passes it to the same shareFileDirect used by
 * shareFileFromFragment, so the two functions differ only in how the file is given.
 */
fun Fragment.openFileByPath(path: String) {
    requireContext().shareFileDirect(File(path))
}

fun Fragment.shareFile(file: File, function: (Uri, Intent) -> Unit) {
    requireContext().shareFileWithCallback(file, function)
}

fun Fragment.shareFileFromFragment(file: File) {
    requireContext().shareFileDirect(file)
}

fun Fragment.openUrl(url: String, message: String = "") {
    requireContext().openUrl(url, message)
}

@Throws(FileNotFoundException::class)
fun Fragment.saveUriToFile(uri: Uri?, name: String, onSuccess: (String) -> Unit) {
    requireContext().copyUriToCache(uri, name, onSuccess)
}

fun Fragment.getClipboardString(): String =
    requireContext().getClipboardString()

fun Fragment.copyAndToast(text: String?, message: String = "") {
    requireContext().copyAndToast(text, message)
}

/**
 * The three mail-intent builders differ in which inputs are resource ids. Here the body is a plain
 * string, in the next builder it is a resource id, and in createEmailIntent the address and
 * subject are strings. textResId and action default to -1 and are passed on as-is.
 */
fun Fragment.createMailIntentWithBody(
    @StringRes uriResId: Int,
    @StringRes title: Int,
    body: String,
    @StringRes textResId: Int = -1,
    @StringRes action: Int = -1,
): Intent {
    return requireContext().createMailIntentRes(
        uriResId,
        title,
        body,
        textResId,
        action,
    )
}

fun Fragment.createIntentFromResources(
    @StringRes uriResId: Int,
    @StringRes title: Int,
    @StringRes bodyResId: Int,
    @StringRes textResId: Int = -1,
    @StringRes action: Int = -1,
): Intent {
    return requireContext().createMailIntentWithBodyRes(
        uriResId,
        title,
        bodyResId,
        textResId,
        action,
    )
}

fun Fragment.createEmailIntent(
    mail: String,
    subject: String,
    body: String,
    @StringRes textResId: Int = -1,
    @StringRes action: Int = -1,
): Intent {
    return requireContext().createMailIntent(
        mail,
        subject,
        body,
        textResId,
        action,
    )
}

/**
 * message defaults to an empty string and is passed with number to dialNumber.
 */
fun Fragment.sendSms(number: String, message: String = "") {
    requireContext().dialNumber(number, message)
}
