/*
 * Gives typed access to the views of the code validation screen, whose root is a NestedScrollView.
 * Both inflate methods build the tree from fragment_validation_code and feed the root to bind.
 * bind resolves sixteen children by id in a fixed order and passes them to the constructor, and it
 * can also be called on a tree inflated elsewhere. The four EditTexts bound from verify_code_1 to
 * verify_code_4 are held as the separate fields codeDigit1 to codeDigit4, alongside a fifth
 * EditText bound from etFake. Each instance is tied to one inflated tree, and its final fields
 * never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

/**
 * getRoot hands out the NestedScrollView, a scroll container, while the ConstraintLayouts inside
 * it are reached through contentLayout and linearLayout.
 */
public final class FragmentValidationCodeBinding implements ViewBinding {
    public final NestedScrollView rootView;

    @NonNull
    public final ImageView arrowBack;

    @NonNull
    public final Button btnConfirm;

    /**
     * Bound from btn_send_new_code but typed as a TextView, so only TextView members are available
     * on it without a cast.
     */
    @NonNull
    public final TextView btnSendNewCode;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ImageView crossBtn;

    /**
     * Bound from etFake and required like every other view: if that id is absent, the whole bind
     * fails even when all four code fields exist.
     */
    @NonNull
    public final EditText fakeField;

    @NonNull
    public final ImageView imageView4;

    /**
     * Typed as ConstraintLayout; findChildViewById is generic, so if the view under linearLayout
     * is some other type, the assignment in bind throws ClassCastException rather than returning
     * null.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final TextView tvErrorWrongCode;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView titleText;

    /**
     * codeDigit1 through codeDigit4 come from verify_code_1 through verify_code_4 in that order,
     * so the number in each field name matches the suffix of its id.
     */
    @NonNull
    public final EditText verifyCode1;

    @NonNull
    public final EditText verifyCode2;

    @NonNull
    public final EditText verifyCode3;

    @NonNull
    public final EditText verifyCode4;

    /**
     * Stores the sixteen child views and the root exactly as given, without checking them; only
     * bind guarantees that none is null.
     */
    public FragmentValidationCodeBinding(@NonNull NestedScrollView rootView,
                                         @NonNull ImageView backArrow,
                                         @NonNull Button confirmButton,
                                         @NonNull TextView resendButton,
                                         @NonNull ConstraintLayout contentLayout,
                                         @NonNull ImageView crossButton,
                                         @NonNull EditText fakeField,
                                         @NonNull ImageView imageView4,
                                         @NonNull ConstraintLayout linearLayout,
                                         @NonNull TextView errorText,
                                         @NonNull TextView headerText,
                                         @NonNull TextView mainText,
                                         @NonNull TextView titleText,
                                         @NonNull EditText codeDigit1,
                                         @NonNull EditText codeDigit2,
                                         @NonNull EditText codeDigit3,
                                         @NonNull EditText codeDigit4) {
        this.rootView = rootView;
        this.arrowBack = backArrow;
        this.btnConfirm = confirmButton;
        this.btnSendNewCode = resendButton;
        this.cl = contentLayout;
        this.crossBtn = crossButton;
        this.fakeField = fakeField;
        this.imageView4 = imageView4;
        this.linearLayout = linearLayout;
        this.tvErrorWrongCode = errorText;
        this.headerText = headerText;
        this.bodyText = mainText;
        this.titleText = titleText;
        this.verifyCode1 = codeDigit1;
        this.verifyCode2 = codeDigit2;
        this.verifyCode3 = codeDigit3;
        this.verifyCode4 = codeDigit4;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentValidationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as the parent means nothing is attached and the root's layout attributes
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentValidationCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is false whatever the flag says, because with true LayoutInflater would
        // return the parent, and bind would then search under the parent and cast it to
        // NestedScrollView.
        View root = inflater.inflate(R.layout.fragment_validation_code, parent, false);
        // If attachToParent is true, parent has to be non-null for this addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentValidationCodeBinding bind(@NonNull View rootView) {
        // Tracks the id currently being resolved; with sixteen nested checks, the first null one
        // leaves its id here, so a missing verify_code_3 leaves R.id.verify_code_3, and
        // verify_code_4 is never looked up.
        int id;
        id = R.id.arrow_back;
        ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
        if (backArrow != null) {
            // Lookups run strictly in this order, so when several views are missing, only the
            // first one in the chain is reported.
            id = R.id.btn_confirm;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = R.id.btn_send_new_code;
                TextView resendButton = ViewBindings.findChildViewById(rootView, id);
                if (resendButton != null) {
                    id = R.id.cl;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = R.id.cross_btn;
                        ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
                        if (crossButton != null) {
                            id = R.id.etFake;
                            EditText fakeField = ViewBindings.findChildViewById(rootView, id);
                            if (fakeField != null) {
                                id = R.id.imageView4;
                                ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
                                if (imageView4 != null) {
                                    id = R.id.linearLayout;
                                    ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayout != null) {
                                        id = R.id.tv_error_wrong_code;
                                        TextView errorText = ViewBindings.findChildViewById(rootView, id);
                                        if (errorText != null) {
                                            id = R.id.tv_header;
                                            TextView headerText = ViewBindings.findChildViewById(rootView, id);
                                            if (headerText != null) {
                                                id = R.id.tv_text;
                                                TextView mainText = ViewBindings.findChildViewById(rootView, id);
                                                if (mainText != null) {
                                                    id = R.id.tv_title;
                                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                    if (titleText != null) {
                                                        // The four code fields are looked up last and in
                                                        // ascending order, and all four must be present
                                                        // before an instance is built.
                                                        id = R.id.verify_code_1;
                                                        EditText codeDigit1 = ViewBindings.findChildViewById(rootView, id);
                                                        if (codeDigit1 != null) {
                                                            id = R.id.verify_code_2;
                                                            EditText codeDigit2 = ViewBindings.findChildViewById(rootView, id);
                                                            if (codeDigit2 != null) {
                                                                id = R.id.verify_code_3;
                                                                EditText codeDigit3 = ViewBindings.findChildViewById(rootView, id);
                                                                if (codeDigit3 != null) {
                                                                    id = R.id.verify_code_4;
                                                                    EditText codeDigit4 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (codeDigit4 != null) {
                                                                        // The cast assumes the layout's root element is a
                                                                        // NestedScrollView; any other root type throws
                                                                        // ClassCastException here even though every child
                                                                        // was found.
                                                                        return new FragmentValidationCodeBinding((NestedScrollView) rootView,
                                                                                backArrow, confirmButton, resendButton, contentLayout,
                                                                                crossButton, fakeField, imageView4, linearLayout,
                                                                                errorText, headerText, mainText, titleText, codeDigit1,
                                                                                codeDigit2, codeDigit3, codeDigit4);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for all sixteen failed checks, where getResourceName makes the stored id
        // readable; callers that want to handle an incomplete layout must catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
