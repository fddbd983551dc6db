/*
 * Groups Kotlin extension functions that screens call on Android views, text fields, web views,
 * navigation controllers and pagers. Margin and padding helpers take dp values, convert them with
 * the shared dpToPx formula, and write pixels into layout params or padding, keeping any side not
 * given. Text helpers resolve string and plural resources through Context extensions, and some
 * parse the result as legacy HTML before assigning it. Listener helpers wrap Android callback
 * interfaces in lambdas; those that return the TextWatcher let the caller remove it later with
 * removeTextChangedListener. Navigation helpers navigate only from an expected destination, or
 * replace an existing back stack entry instead of stacking a second one.
 */
package app.context.ext

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.children
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.bravadex.domain.util.orFalse
import java.io.IOException
import kotlin.math.roundToInt

/**
 * Returns null instead of throwing when the parent's layout params carry no margins, for example
 * when layoutParams has not been set yet.
 */
fun View.marginLayoutParamsOrNull(): ViewGroup.MarginLayoutParams? = layoutParams as? ViewGroup.MarginLayoutParams


/**
 * All four values are in dp and each is converted separately with dpToPx, so rounding happens per
 * side.
 */
fun View.setMarginsDp(left: Int, top: Int, right: Int, bottom: Int) =
    setMargins(dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom))

/**
 * Converts only the given side from dp; the other three margins keep their current pixel values
 * through the defaults of setMargins.
 */
fun View.setMarginTop(top: Int) = setMargins(top = dpToPx(top))
fun View.setMarginStart(left: Int) = setMargins(left = dpToPx(left))
fun View.setMarginBottom(bottom: Int) = setMargins(bottom = dpToPx(bottom))
fun View.setMarginEnd(right: Int) = setMargins(right = dpToPx(right))
fun View.setMarginAll(margin: Int) = setMarginsDp(margin, margin, margin, margin)

/**
 * Uses absolute left and right, while the single-side padding helpers below use start and end and
 * so follow the layout direction.
 */
fun View.setPaddingDp(left: Int, top: Int, right: Int, bottom: Int) =
    setPadding(dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom))

// Only the given side is converted from dp; the current paddings are already in px
fun View.setPaddingTop(top: Int) = setPaddingRelative(paddingStart, dpToPx(top), paddingEnd, paddingBottom)
fun View.setPaddingStart(left: Int) = setPaddingRelative(dpToPx(left), paddingTop, paddingEnd, paddingBottom)
fun View.setPaddingBottom(bottom: Int) = setPaddingRelative(paddingStart, paddingTop, paddingEnd, dpToPx(bottom))
fun View.setPaddingEnd(right: Int) = setPaddingRelative(paddingStart, paddingTop, dpToPx(right), paddingBottom)
fun View.setPaddingAll(padding: Int) = setPaddingDp(padding, padding, padding, padding)


// Omitted margins keep their current values
fun View.setMargins(
    left: Int = marginStart,
    top: Int = marginTop,
    right: Int = marginEnd,
    bottom: Int = marginBottom
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(left, top, right, bottom)
}

/**
 * Navigates only while the current destination is the one found for fromId, so a second tap that
 * arrives after the first navigation has already left fromId does nothing.
 */
fun NavController.navigateIfCurrent(@IdRes fromId: Int, @IdRes toId: Int) {
    if (currentDestination == findDestination(fromId)) navigate(toId)
}

fun View.setBackgroundColorRes(@ColorRes colorId: Int) =
    setBackgroundColor(context.getColorCompat(colorId))

fun View.setBackgroundTintColorRes(@ColorRes colorId: Int) =
    setBackgroundTintList(context.getColorStateList(colorId))

fun View.setBackgroundTintRes(@ColorRes colorId: Int) =
    setBackgroundTintList(context.getColorStateList(colorId))

/**
 * Unlike setInteractive, this leaves isFocusableInTouchMode unchanged.
 */
fun View.setClickableAndFocusable(isEnabled: Boolean) {
    isClickable = isEnabled
    isFocusable = isEnabled
}


fun View.setInteractive(isEnabled: Boolean) {
    isClickable = isEnabled
    isFocusableInTouchMode = isEnabled
    isFocusable = isEnabled
}

/**
 * Returns the InputMethodManager result, which is false when the request was not handled.
 */
fun View.showKeyboard(): Boolean =
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)

/**
 * Uses this view's window token, so the view must be attached to a window for the request to reach
 * the keyboard.
 */
fun View.hideKeyboard(): Boolean =
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

