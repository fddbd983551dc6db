/*
 * Extension functions that give activities and fragments shared UI helpers: bottom sheet dialogs
 * built from one layout, activity launches that all pass through startActivityWith, back-press
 * routing through nested fragment managers, keyboard visibility detection, result-code dispatch,
 * focus clearing, window colours and a storage permission request. Fragment variants forward to
 * their host activity through requireActivity, so they must only be called while the fragment is
 * attached. Launch helpers build the Intent, let the caller change it, then start it. The
 * clear-task variants finish the calling activity after starting the new one.
 */
@file:JvmName("ActivityUiKt")

package app.context.ext

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bravadex.app.R
import java.io.File
import kotlin.reflect.KClass

fun Fragment.showFragmentBottomSheetMessage(
    title: String,
    message: String,
    positiveButtonText: String,
    positiveButtonOnClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) = requireActivity().showBottomSheetMessage(title, message, positiveButtonText, positiveButtonOnClick, onDismiss)

fun Activity.showBottomSheetMessage(
    title: String,
    message: String,
    positiveButtonText: String,
    positiveButtonOnClick: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    // Uses the default bottom sheet theme, unlike the two-button variant, which passes
    // BottomSheetDialogTheme.
    val dialog = BottomSheetDialog(this)
    val view = LayoutInflater.from(this).inflate(
        R.layout.layout_base_bottom_sheet_dialog,
        findViewById<ViewGroup>(R.id.bottom_sheet_dialog_container)
    )

    view.findViewById<TextView>(R.id.bottom_dialog_title).text = title
    view.findViewById<TextView>(R.id.bottom_dialog_message).text = message

    view.findViewById<Button>(R.id.first_action_button).apply {
        text = positiveButtonText
        // The dialog is dismissed before the callback runs. Dismissing also fires the dismiss
        // listener set below, so onDismiss runs after a button click as well as after a swipe or
        // back press.
        setOnClickListener {
            dialog.dismiss()
            positiveButtonOnClick()
        }
    }

    dialog.setContentView(view)
    // Fires on every way the dialog can close, including the positive button.
    dialog.setOnDismissListener {
        onDismiss()
    }
    dialog.show()
}

fun <T : Activity> Activity.openActivity(
    activityClass: KClass<T>,
    flags: Int = -1,
    extras: Bundle? = null,
) {
    // An empty callback leaves the intent exactly as flags and extras built it.
    startActivityWith(activityClass, flags, extras) {}
    // Called right after startActivity, so open_screen animates the new screen and R.anim.nothing
    // is used for the leaving one.
    overridePendingTransition(R.anim.open_screen, R.anim.nothing)
}

fun <T : Activity> Activity.startFreshActivityWithCallback(
    activityClass: KClass<T>,
    function: (intent: Intent) -> Unit,
) {
    // The callback sees the intent before it is started, so it can add extras. NEW_TASK together
    // with CLEAR_TASK clears the existing task before the new activity becomes its root.
    startActivityWith(activityClass, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, null) { intent ->
        function(intent)
    }
    finish()
}

fun <T : Activity> Activity.startActivityWith(
    activityClass: KClass<T>,
    flags: Int = -1,
    extras: Bundle? = null,
    function: (Intent) -> Unit,
) {
    val intent = Intent(this, activityClass.java)
    // -1 means "leave the flags untouched". Any other value, including 0, replaces the intent's
    // flags.
    if (flags != -1) intent.flags = flags
    if (extras != null) intent.putExtras(extras)
    // Runs after flags and extras are applied and before the launch, so the callback can override
    // either.
    function(intent)
    startActivity(intent)
}

fun <T : Activity> Fragment.openActivity(activityClass: KClass<T>) = requireActivity().openActivity(activityClass)

fun Activity.navigateBackActivity() = onBackPressed()

fun <T : Activity> Activity.launchScreen(activityClass: KClass<T>) = startActivityWith(activityClass) {}

fun <T : Activity> Activity.startActivityByClass(activityClass: KClass<T>) = startActivityWith(activityClass) {}

fun <T : Activity> Activity.startActivityWithRequestCode(activityClass: KClass<T>, requestCode: Int) {
    startActivityForResult(Intent(this, activityClass.java), requestCode)
}

