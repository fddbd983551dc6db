/*
 * Binds the protocols screen layout, holding its back arrow, its title and one list. It follows
 * the same inflate-then-bind path as the other bindings, and bind stops at the first ID it cannot
 * resolve, throwing a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the protocols screen.
 */
public final class ActivityProtocolsBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    @NonNull public final ImageView arrowBack;
    /**
     * Filled from the rvLanguages ID, the only list this binding holds.
     */
    @NonNull public final RecyclerView rvLanguages;
    @NonNull public final TextView tvTitle;

    public ActivityProtocolsBinding(
            ConstraintLayout rootLayout,
            @NonNull ImageView backButton,
            @NonNull RecyclerView languagesRecycler,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
                this.arrowBack = backButton;
                this.rvLanguages = languagesRecycler;
                this.tvTitle = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityProtocolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProtocolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(com.bravadex.app.R.layout.activity_protocols, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProtocolsBinding bind(@NonNull View rootView) {
        // Lookups run in the order arrow_back, rvLanguages, tv_title. If rvLanguages is absent, id
        // still holds it when the block is left, and that name goes into the exception.
        int id;
        missing_id: {
        id = com.bravadex.app.R.id.arrow_back;
        final ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) break missing_id;

        id = com.bravadex.app.R.id.rvLanguages;
        final RecyclerView languagesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (languagesRecycler == null) break missing_id;

        id = com.bravadex.app.R.id.tv_title;
        final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) break missing_id;

        // The root is cast to ConstraintLayout only after all three children are found, so a root
        // of the wrong type fails with ClassCastException.
        return new ActivityProtocolsBinding((ConstraintLayout) rootView, backButton, languagesRecycler, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
