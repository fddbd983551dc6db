/*
 * Binds the share dialog's layout. inflate builds the view tree from R.layout.dialog_share and
 * hands its root to bind. bind looks up eight required child views by id and stores them, with the
 * root, in final public fields. Callers use getRoot as the dialog's content and reach the title,
 * the OK button, the three social icons, their row, the separator and tvOther through those
 * fields. If the layout lacks any of these ids, bind fails with a NullPointerException naming the
 * first missing one, rather than failing later where the view is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

public final class DialogShareBinding implements ViewBinding {
    /**
     * The root of the inflated layout, also returned by getRoot; bind casts the view it receives
     * to ConstraintLayout, so a root of any other type never reaches this field.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView ivFacebook;

    @NonNull
    public final ImageView ivInstagram;

    @NonNull
    public final ImageView ivTwitter;

    @NonNull
    public final LinearLayout layoutSocials;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView tvOther;

    public DialogShareBinding(ConstraintLayout rootView, TextView btnOk,
                              TextView title, ImageView ivFacebook,
                              ImageView ivInstagram, ImageView ivTwitter,
                              LinearLayout layoutSocials, View separator,
                              TextView tvOther) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.title = title;
        this.ivFacebook = ivFacebook;
        this.ivInstagram = ivInstagram;
        this.ivTwitter = ivTwitter;
        this.layoutSocials = layoutSocials;
        this.separator = separator;
        this.tvOther = tvOther;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes have no container to resolve
        // against and the returned tree is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false even when attachToParent is true: a non-null parent only
        // supplies layout params here, and attaching is done by addView below. That means parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // Holds the id of the first required view that could not be found.
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the first view not found in declaration order; views after it are not checked.
        missingId: {
            id = R.id.dialog_btn_ok;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment; a view of the wrong class throws ClassCastException instead of counting
            // as missing.
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.ivFacebook;
            ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
            if (ivFacebook == null) {
                break missingId;
            }

            id = R.id.ivInstagram;
            ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
            if (ivInstagram == null) {
                break missingId;
            }

            id = R.id.ivTwitter;
            ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
            if (ivTwitter == null) {
                break missingId;
            }

            // The field layoutSocials is bound to id ll1, so renaming either side means updating
            // this lookup as well.
            id = R.id.ll1;
            LinearLayout layoutSocials = ViewBindings.findChildViewById(rootView, id);
            if (layoutSocials == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tvOther;
            TextView tvOther = ViewBindings.findChildViewById(rootView, id);
            if (tvOther == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new DialogShareBinding((ConstraintLayout) rootView, btnOk, title, ivFacebook,
                    ivInstagram, ivTwitter, layoutSocials, separator, tvOther);
        }
        // Reached only through a break. For example, if ivInstagram is absent, id is
        // R.id.ivInstagram and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
