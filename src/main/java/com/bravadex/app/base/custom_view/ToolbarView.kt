/*
 * Toolbar inflated from view_toolbar into this LinearLayout, exposing its inner background color
 * and a stored back-click callback.
 */
package com.bravadex.app.base.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.context.ext.setBackgroundColorRes
import com.bravadex.app.R
import kotlin.jvm.JvmOverloads

class ToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning a color resource recolors the inflated linear_layout child, which exists only
     * after init has run.
     */
    var parentLayoutBackground: Int = R.color.white
        //TODO need to ask how to change variable colorResId
        set(value) {field = value; findViewById<View>(R.id.linear_layout).setBackgroundColorRes(value)}

    var burgerMenuVisible = false

    private var onBackClick: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.view_toolbar, this)
    }

    /**
     * Replaces any earlier listener.
     */
    fun onBackClickListener(listener: () -> Unit) {
        onBackClick = listener
    }

}
