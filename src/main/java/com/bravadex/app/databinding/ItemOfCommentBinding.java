/*
 * Binds the item_of_comment layout's rating bar and two text views to typed fields, so callers
 * avoid repeated findViewById calls. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each child by id, in order, and either returns a complete binding or
 * throws an exception naming the first absent id.
 */
package com.bravadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

public final class ItemOfCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView userName;

    private ItemOfCommentBinding(@NonNull ConstraintLayout rootView, @NonNull RatingBar ratingBar,
            @NonNull TextView tvComment, @NonNull TextView userName) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.tvComment = tvComment;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater use its layout params while attachment is left to
        // addView. addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_of_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfCommentBinding bind(@NonNull View rootView) {
        // Lookups run in order; the id of the first missing view is reported.
        int id;
        // A null lookup skips the return. With ratingBar and tv_comment found but user_name
        // absent, id holds R.id.user_name when the exception is built.
        missingId: {
            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, and it is checked only after all three
            // children were found.
            return new ItemOfCommentBinding((ConstraintLayout) rootView, ratingBar, tvComment,
                    userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