fun <T : Activity> Activity.startActivityClearTask(
    activityClass: KClass<T>,
    extras: Bundle?,
) {
    // Same clear-task launch as startFreshActivityWithCallback, but with the open animation and
    // optional extras, and without a callback.
    openActivity(activityClass, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, extras)
    finish()
}

fun <T : Activity> Activity.startActivityClearTaskNoExtras(
    activityClass: KClass<T>,
) {
    openActivity(activityClass, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    finish()
}

fun Activity.setStatusBarColorRes(@ColorRes colorRes: Int) {
    window.statusBarColor = getColorCompat(colorRes)
}

fun Activity.setNavigationBarColorRes(@ColorRes colorRes: Int) {
    window.navigationBarColor = getColorCompat(colorRes)
}

fun <T> Activity.getIntentExtra(key: String, default: T): T =
    getSerializableExtraOrDefault(intent, key, default) ?: default

fun <T> Activity.getIntentExtraList(key: String): List<T> = intent.getListExtra(key)

fun <T> Activity.getIntentExtraListOrNull(key: String): List<T> =
    intent.getMutableListExtra(key)

fun Activity.showBottomSheetTwoButtons(
    title: String,
    message: String,
    positiveButtonText: String,
    positiveButtonOnClick: () -> Unit,
    negativeButtonText: String,
    negativeButtonOnClick: () -> Unit,
) {
    // The same layout as the single-button sheet; here the second button is also shown.
    val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
    val view = LayoutInflater.from(this).inflate(
        R.layout.layout_base_bottom_sheet_dialog,
        findViewById<ViewGroup>(R.id.bottom_sheet_dialog_container)
    )
    view.findViewById<TextView>(R.id.bottom_dialog_title).text = title
    view.findViewById<TextView>(R.id.bottom_dialog_message).text = message
    view.findViewById<Button>(R.id.first_action_button).text = positiveButtonText
    view.findViewById<Button>(R.id.first_action_button).apply {
        text = positiveButtonText
        setOnClickListener {
            dialog.dismiss()
            positiveButtonOnClick.invoke()
        }
    }
    view.findViewById<Button>(R.id.second_action_button).apply {
        visibility = View.VISIBLE
        text = negativeButtonText
        setOnClickListener {
            dialog.dismiss()
            negativeButtonOnClick.invoke()
        }
    }
    dialog.setContentView(view)
    dialog.show()
}

fun Fragment.showFragmentBottomSheetTwoButtons(
    title: String,
    message: String,
    positiveButtonText: String,
    positiveButtonOnClick: () -> Unit,
    negativeButtonText: String,
    negativeButtonOnClick: () -> Unit,
) = requireActivity()
    .showBottomSheetTwoButtons(title, message, positiveButtonText, positiveButtonOnClick, negativeButtonText, negativeButtonOnClick)

@SuppressLint("RestrictedApi")
fun FragmentActivity.handleBackPress(onBackPressed: () -> Unit) {
    // Takes the first menu-visible fragment and then descends to its deepest menu-visible child,
    // so back presses reach the innermost visible screen.
    val topMenuFragment = supportFragmentManager.findMenuVisibleFragment()

    when {
        topMenuFragment != null -> {
            when {
                // The child stack is popped first, then the stack of the manager that holds the
                // fragment, and only then the caller's fallback. Example: with 2 child entries,
                // two presses pop them. If the parent then holds 1 entry, the next press pops it.
                // The press after that calls onBackPressed.
                topMenuFragment.childFragmentManager.backStackEntryCount > 0 -> {
                    topMenuFragment.childFragmentManager.popBackStack()
                }
                topMenuFragment.parentFragmentManager.backStackEntryCount > 0 -> {
                    topMenuFragment.parentFragmentManager.popBackStack()
                }
                else -> onBackPressed()
            }
        }
        else -> onBackPressed()
    }
}

fun Fragment.handleFragmentBackPress(onBackPressed: () -> Unit) {
    // The same order as handleBackPress, applied directly to this fragment: own children, then its
    // parent manager, then the fallback.
    when {
        childFragmentManager.backStackEntryCount > 0 -> {
            childFragmentManager.popBackStack()
        }
        parentFragmentManager.backStackEntryCount > 0 -> {
            parentFragmentManager.popBackStack()
        }
        else -> onBackPressed()
    }
}

@SuppressLint("RestrictedApi")
fun FragmentManager.findMenuVisibleFragment(): Fragment? {
    // Only the first fragment in the manager's list with a visible menu is followed; later matches
    // are ignored.
    for (fragment in fragments) {
        if (fragment.isMenuVisible) {
            return fragment.findDeepestMenuVisibleFragment()
        }
    }
    return null
}

/**
 * The recursion stops at a fragment whose child manager has no menu-visible fragment, and that
 * fragment is returned.
 */
fun Fragment.findDeepestMenuVisibleFragment(): Fragment = childFragmentManager.findMenuVisibleFragment() ?: this

fun FragmentActivity.findSupportFragmentByTag(tag: String): Fragment? =
    supportFragmentManager.findFragmentByTag(tag)

fun Activity.observeKeyboardVisibility(execute: (isVisible: Boolean) -> Unit) {
    val contentView = findViewById<View>(android.R.id.content)
    // The listener is never removed and runs on every layout pass, so execute can receive the same
    // value many times in a row.
    contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r)
            val height = contentView.rootView.height
            // The visible frame's bottom edge rises when the keyboard covers the window. Example:
            // root height 2000 and r.bottom 1200 give a diff of 800, which is above 300, so the
            // result is true. A diff of 100 from a navigation bar gives false.
            val heightDiff = height - r.bottom
            // The keyboard is considered shown when it covers more than 15% of the root view
            val isKeyboardVisible = heightDiff > height * 0.15
            execute(isKeyboardVisible)
        }
    })
}

