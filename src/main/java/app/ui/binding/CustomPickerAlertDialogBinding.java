/*
 * Binds the views of a dialog layout that holds a title, a NumberPicker, two separator views and a
 * pair of text-based yes and no actions. inflate builds the tree from custom_picker_alert_dialog,
 * and bind resolves six children by id before calling the constructor, so an instance from bind
 * always has all six set. The root is a ConstraintLayout, returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

public final class CustomPickerAlertDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * negativeButton is bound from dialog_btn_no and positiveButton from dialog_btn_yes; both are
     * TextViews rather than Button instances.
     */
    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final NumberPicker picker;

    @NonNull
    public final View separator;

    /**
     * Bound from separator1, while separator holds the view under the separator id, so the two
     * fields refer to distinct views.
     */
    @NonNull
    public final View secondSeparator;

    public CustomPickerAlertDialogBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextView negativeButton,
                                          @NonNull TextView positiveButton,
                                          @NonNull TextView dialogTitle,
                                          @NonNull NumberPicker picker,
                                          @NonNull View separator,
                                          @NonNull View secondSeparator) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.dialogTitle = dialogTitle;
        this.picker = picker;
        this.separator = separator;
        this.secondSeparator = secondSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomPickerAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPickerAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout's own root, then attaches
        // it by hand when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_picker_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPickerAlertDialogBinding bind(@NonNull View rootView) {
        // id records the lookup in progress; for example, with dialog_btn_no and dialog_btn_yes
        // present but dialog_title absent, the throw reports dialog_title, and picker is never
        // searched.
        int id;
        id = R.id.dialog_btn_no;
        TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
        if (negativeButton != null) {
            id = R.id.dialog_btn_yes;
            TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton != null) {
                id = R.id.dialog_title;
                TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
                if (dialogTitle != null) {
                    id = R.id.picker;
                    NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
                    if (picker != null) {
                        id = R.id.separator;
                        View separator = ViewBindings.findChildViewById(rootView, id);
                        if (separator != null) {
                            id = R.id.separator1;
                            View secondSeparator = ViewBindings.findChildViewById(rootView, id);
                            if (secondSeparator != null) {
                                // The cast to ConstraintLayout succeeds only if the layout's top
                                // element is one; otherwise a ClassCastException is thrown after
                                // all six children were found.
                                return new CustomPickerAlertDialogBinding((ConstraintLayout) rootView,
                                        negativeButton, positiveButton, dialogTitle, picker, separator, secondSeparator);
                            }
                        }
                    }
                }
            }
        }
        // Single exit for any missing child, naming it through getResourceName.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
