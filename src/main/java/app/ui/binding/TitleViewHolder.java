/*
 * Binds the item_server_of_list_title layout, whose whole view is one TextView, so bind only
 * checks and casts the root and looks up no children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravadex.app.R;

/**
 * The layout is a single TextView. titleText and getRoot return the same object.
 */
public final class TitleViewHolder implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView titleText;

    private TitleViewHolder(@NonNull TextView rootView, @NonNull TextView columnTitle) {
        this.rootView = rootView;
        this.titleText = columnTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleViewHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleViewHolder inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by addView below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_server_of_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleViewHolder bind(@NonNull View rootView) {
        // With no child lookups, this is bind's only null check, and it throws before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here; no missing-view message is
        // produced.
        TextView columnTitle = (TextView) rootView;
        return new TitleViewHolder((TextView) rootView, columnTitle);
    }
}
