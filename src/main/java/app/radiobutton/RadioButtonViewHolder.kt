/*
 * Wraps one radio-button layout. At construction, each direct child is bound to a field by its
 * tag, and assigning selected swaps the layout and indicator backgrounds between the active and
 * inactive drawables. Any child that fits no slot throws, so the layout may hold only the four
 * tagged text views and the indicator.
 */
package app.radiobutton

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

class RadioButtonViewHolder(
    val constraintLayout: ConstraintLayout,
    val radioButtonBackground: RadioButtonBackground
) {
    //Те должны содержаться во viewHolder
    var topLeftText: TextView? = null
    var topRightText: TextView? = null
    var bottomLeftText: TextView? = null
    var bottomRightText: TextView? = null
    var indicator: ImageView? = null

    init {
        // A TextView with an unknown tag, or any view other than the tagged indicator ImageView,
        // aborts construction. If two children share a tag, the last one wins.
        constraintLayout.children.forEach { view ->
            if (view is TextView) when (view.tag) {
                TAG_TOP_LEFT -> topLeftText = view
                TAG_TOP_RIGHT -> topRightText = view
                TAG_BOTTOM_LEFT -> bottomLeftText = view
                TAG_BOTTOM_RIGHT -> bottomRightText = view
                else -> throw Throwable(
                    "id of wrong element = ${view.id}\n\t-->\twrong tag(${view.tag}) of textView $view"
                )
            } else
                if (view is ImageView && view.tag == TAG_INDICATOR) indicator = view
                else throw Throwable(
                    "id of wrong element = ${view.id}\n\t-->\tcan't find this element $view"
                )
        }
    }

    /**
     * The initializer bypasses the setter, so backgrounds stay as inflated until the first
     * assignment. A missing indicator is simply skipped.
     */
    var selected: Boolean = false
        set(value) {
            if (value) {
                constraintLayout.background = radioButtonBackground.drawableOfActiveBackground
                indicator?.background = radioButtonBackground.drawableOfActiveIndicator
            } else {
                constraintLayout.background = radioButtonBackground.drawableOfInactiveBackground
                indicator?.background = radioButtonBackground.drawableOfInactiveIndicator
            }
            field = value
        }

    companion object {
        const val TAG_TOP_LEFT = "tvTopLeft"
        const val TAG_TOP_RIGHT = "tvTopRight"
        const val TAG_BOTTOM_LEFT = "tvBottomLeft"
        const val TAG_BOTTOM_RIGHT = "tvBottomRight"
        const val TAG_INDICATOR = "indicator"
    }
}
