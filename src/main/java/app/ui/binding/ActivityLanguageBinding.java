/*
 * Binds the language picker screen: inflate builds R.layout.activity_language, and bind looks up
 * the back arrow, the RecyclerView of languages and the title, all required, then returns them
 * with the ConstraintLayout root. A missing id ends bind with a NullPointerException naming it.
 * Nothing here sets an adapter or layout manager on the RecyclerView; it is only located.
 */
package app.ui.binding;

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

import com.bravadex.app.R;

public final class ActivityLanguageBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and exposed through getRoot.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowBack;

    @NonNull
    public final RecyclerView rvLanguages;

    @NonNull
    public final TextView tvTitle;

    public ActivityLanguageBinding(ConstraintLayout rootView,
                                   ImageView arrowBack,
                                   RecyclerView rvLanguages,
                                   TextView tvTitle) {
        this.rootView = rootView;
        this.arrowBack = arrowBack;
        this.rvLanguages = rvLanguages;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only provides layout params, and addView
        // attaches when asked, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Holds the id of the first required view that could not be found.
        int id;
        // The first lookup that returns null breaks out with id still set to its id. For example,
        // if rvLanguages is absent, arrow_back was found, id is R.id.rvLanguages, and tv_title is
        // never searched.
        missingId: {
            id = R.id.arrow_back;
            ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
            if (arrowBack == null) {
                break missingId;
            }

            id = R.id.rvLanguages;
            RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguages == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root; a layout whose root is not a ConstraintLayout throws
            // ClassCastException here instead of the missing-view exception.
            return new ActivityLanguageBinding((ConstraintLayout) rootView, arrowBack, rvLanguages,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
