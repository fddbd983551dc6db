/*
 * Binds the layout_base_bottom_sheet_dialog layout to typed fields: a ConstraintLayout holding a
 * title, a message and two action buttons. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds the four children by id in order and throws an exception naming the
 * first one missing. bottomSheetDialogContainer is taken from the root itself, so it and getRoot()
 * are the same view.
 */
package com.bravadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

public final class LayoutBaseBottomSheetDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bottomDialogMessage;

    @NonNull
    public final TextView bottomDialogTitle;

    /**
     * Not found by id; bind assigns the root view here.
     */
    @NonNull
    public final ConstraintLayout bottomSheetDialogContainer;

    @NonNull
    public final Button firstActionButton;

    @NonNull
    public final Button secondActionButton;

    private LayoutBaseBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bottomDialogMessage, @NonNull TextView bottomDialogTitle,
            @NonNull ConstraintLayout bottomSheetDialogContainer,
            @NonNull Button firstActionButton, @NonNull Button secondActionButton) {
        this.rootView = rootView;
        this.bottomDialogMessage = bottomDialogMessage;
        this.bottomDialogTitle = bottomDialogTitle;
        this.bottomSheetDialogContainer = bottomSheetDialogContainer;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBaseBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBaseBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only. When attachToParent is true, addView attaches the
        // root, and parent must be non-null.
        View root = inflater.inflate(R.layout.layout_base_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBaseBottomSheetDialogBinding bind(@NonNull View rootView) {
        // Lookups run in order; the id of the first missing view is reported.
        int id;
        missingId: {
            // The message view is looked up before the title, so a layout lacking both reports
            // bottom_dialog_message.
            id = R.id.bottom_dialog_message;
            TextView bottomDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (bottomDialogMessage == null) {
                break missingId;
            }

            id = R.id.bottom_dialog_title;
            TextView bottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomDialogTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, but only after
            // the message and title lookups succeed.
            ConstraintLayout bottomSheetDialogContainer = (ConstraintLayout) rootView;

            id = R.id.first_action_button;
            Button firstActionButton = ViewBindings.findChildViewById(rootView, id);
            if (firstActionButton == null) {
                break missingId;
            }

            // Reached only when the first button exists. With it present and this one absent, the
            // message names second_action_button.
            id = R.id.second_action_button;
            Button secondActionButton = ViewBindings.findChildViewById(rootView, id);
            if (secondActionButton == null) {
                break missingId;
            }

            return new LayoutBaseBottomSheetDialogBinding((ConstraintLayout) rootView,
                    bottomDialogMessage, bottomDialogTitle, bottomSheetDialogContainer,
                    firstActionButton, secondActionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
