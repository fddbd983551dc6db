/*
 * Wraps a ConstraintLayout so it acts as a radio button whose look depends on its checked state.
 * At construction, the init block scans the layout's children once. It stores the four corner text
 * views and the indicator image by their tags, and throws on any child it cannot place. After
 * that, setting isChecked swaps the layout and indicator backgrounds between the active and
 * inactive drawables held in RadioButtonBackground.
 */
package com.bravadex.app.adapter.premium_radio_button

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

class PremiumRadioButton(
    val constraintLayout: ConstraintLayout,
    val radioButtonBackground: RadioButtonBackground
) {

    companion object{
        const val TAG_TOP_LEFT = "tvTopLeft"
        const val TAG_TOP_RIGHT = "tvTopRight"
        const val TAG_BOTTOM_LEFT = "tvBottomLeft"
        const val TAG_BOTTOM_RIGHT = "tvBottomRight"
        const val TAG_INDICATOR = "indicator"
    }
    var tvTopLeft: TextView? = null
    var tvTopRight: TextView? = null
    var tvBottomLeft: TextView? = null
    var tvBottomRight: TextView? = null
    var ivIndicatorOfRadioButton: ImageView? = null

    // Every child of the layout must be a known element identified by its tag
    init {
        // A missing tag only leaves its field null. A repeated tag lets the later child overwrite
        // the earlier one. Subclasses of TextView also take the TextView branch.
        constraintLayout.children.forEach {
            when(it){
                is TextView -> {
                    when(it.tag){
                        TAG_TOP_LEFT -> tvTopLeft = it
                        TAG_TOP_RIGHT -> tvTopRight = it
                        TAG_BOTTOM_LEFT -> tvBottomLeft = it
                        TAG_BOTTOM_RIGHT -> tvBottomRight = it
                        else -> throw Throwable("id of wrong element = ${it.id}\n\t-->\twrong tag(${it.tag}) of textView $it")
                    }
                }
                is ImageView -> {
                    // Any ImageView not tagged as the indicator throws, just like an unknown
                    // TextView.
                    if (it.tag == TAG_INDICATOR)
                        ivIndicatorOfRadioButton = it
                    else
                        throw Throwable("id of wrong element = ${it.id}\n\t-->\tcan't find this element $it")
                }
                else -> throw Throwable("id of wrong element = ${it.id}\n\t-->\tcan't find this element $it")
            }

        }
    }

    private var _checked = false
    var isChecked: Boolean
        set(value) {
            // Drawables are reapplied on every assignment, even when the value has not changed.
            when{
                value -> setActiveState()
                value.not() -> setInactiveState()
            }
            _checked = value
        }
        get() = _checked

    private fun setActiveState(){
        constraintLayout.background = radioButtonBackground.drawableOfActiveBackground
        // If no child was tagged as the indicator, only the layout background changes.
        ivIndicatorOfRadioButton?.background = radioButtonBackground.drawableOfActiveIndicator

    }
    private fun setInactiveState(){
        constraintLayout.background = radioButtonBackground.drawableOfInactiveBackground
        ivIndicatorOfRadioButton?.background = radioButtonBackground.drawableOfInactiveIndicator
    }
}
