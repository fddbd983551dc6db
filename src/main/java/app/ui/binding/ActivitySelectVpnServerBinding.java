/*
 * Binds the server selection screen: a back arrow, a title, a separator and a RecyclerView for the
 * list. The inflate overloads create the tree from activity_select_vpn_server and delegate to
 * bind. bind requires all four children and a ConstraintLayout root before it builds an instance.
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

public final class ActivitySelectVpnServerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowBack;

    @NonNull
    public final View separator;

    /**
     * Only the view reference is held here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public ActivitySelectVpnServerBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView backArrow,
                                          @NonNull View separator,
                                          @NonNull RecyclerView serverListRecyclerView,
                                          @NonNull TextView titleText) {
        this.rootView = rootView;
        this.arrowBack = backArrow;
        this.separator = separator;
        this.recyclerView = serverListRecyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectVpnServerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectVpnServerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // parent, when given, only supplies layout params during inflation; the explicit addView
        // below is what attaches, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_vpn_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectVpnServerBinding bind(@NonNull View rootView) {
        // The chain is short but follows the same rule: the id of the first missing view stays
        // here for the message, so if tv_title alone is missing, the message names it after the
        // other three were found.
        int id;
        id = R.id.arrow_back;
        ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
        if (backArrow != null) {
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator != null) {
                id = R.id.serverListRecyclerView;
                RecyclerView serverListRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (serverListRecyclerView != null) {
                    id = R.id.tv_title;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // Reached only when all four lookups succeeded; the cast fails with
                        // ClassCastException if the root element is not a ConstraintLayout.
                        return new ActivitySelectVpnServerBinding((ConstraintLayout) rootView,
                                backArrow, separator, serverListRecyclerView, titleText);
                    }
                }
            }
        }
        // Any failed check ends here, with getResourceName turning the numeric id into a readable
        // name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
