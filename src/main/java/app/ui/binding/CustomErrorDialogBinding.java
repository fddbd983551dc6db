/*
 * Binds the custom_error_dialog layout: an OK control, message and title text, and a separator
 * under a ConstraintLayout root. inflate creates the view tree and hands it to bind. bind resolves
 * the four children by ID in order and constructs the binding only when none is null; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

/**
 * Binding for the custom_error_dialog layout.
 */
public final class CustomErrorDialogBinding implements ViewBinding {
    /**
     * The inflated root {@link ConstraintLayout} of custom_error_dialog.xml
     */
    public final ConstraintLayout root;
    /**
     * The OK control is a TextView, not a Button, and is found by R.id.dialog_btn_ok.
     */
    @NonNull
    public final TextView okButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    /**
     * Kept as a plain View because bind does not cast it.
     */
    @NonNull
    public final View separator;

    /**
     * Assigns the views without checks; bind supplies them already verified as non-null.
     */
    public CustomErrorDialogBinding(ConstraintLayout root, TextView okButton, TextView messageText, TextView titleText, View separator) {
        this.root = root;
        this.okButton = okButton;
        this.messageText = messageText;
        this.titleText = titleText;
        this.separator = separator;
    }
    @NonNull
    public static CustomErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // The parent only informs the layout params here; attaching waits for the flag below.
        View root2 = inflater.inflate(R.layout.custom_error_dialog, root, false);
        if (attachToParent) {
            // When attachToParent is true, root must be non-null, since addView is called on it
            // directly.
            root.addView(root2);
        }
        return bind(root2);
    }
    @NonNull
    public static CustomErrorDialogBinding bind(@NonNull View root) {
        // id always holds the ID being resolved. A failure at dialog_title, for example, leaves id
        // as R.id.dialog_title for the message.
        int id = R.id.dialog_btn_ok;
        TextView dialogBTNButton = (TextView) ViewBindings.findChildViewById(root, id);
        if (dialogBTNButton != null) {
            id = R.id.dialog_message;
            TextView dialogMessage = (TextView) ViewBindings.findChildViewById(root, id);
            if (dialogMessage != null) {
                id = R.id.dialog_title;
                TextView dialogTitle = (TextView) ViewBindings.findChildViewById(root, id);
                if (dialogTitle != null) {
                    id = R.id.separator;
                    View separator = ViewBindings.findChildViewById(root, id);
                    if (separator != null) {
                        // Casting root requires the layout's top view to be a ConstraintLayout, or
                        // ClassCastException is thrown.
                        return new CustomErrorDialogBinding((ConstraintLayout) root, dialogBTNButton, dialogMessage, dialogTitle, separator);
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName renders the failed ID as
        // package:type/name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflate this binding using the passed layout inflater
     *
     * @param inflater The layout inflater used to inflate the binding with a null value as its parent root
     *
     * @return CustomErrorDialogBinding The binding instance with all the Views corresponding with
     *         'custom_error_dialog.xml' initialized
     */
    @NonNull
    public static CustomErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @return the inflated root view
     */
    @Override // ActivityBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

}