/**
 * Focus is cleared first so the view no longer holds input while the keyboard is hidden.
 */
fun View.clearFocusAndHideKeyboard() {
    clearFocus()
    hideKeyboard()
}

fun TextView.setTextColorRes(@ColorRes colorId: Int) = setTextColor(context.getColorCompat(colorId))
/**
 * Each side helper passes 0 for the other three sides, so it removes any compound drawable already
 * set there.
 */
fun TextView.setDrawableTop(@DrawableRes id: Int) = setCompoundDrawables(0, id, 0, 0)
fun TextView.setDrawableBottom(@DrawableRes id: Int) = setCompoundDrawables(0, 0, 0, id)
fun TextView.setDrawableStart(@DrawableRes id: Int) = setCompoundDrawables(id, 0, 0, 0)
fun TextView.setDrawableEnd(@DrawableRes id: Int) = setCompoundDrawables(0, 0, id, 0)
fun TextView.setDrawableRes(@DrawableRes id: Int) = setDrawableStart(id)

/** Shows the text, or the default when the text is null or empty. */
fun TextView.setTextOrDefault(value: String?, default: String = "") {
    text = if (value.isNullOrEmpty()) default else value
}

fun TextView.setTextRes(@StringRes resId: Int) {
    text = getString(resId)
}

fun ImageView.setImageTintRes(@ColorRes colorId: Int) {
    imageTintList = context.getColorStateList(colorId)
}

/**
 * Resolves the theme's windowBackground attribute and uses its resource id as this view's
 * background.
 */
fun View.setWindowBackground() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.windowBackground, outValue, true)
    try {
        setBackgroundResource(outValue.resourceId)
    } catch (e: Exception) {
        // If applying the id as a drawable throws, the same resource id is retried as a color
        // resource.
        setBackgroundColorRes(outValue.resourceId)
    }
}

/**
 * attachToRoot is false, so the view is inflated with this group's layout params but the caller
 * must add it.
 */
fun ViewGroup.inflateView(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, this, false)

/**
 * Multiplies by the screen density and rounds; with a density of 2.0 the factor is 2.0,
 * so 10 dp gives 20 px. The other three conversions use the same factor, so
 * converting back is close to, but not always exactly, the start value.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).roundToInt()
fun pxToDpFloat(px: Float): Float = px / Resources.getSystem().displayMetrics.density

/**
 * Same destination guard as navigateIfCurrent, with arguments passed to the target destination.
 */
fun NavController.navigateIfCurrentWithArgs(@IdRes fromId: Int, @IdRes toId: Int, args: Bundle?) {
    if (currentDestination == findDestination(fromId)) navigate(toId, args)
}


/**
 * The listener removes itself after its first call, so the callback runs once, on the first global
 * layout after registration.
 */
fun View.doOnNextLayout(onLayoutWasDrawn: (View) -> Unit) =
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            onLayoutWasDrawn(this@doOnNextLayout)
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })

/**
 * Setting this walks the whole child tree: nested groups recurse, progress bars are shown while
 * disabled and hidden with GONE otherwise, buttons and image buttons only lose clickability and
 * keep their enabled look, and every other child has its enabled state flipped.
 */
var ViewGroup.isDisabled: Boolean
    get() = !isEnabled
    set(value) {
        isEnabled = !value

        children.forEach { child ->
            when (child) {
                is ViewGroup -> child.isDisabled = value
                is ProgressBar -> child.visibility = if (value) View.VISIBLE else View.GONE
                is Button, is ImageButton -> child.isClickable = !value
                else -> child.isEnabled = !value
            }
        }
    }

/**
 * Registers a global layout listener that stays attached, so the callback runs on every layout
 * pass and may repeat with the same values.
 */
fun View.setKeyboardVisibilityListener(execute: (isOpen: Boolean, keyboardHeight: Int) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val r = Rect()
            getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.height
            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keyboardHeight = screenHeight - r.bottom
            // A gap taller than 15% of the root height counts as a keyboard; with a 2000 px root
            // and r.bottom at 1200, the gap is 800 px, above the 300 px threshold, so the callback
            // gets true and 800. Smaller gaps, such as a navigation bar, are reported as closed
            // with height 0.
            val isKeyboardShown = keyboardHeight > screenHeight * 0.15
            val isOpen = isKeyboardShown
            val height = if (isKeyboardShown) keyboardHeight else 0

            execute(isOpen, height)
        }
    })
}

fun View.getString(@StringRes resId: Int): String = context.getStringRes(resId)

