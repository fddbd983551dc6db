/*
 * Binds the item_of_language layout to typed fields: a LinearLayout root with a radio button, a
 * title text and a separator. The inflate overloads inflate the layout and delegate to bind, which
 * looks up the three children by id and throws an exception naming the first one missing. Unlike
 * the other fields, llLanguage is not searched for, because it is the root view itself.
 */
package com.bravadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

public final class ItemOfLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, so code that changes llLanguage changes the root.
     */
    @NonNull
    public final LinearLayout llLanguage;

    @NonNull
    public final RadioButton rbLanguage;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView tvTitle;

    private ItemOfLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llLanguage, @NonNull RadioButton rbLanguage,
            @NonNull View separator, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llLanguage = llLanguage;
        this.rbLanguage = rbLanguage;
        this.separator = separator;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attachment happens through addView below, which then
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_of_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfLanguageBinding bind(@NonNull View rootView) {
        // Lookups run in order; the id of the first missing view is reported.
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a LinearLayout fails with
            // ClassCastException rather than the missing-view message, and no id is reported for
            // it.
            LinearLayout llLanguage = (LinearLayout) rootView;

            id = R.id.rbLanguage;
            RadioButton rbLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguage == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // If rbLanguage and separator resolve but this lookup returns null, the exception
            // names tvTitle.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemOfLanguageBinding((LinearLayout) rootView, llLanguage, rbLanguage,
                    separator, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
