/*
 * Holds typed references to the views of the fragment_task_screen layout: two RecyclerViews, three
 * TextViews and the ConstraintLayout root. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up each child by ID in a fixed order and calls the constructor only
 * after all of them are found, so every instance has all six views present. A missing child stops
 * the lookup with a NullPointerException naming that ID, rather than producing a partly filled
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

/**
 * Binding for the fragment_task_screen layout.
 */
public final class TaskScreenBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    public final ConstraintLayout root;
    /**
     * The RecyclerView with the 'id=rv_available' tag in the layout file
     */
    @NonNull
    public final RecyclerView rvAvailable;
    /**
     * The RecyclerView using 'id=rv_done' in the layout file
     */
    @NonNull
    public final RecyclerView rvDone;
    /**
     * Looked up by R.id.tvAvailable, a camelCase ID, unlike the snake_case IDs of the
     * RecyclerViews.
     */
    @NonNull
    public final TextView tvSubtitle;
    /**
     * The TextView using id 'tvDone' in the layout file
     */
    @NonNull
    public final TextView tvDone;
    /**
     * Looked up by R.id.tv_title, which is the last of the five lookups in bind.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views as given, with no null checks of its own; only the bind path guarantees
     * that every argument is non-null.
     */
    public TaskScreenBinding(ConstraintLayout root, RecyclerView rvAvailable, RecyclerView rvDone, TextView tvAvailable, TextView tvDone, TextView tvTitle) {
        this.root = root;
        this.rvAvailable = rvAvailable;
        this.rvDone = rvDone;
        this.tvSubtitle = tvAvailable;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
    }

    /**
     * To inflate the {@link TaskScreenBinding}
     *
     * @param inflater  the inflater to use
     * @param root      the parent view group, may be null
     * @param attachToRoot whether to add the inflated view to the parent
     * @return TaskScreenBinding an instance of this implementation
     */
    @NonNull
    public static TaskScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed only so the inflater can build layout params for it. Attachment is
        // always false here and is done by hand below.
        View root2 = inflater.inflate(R.layout.fragment_task_screen, root, false);
        if (attachToRoot) {
            // When attachToRoot is true, root must be non-null, because addView is called on it
            // directly.
            root.addView(root2);
        }
        return bind(root2);
    }

    /**
     * Bind the necessary views from the given root node
     *
     * @param root the root view to look the child views up in
     * @return TaskScreenBinding the implementation of the TaskScreenBinding
     */
    @NonNull
    public static TaskScreenBinding bind(@NonNull View root) {
        // id always holds the ID currently being looked up, so when a lookup returns null the
        // exception below reports that view. For example, if rv_available and rv_done are found
        // but tvAvailable is not, id ends as R.id.tvAvailable.
        int id = R.id.rv_available;
        RecyclerView rVAvailable = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (rVAvailable != null) {
            id = R.id.rv_done;
            RecyclerView rVDone = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (rVDone != null) {
                id = R.id.tvAvailable;
                TextView tVAvailable = (TextView) ViewBindings.findChildViewById(root, id);
                if (tVAvailable != null) {
                    id = R.id.tvDone;
                    TextView tVDone = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tVDone != null) {
                        id = R.id.tv_title;
                        TextView tVTitle = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tVTitle != null) {
                            // Casting root assumes the layout's top view is a ConstraintLayout;
                            // any other type throws ClassCastException here.
                            return new TaskScreenBinding((ConstraintLayout) root, rVAvailable, rVDone, tVAvailable, tVDone, tVTitle);
                        }
                    }
                }
            }

        }
        // Reached only when a lookup returned null; getResourceName turns the failed ID into its
        // package:type/name form for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    /**
     * Inflate the layout without a parent
     *
     * @param inflater the given inflater
     * @return TaskScreenBinding the instance of this type
     */
    @NonNull
    public static TaskScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