/**
 * Parses the resolved string with FROM_HTML_MODE_LEGACY, so tags in the resource become spans in
 * the returned Spanned.
 */
fun View.getHtmlString(@StringRes id: Int): Spanned =
    this.getString(id).let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }


fun View.getQuantityString(@PluralsRes resId: Int, quantity: Int): String = context.getQuantityString(resId, quantity)

fun View.getPluralHtml(@PluralsRes resId: Int, quantity: Int): Spanned = context.getQuantityStringHtml(resId, quantity)


fun View.getFormattedString(@StringRes resId: Int, vararg formatArgs: Any) =
    context.getFormattedString(resId, *formatArgs)

fun View.getFormattedPluralString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any) =
    context.getQuantityString(resId, quantity, *formatArgs)

/**
 * Formats the arguments into the string first and parses HTML after, so markup inside the
 * arguments is parsed as well.
 */
fun View.getFormattedHtml(@StringRes resId: Int, vararg formatArgs: Any): Spanned =
    getFormattedString(resId, *formatArgs).let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }

fun View.getFormattedPluralHtml(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any) =
    context.getPluralHtml(resId, quantity, *formatArgs)

fun TextView.setFormattedString(@StringRes resId: Int, vararg formatArgs: Any) {
    text = getFormattedString(resId, *formatArgs)
}

/**
 * Formats with Context.getString and then parses the result as legacy HTML, unlike
 * setFormattedString, which assigns plain text.
 */
fun TextView.setFormattedText(@StringRes resId: Int, vararg formatArgs: Any) {
    text = context.getString(resId, *formatArgs).orEmpty().let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
}

fun TextView.setCompoundDrawables(
    @DrawableRes left: Int,
    @DrawableRes top: Int,
    @DrawableRes right: Int,
    @DrawableRes bottom: Int
) =
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

/**
 * The result of the script is ignored by the empty callback.
 */
fun WebView.evaluateScript(script: String) {
    evaluateJavascript(script) { }
}

/**
 * Reading the script file through readAssetFileText can throw IOException; the annotation makes this
 * visible to Java callers.
 */
@Throws(IOException::class)
fun WebView.evaluateScriptFromFile(fileName: String, callback: (String) -> Unit) {
    evaluateJavascript(context.readAssetFileText(fileName)) { callback(it) }
}

fun EditText.clearEditTextFocus() {
    clearFocus()
    this.hideKeyboard()
}

fun EditText.requestFocusAndShowKeyboard() {
    requestFocus()
    this.showKeyboard()
}

/**
 * Each lambda defaults to doing nothing, so a caller can pass only the stage it needs; the watcher
 * is returned so it can be removed later.
 */
fun EditText.addTextWatcher(
    beforeTextChanged: (CharSequence, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    onTextChanged: (CharSequence, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    afterTextChanged: (String) -> Unit = {}
): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // The lambdas take non-null text, so calls with null text are skipped.
            if (text != null) beforeTextChanged.invoke(text, start, before, count)
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (text != null) onTextChanged.invoke(text, start, before, count)
        }

        override fun afterTextChanged(text: Editable?) {
            afterTextChanged.invoke(text.toString())
        }
    }
    addTextChangedListener(watcher)
    return watcher
}

fun EditText.getTrimmedText(): String = text.toString().trim()

val EditText.textString: String
    get() = text.toString()

/**
 * An empty value clears the current Editable in place instead of setting a new one; otherwise the
 * text is set from a SpannableStringBuilder.
 */
fun EditText.setTextOrClear(value: String) = when {
    value.isEmpty() -> text.clear()
    else -> setText(SpannableStringBuilder(value))
}

fun <T> View.setOnClickListenerSimple(onClickListener: () -> T) =
    setOnClickListener { onClickListener() }

/**
 * Without throttle this behaves like a plain click listener; the lambda's return value is always
 * discarded.
 */
fun <T> View.setOnThrottledClickListener(throttle: Boolean = false, onClickListener: () -> T) =
    setOnClickListener {
        if (throttle) {
            // Ignores further clicks until the next frame
            isEnabled = false
            // Re-enables the view from the message queue, after the current click has been
            // handled.
            post { isEnabled = true }
        }
        onClickListener()
    }

fun AlertDialog.Builder.setFormattedTitle(
    @StringRes resId: Int,
    vararg formatArgs: Any
): AlertDialog.Builder = setTitle(context.getFormattedString(resId, *formatArgs))

