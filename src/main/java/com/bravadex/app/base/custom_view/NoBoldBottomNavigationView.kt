/*
 * Bottom navigation bar that supplies its own menu view, which creates item views overriding
 * setTextAppearanceActive, so the active label's typeface style follows the textStyle of the
 * active text appearance.
 */
package com.bravadex.app.base.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.navigation.NavigationBarMenuView
import kotlin.jvm.JvmOverloads

class NoBoldBottomNavigationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BottomNavigationView(
        context, attrs
) {
    /**
     * The suppression covers overriding the library's restricted menu view and item view
     * factories.
     */
    @SuppressLint("RestrictedApi")
    override fun createNavigationBarMenuView(context: Context): NavigationBarMenuView {
        return object : BottomNavigationMenuView(context) {

            override fun createNavigationBarItemView(context: Context): NavigationBarItemView {
                // Item view whose active label keeps the text style of the text appearance
                return object : BottomNavigationItemView(context) {

                    override fun setTextAppearanceActive(activeTextAppearance: Int) {
                        val largeLabel: TextView? = findViewById(R.id.navigation_bar_item_large_label_view)

                        // Super runs first so that the typeface set below is the last one applied.
                        super.setTextAppearanceActive(activeTextAppearance)

                        val typedArray = context.obtainStyledAttributes(activeTextAppearance, R.styleable.TextAppearance)

                        // Skipped when the item layout has no large label or the label has no
                        // typeface yet; the attributes are still recycled.
                        if (largeLabel != null && largeLabel.typeface != null) {
                            // An appearance without textStyle reads as 0 (Typeface.NORMAL), so the
                            // label is rebuilt non-bold; one that declares bold stays bold.
                            largeLabel.typeface = Typeface.create(
                                largeLabel.typeface,
                                typedArray.getInt(R.styleable.TextAppearance_android_textStyle, 0)
                            )
                        }

                        typedArray.recycle()
                    }
                }
            }
        }
    }
}
