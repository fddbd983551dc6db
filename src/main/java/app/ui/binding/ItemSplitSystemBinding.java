/*
 * Binds the views of the item_split_system layout to typed final fields: a check box, an image, a
 * name text, a separator and one further child view. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or hand an existing root straight to bind.
 * bind resolves each child by id and builds the instance only when all five are present; otherwise
 * it throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

public final class ItemSplitSystemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final View itemOfSplitSystem;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final View separator;

    /**
     * Holds the view found under R.id.tv_app_name. The constructor receives it as tvAppName and
     * stores it here under this shorter name.
     */
    @NonNull
    public final TextView tvName;

    private ItemSplitSystemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkBox, @NonNull View itemOfSplitSystem,
            @NonNull ImageView ivAppIcon, @NonNull View separator, @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.itemOfSplitSystem = itemOfSplitSystem;
        this.ivAppIcon = ivAppIcon;
        this.separator = separator;
        this.tvName = tvAppName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSplitSystemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater has nothing to derive layout params from, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSplitSystemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attachment is
        // always false here and done below with addView. When attachToParent is true, parent must
        // be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_split_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSplitSystemBinding bind(@NonNull View rootView) {
        // Lookups run in order; the id of the first missing view is reported.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried. For
        // example, if the check box is found but item_of_split_system is not, the message names
        // item_of_split_system and the later ids are never searched.
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.item_of_split_system;
            View itemOfSplitSystem = ViewBindings.findChildViewById(rootView, id);
            if (itemOfSplitSystem == null) {
                break missingId;
            }

            id = R.id.iv_app_icon;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Any other root type fails here
            // with ClassCastException, after all five lookups have succeeded.
            return new ItemSplitSystemBinding((ConstraintLayout) rootView, checkBox,
                    itemOfSplitSystem, ivAppIcon, separator, tvAppName);
        }
        // Reached only through a break. getResourceName gives the full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
