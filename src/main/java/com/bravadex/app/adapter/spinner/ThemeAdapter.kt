/*
 * Backs the dropdown of a TipTopAutoCompleteTextView with a list of pairs, showing each pair's
 * second value and passing its first value to itemClick. Touching a row switches it to an active
 * background, and releasing writes its label into the text field, closes the dropdown and reports
 * the key. The filter never narrows the list.
 */
package com.bravadex.app.adapter.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import com.bravadex.app.R
import com.bravadex.app.base.custom_view.TipTopAutoCompleteTextView
import com.bravadex.app.util.drawable

class ThemeAdapter(
    private val context: Context,
    private var items: List<Pair<String, String>>,
    private val tvAutoComplete: TipTopAutoCompleteTextView,
    private val itemClick: (String) -> Unit,
) : BaseAdapter(), Filterable {

    override fun getCount(): Int = items.size

    /**
     * Returns the position itself, not the pair.
     */
    override fun getItem(position: Int): Int = position

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val listItem = LayoutInflater.from(context).inflate(
            R.layout.spinner_tip_top_item,
            parent,
            false
        )
        val textView = listItem.findViewById(R.id.textView) as TextView
        textView.text = items[position].second
        // Returning true consumes every touch event, so selection happens on ACTION_UP rather than
        // through the list's normal click handling.
        textView.setOnTouchListener { _, event ->
            if (textView is MaterialTextView) {
                // The last row gets its own drawables; with three items, only position 2 matches
                // lastIndex.
                if (position == items.lastIndex) {
                    textView.background =
                        drawable(context, R.drawable.my_spinner_last_item_active)
                } else {
                    textView.background = drawable(context, R.drawable.my_spinner_item_active)
                }
            }
            if (event.action == MotionEvent.ACTION_UP) {
                tvAutoComplete.setText(textView.text.toString())
                tvAutoComplete.dismissDropDown()
                itemClick(items[position].first)
            }
            true
        }

        // Sets the resting background on each bind, with the same last-row rule.
        if (position == items.lastIndex) {
            textView.background = drawable(context, R.drawable.dinamic_my_spinner_last_item)
        } else {
            textView.background = drawable(context, R.drawable.dinamic_my_spinner_item)
        }
        return listItem
    }

    private var mFilter: Filter? = null

    /**
     * The filter is created on first request and reused afterwards.
     */
    override fun getFilter(): android.widget.Filter {
        if (mFilter == null) {
            mFilter = CustomFilter()
        }
        return mFilter!!
    }

    private inner class CustomFilter : android.widget.Filter() {
        /**
         * Returns empty results and publishResults only calls notifyDataSetChanged, so typing
         * never hides any items.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }
}