fun ActivityResult.onResultCanceledOrOk(onCanceled: (intent: Intent?) -> Unit = {}, onOk: (intent: Intent?) -> Unit) {
    // Any other result code, such as RESULT_FIRST_USER, calls neither callback.
    if (resultCode == Activity.RESULT_CANCELED) onCanceled(data)
    if (resultCode == Activity.RESULT_OK) onOk(data)
}

fun ActivityResult.onResultOk(onOk: (intent: Intent?) -> Unit) {
    if (resultCode == Activity.RESULT_OK) onOk(data)
}

fun ActivityResult.onResultCanceled(onCanceled: (intent: Intent?) -> Unit) {
    if (resultCode == Activity.RESULT_CANCELED) onCanceled(data)
}

fun Activity.clearAllFocus() {
    // Runs hideKeyboard on the decor view before the focus is cleared.
    clearDecorViewFocus()
    clearFocusRecursively()
}

fun Activity.clearDecorViewFocus() {
    window.decorView.hideKeyboard()
}

fun Activity.clearFocusRecursively() {
    window.decorView.clearFocus()
    if (this is FragmentActivity) {
        for (fragment in supportFragmentManager.fragments) {
            // Only the root views of visible fragments are cleared; hidden fragments keep their
            // focus.
            if (fragment.isVisible) {
                fragment.view?.clearFocus()
            }
        }
    }
}

fun Activity.setWindowBackgroundDrawable(@ColorRes resId: Int) {
    // Takes a colour resource and wraps it through getColorDrawable, while
    // setWindowBackgroundResource passes a drawable resource straight to the window.
    window.setBackgroundDrawable(getColorDrawable(resId))
}

fun Activity.setWindowBackgroundResource(@DrawableRes resId: Int) {
    window.setBackgroundDrawableResource(resId)
}

fun Activity.scanMediaFile(currentPhotoPath: String) {
    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).also { mediaScanIntent ->
        val contentUri: Uri = Uri.fromFile(File(currentPhotoPath))
        mediaScanIntent.data = contentUri
        this@scanMediaFile.sendBroadcast(mediaScanIntent)
    }
}

fun ComponentActivity.requestStoragePermissions() {
    // The callback gets a map from permission name to whether it was granted.
    val requestPermissions = activityResultRegistry.register(
        "requestStoragePermissions",
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grants ->
        for (grant in grants.entries) {
            // One toast is shown for each denied permission, so two denials show two toasts in
            // turn.
            if (!grant.value) {
                Toast.makeText(
                    this@requestStoragePermissions,
                    "${grant.key} access denied",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    requestPermissions.launch(
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        )
    )
}
