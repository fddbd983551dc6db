/*
 * Drop-down field that cannot be typed into, swaps its background between an open-popup drawable
 * and a closed drawable, and carries a string tag that must be set before it is read.
 */
package com.bravadex.app.base.custom_view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.context.ext.getDrawableCompat
import com.bravadex.app.R
import kotlin.jvm.JvmOverloads

class TipTopAutoCompleteTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
): AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {


    //TODO Подумать, как сделать так, то бы данную переменную не было обязательно инициализировать

    var indexInArray: String? = null
        get() {
            // Reading before any assignment throws NullPointerException, so callers must set a
            // value first; null can never be stored.
            if (field != null) {
                return field
            } else {
                throw NullPointerException("You are can't get this variable when is null")
            }
        }
        set(value) {
            if (value == null) {
                throw NullPointerException("You are can't set null variable at this variable")
            }
            field = value
        }

    override fun isPopupShowing(): Boolean {
        // The background changes as a side effect every time the popup state is queried, whether
        // by the framework or by callers.
        super.isPopupShowing().let {
            when(it) {
                true -> background = context.getDrawableCompat(R.drawable.dinamic_my_spinner_first_item)
                false -> background = context.getDrawableCompat(R.drawable.edittext_code)
            }
            return it
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // TYPE_NULL keeps the soft keyboard away, so the user picks from the drop-down instead of
        // typing.
        inputType = InputType.TYPE_NULL

        // Restores the closed-state drawable once the popup is dismissed.
        setOnDismissListener {
            background = context.getDrawableCompat(
                R.drawable.edittext_code
            )
        }
    }
}