fun AlertDialog.Builder.setFormattedMessage(
    @StringRes resId: Int,
    vararg formatArgs: Any
): AlertDialog.Builder = setMessage(context.getFormattedString(resId, *formatArgs))

/**
 * Only afterTextChanged is forwarded, as the full text converted to a String.
 */
fun EditText.addAfterTextWatcher(afterTextChanged: (String) -> Unit = {}): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(text: Editable?) {
            afterTextChanged.invoke(text.toString())
        }
    }
    addTextChangedListener(watcher)
    return watcher
}

fun <T> EditText.setOnEditorDoneListener(onDoneClick: (String) -> T) =
    setOnEditorActionCallback(EditorInfo.IME_ACTION_DONE, onDoneClick)

fun <T> EditText.setOnEditorSearchListener(onDoneClick: (String) -> T) =
    setOnEditorActionCallback(EditorInfo.IME_ACTION_SEARCH, onDoneClick)

/**
 * Returns true only for the matching action id, which consumes the event; other actions return
 * false so the editor keeps its default handling.
 */
fun <T> EditText.setOnEditorActionCallback(actionId: Int, onDoneClick: (String) -> T) =
    setOnEditorActionListener { _, editorActionId, _ ->
        if (editorActionId == actionId) {
            onDoneClick(text.toString())
            true
        } else {
            false
        }
    }

/** Finds the web links in a text, in the order they appear. */
object LinkExtractor {
    fun findLinks(text: String): List<String> {
        val matcher = android.util.Patterns.WEB_URL.matcher(text)
        val links = mutableListOf<String>()
        while (matcher.find()) links.add(matcher.group())
        return links
    }
}

/**
 * Wraps each link found by LinkExtractor.findLinks in underline, text-color and click spans. No
 * movement method is set here, and ClickableSpan receives clicks only when the TextView has one
 * such as LinkMovementMethod.
 */
fun TextView.setClickableLinks(
    text: String,
    onLinkClickListener: (String) -> Unit = { }
) {
    val linksList = LinkExtractor.findLinks(text)

    val spannableString = SpannableString(text)

    linksList.forEach { linkText ->
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onLinkClickListener(linkText)
            }
        }

        // Span ranges come from text.indexOf, so a link text that appears more than once is styled
        // and made clickable only at its first occurrence, and all duplicate entries land on that
        // same range.
        spannableString.apply {
            setSpan(
                UnderlineSpan(),
                text.indexOf(linkText),
                (text.indexOf(linkText) + linkText.length),
                0
            )

            // Colors the link with the view's current text color, so the underline is the only
            // visual cue.
            setSpan(
                ForegroundColorSpan(currentTextColor),
                text.indexOf(linkText),
                (text.indexOf(linkText) + linkText.length),
                0
            )

            setSpan(
                clickableSpan,
                text.indexOf(linkText),
                (text.indexOf(linkText) + linkText.length),
                0
            )
        }
    }

    this.text = spannableString
}

/**
 * getBackStackEntry throws when the destination is not on the back stack. If an entry exists, the
 * navigation pops up to and including it and then pushes a fresh one, so the destination never
 * appears twice.
 */
fun NavController.navigateSafely(@IdRes id: Int) {
    try {
        getBackStackEntry(id)
        navigate(id, null, NavOptions.Builder().run {
            setPopUpTo(id, true)
            build()
        })
    } catch (e: Exception) {
        // Reached when the destination is not on the back stack, or when the guarded navigate
        // itself throws; it then navigates normally.
        navigate(id)
    }
}

/**
 * The callback is registered and never unregistered, so it fires for every page change for the
 * pager's lifetime, including changes made in code.
 */
fun ViewPager2.setOnPageSelectedListener(onPageSelected: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onPageSelected.invoke(position)
        }
    })
}

val ListPopupWindow.isListViewShown: Boolean
    get() = listView?.isShown.orFalse()

/**
 * Shows errorRes on the layout whenever the edited text becomes empty and removes the error
 * otherwise. It runs only after a text change, so a field that starts out empty shows no error
 * until it is first edited.
 */
fun TextInputLayout.addErrorWatcher(editText: EditText, @StringRes errorRes: Int): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            error = if (s.isNullOrEmpty()) getString(errorRes) else null
            // Turning error mode off when text is present also removes the space reserved for the
            // error line.
            isErrorEnabled = s.isNullOrEmpty()
        }
    }
    // The watcher is attached to the given EditText rather than looked up from the layout, and is
    // returned so it can be removed later.
    editText.addTextChangedListener(watcher)
    return watcher
}
