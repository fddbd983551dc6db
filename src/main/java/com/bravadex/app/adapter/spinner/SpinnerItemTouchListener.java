/*
 * Reacts to touches on one spinner drop-down row: each touch event paints the row with an active
 * background, and lifting the finger copies the row text into the adapter's auto-complete field,
 * closes the drop-down and hands the row's item to the adapter's click callback.
 */
package com.bravadex.app.adapter.spinner;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;
import com.bravadex.app.R;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import app.context.ext.ContextUtilsKt;

public final class SpinnerItemTouchListener implements View.OnTouchListener {
    public final TextView view;
    public final int position;
    public final SpinnerAdapter adapter;

    public SpinnerItemTouchListener(TextView view, int position, SpinnerAdapter adapter) {
        this.view = view;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View touchedView, MotionEvent event) {
        // This runs on every event, not just ACTION_DOWN, so the active background is set again on
        // each move; rows that are plain TextViews keep their background.
        if (view instanceof MaterialTextView) {
            // The last item uses its own background with rounded bottom corners
            if (position == CollectionsKt.getLastIndex(adapter.items)) {
                ((MaterialTextView) view).setBackground(
                        ContextUtilsKt.getDrawableCompat(
                                adapter.context,
                                R.drawable.my_spinner_last_item_active
                        )
                );
            } else {
                ((MaterialTextView) view).setBackground(
                        ContextUtilsKt.getDrawableCompat(
                                adapter.context,
                                R.drawable.my_spinner_item_active
                        )
                );
            }
        }
        // Only a lift selects the row; a cancelled gesture leaves the active background in place
        // but selects nothing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adapter.autoCompleteView.setText(view.getText().toString());
            adapter.autoCompleteView.dismissDropDown();
            // Items are Pair entries and only the first component is passed on; a non-Pair entry
            // would throw ClassCastException.
            Object item = ((Pair) adapter.items.get(position)).getFirst();
            adapter.itemClickListener.invoke(item);
        }
        // Returning true consumes every event, so the row's own click handling never sees the
        // gesture.
        return true;
    }
}
