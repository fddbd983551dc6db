/*
 * Supplies the rows of a dropdown built from a list of string pairs, and each row shows the pair's
 * second value. getView inflates a new row on every call, gives its text a
 * SpinnerItemTouchListener that knows the row's position and this adapter, and styles the last row
 * with its own background. The Filter is created once and then reused, and its results only
 * trigger a refresh of the same items.
 */
package com.bravadex.app.adapter.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.bravadex.app.R
import com.bravadex.app.base.custom_view.TipTopAutoCompleteTextView
import app.context.ext.getDrawableCompat

internal class SpinnerAdapter(
    @JvmField val context: Context,
    @JvmField val items: List<Pair<String, String>>,
    @JvmField val autoCompleteView: TipTopAutoCompleteTextView,
    @JvmField val itemClickListener: (Any?) -> Any?
) : BaseAdapter(), Filterable {

    /**
     * Left null until the first getFilter call, which then stores it so every later call returns
     * that same instance.
     */
    private var filter: Filter? = null

    /**
     * Returns the index itself rather than an element of items, so callers get back the position
     * they passed in.
     */
    override fun getItem(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * With an empty list this is zero, so getView is never asked for a row.
     */
    override fun getCount(): Int {
        return items.size
    }

    //use this method to filtering logics
    override fun getFilter(): Filter {
        if (filter == null) {
            filter = SpinnerFilter()
        }
        return filter!!
    }

    /**
     * Declared inner so publishResults can reach the outer adapter. performFiltering returns an
     * empty FilterResults, so the rows shown stay the full items list whatever the constraint.
     */
    internal inner class SpinnerFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.spinner_tip_top_item, parent, false)

        val textView = view.findViewById<TextView>(R.id.textView)

        // Built fresh for each row so the listener carries this row's position.
        val spinnerTouch = SpinnerItemTouchListener(
            textView,
            position,
            this
        )

        with(textView) {
            // For the pair ("a", "b") the row reads "b".
            text = items[position].second
            setOnTouchListener(spinnerTouch)
        }

        // With three items lastIndex is 2, so only row 2 gets the last-item background. With a
        // single item, row 0 gets it.
        if (position == items.lastIndex) {
            textView.background =
                context.getDrawableCompat(R.drawable.dinamic_my_spinner_last_item)
        } else {
            textView.background = context.getDrawableCompat(R.drawable.dinamic_my_spinner_item)
        }


        return view
    }

    companion object {
        internal const val DEFAULT_POSITION = 0
    }
}
