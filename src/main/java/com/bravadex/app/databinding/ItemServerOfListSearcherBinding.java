/*
 * Binds the item_server_of_list_searcher layout's two EditText children, etFake and etFindItem, to
 * typed fields under a ConstraintLayout root. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves etFake, then et_find_item, and throws an exception naming the
 * first one that is absent.
 */
package com.bravadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

public final class ItemServerOfListSearcherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etFake;

    @NonNull
    public final EditText etFindItem;

    private ItemServerOfListSearcherBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etFake, @NonNull EditText etFindItem) {
        this.rootView = rootView;
        this.etFake = etFake;
        this.etFindItem = etFindItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServerOfListSearcherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServerOfListSearcherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root; addView does it afterwards, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_server_of_list_searcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServerOfListSearcherBinding bind(@NonNull View rootView) {
        // Lookups run in order; the id of the first missing view is reported.
        int id;
        missingId: {
            id = R.id.etFake;
            EditText etFake = ViewBindings.findChildViewById(rootView, id);
            if (etFake == null) {
                break missingId;
            }

            // Runs only if etFake was found, so when both are missing, only etFake is named.
            id = R.id.et_find_item;
            EditText etFindItem = ViewBindings.findChildViewById(rootView, id);
            if (etFindItem == null) {
                break missingId;
            }

            // The root cast happens last, so a wrongly typed root shows up as ClassCastException
            // only once both edit texts exist.
            return new ItemServerOfListSearcherBinding((ConstraintLayout) rootView, etFake,
                    etFindItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
