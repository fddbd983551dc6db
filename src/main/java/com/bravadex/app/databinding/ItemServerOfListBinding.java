/*
 * Binds the item_server_of_list layout to typed fields: a ConstraintLayout row with a flag image,
 * title, city name and status texts, a separator and a circle view. The inflate overloads inflate
 * the layout and then call bind. bind resolves six children by id in a fixed order and returns a
 * binding only if all are present. itemContainer is not looked up; it is the root itself, so
 * itemContainer and getRoot() return the same view.
 */
package com.bravadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

public final class ItemServerOfListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemCityName;

    /**
     * Identical to rootView. bind sets it from the root instead of finding it by id.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final ImageView itemFlagOfCountry;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView titleServerStatus;

    @NonNull
    public final View viewWhiteCircle;

    private ItemServerOfListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemCityName, @NonNull ConstraintLayout itemContainer,
            @NonNull ImageView itemFlagOfCountry, @NonNull TextView itemTitle,
            @NonNull View separator, @NonNull TextView titleServerStatus,
            @NonNull View viewWhiteCircle) {
        this.rootView = rootView;
        this.itemCityName = itemCityName;
        this.itemContainer = itemContainer;
        this.itemFlagOfCountry = itemFlagOfCountry;
        this.itemTitle = itemTitle;
        this.separator = separator;
        this.titleServerStatus = titleServerStatus;
        this.viewWhiteCircle = viewWhiteCircle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServerOfListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServerOfListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. When attachToParent is true, the root is attached
        // with addView, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_server_of_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServerOfListBinding bind(@NonNull View rootView) {
        // Lookups run in order; the id of the first missing view is reported.
        int id;
        missingId: {
            // item_city_name is searched first, so if it and later views are all missing, the
            // error names item_city_name.
            id = R.id.item_city_name;
            TextView itemCityName = ViewBindings.findChildViewById(rootView, id);
            if (itemCityName == null) {
                break missingId;
            }

            // This cast sits between lookups. A root that is not a ConstraintLayout but has the
            // city name view throws ClassCastException here, while one lacking that view reports
            // the missing id instead.
            ConstraintLayout itemContainer = (ConstraintLayout) rootView;

            id = R.id.item_flag_of_country;
            ImageView itemFlagOfCountry = ViewBindings.findChildViewById(rootView, id);
            if (itemFlagOfCountry == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.title_server_status;
            TextView titleServerStatus = ViewBindings.findChildViewById(rootView, id);
            if (titleServerStatus == null) {
                break missingId;
            }

            // A root missing only this view still runs the five earlier lookups before failing
            // with view_white_circle in the message.
            id = R.id.view_white_circle;
            View viewWhiteCircle = ViewBindings.findChildViewById(rootView, id);
            if (viewWhiteCircle == null) {
                break missingId;
            }

            return new ItemServerOfListBinding((ConstraintLayout) rootView, itemCityName,
                    itemContainer, itemFlagOfCountry, itemTitle, separator, titleServerStatus,
                    viewWhiteCircle);
        }
        // Reached only through a break, with id holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
