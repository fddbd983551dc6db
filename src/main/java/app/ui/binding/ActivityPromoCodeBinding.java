/*
 * Holds direct references to every view of the promo code screen, so callers reach them as fields
 * instead of doing repeated id lookups. Both inflate overloads build the view tree from
 * activity_promo_code and pass its root to bind. bind finds each required child by id and hands
 * them all to the constructor, and callers may also call bind on a tree they inflated themselves.
 * The nested promo-active section is wrapped in its own PromoCodeActiveBinding, so its inner views
 * are reached through promoActiveStatus. All fields are final and set once, so an instance stays
 * tied to one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

/**
 * getRoot returns rootView, a ConstraintLayout, so a host can attach or display the whole tree
 * through one reference.
 */
public final class ActivityPromoCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final Button activateButton;

    @NonNull
    public final EditText promocodeInput;
    @NonNull
    public final EditText promoInput;

    @NonNull
    public final ConstraintLayout fieldsLayout;

    @NonNull
    public final ImageView activeIcon;

    /**
     * Wraps the view found under layout_promo_code_is_active; the inner views of that section are
     * fields of this nested object, not of this class.
     */
    @NonNull
    public final PromoCodeActiveBinding promoActiveStatus;

    @NonNull
    public final TextView pasteText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView mainText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerView;

    /**
     * Only stores the references and does no lookups or checks, so building an instance directly
     * bypasses the missing-view check that bind performs.
     */
    public ActivityPromoCodeBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView backArrow,
                                    @NonNull Button activateButton,
                                    @NonNull EditText promoCodeField,
                                    @NonNull ConstraintLayout fieldsLayout,
                                    @NonNull ImageView activeIcon,
                                    @NonNull PromoCodeActiveBinding promoActiveStatus,
                                    @NonNull TextView pasteText,
                                    @NonNull TextView errorText,
                                    @NonNull TextView headerText,
                                    @NonNull TextView mainText,
                                    @NonNull TextView titleText,
                                    @NonNull View dividerView) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.activateButton = activateButton;
        this.promocodeInput = promoCodeField;
        this.promoInput = promoCodeField;
        this.fieldsLayout = fieldsLayout;
        this.activeIcon = activeIcon;
        this.promoActiveStatus = promoActiveStatus;
        this.pasteText = pasteText;
        this.errorText = errorText;
        this.headerText = headerText;
        this.mainText = mainText;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): with no parent, the root's layout attributes
     * are not resolved against any container, and the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false so that LayoutInflater returns the layout's own root rather
        // than the parent, which is the view bind expects; parent, when given, still supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
        // The manual attach needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPromoCodeBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the throw at the end reports the
        // view that failed; for example, if arrow_back and buttonActivate are found but
        // et_promo_code_field is not, id is R.id.et_promo_code_field when control falls through.
        int id;
        id = R.id.arrow_back;
        ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
        if (backArrow != null) {
            id = R.id.buttonActivate;
            Button activateButton = ViewBindings.findChildViewById(rootView, id);
            if (activateButton != null) {
                id = R.id.et_promo_code_field;
                EditText promoCodeField = ViewBindings.findChildViewById(rootView, id);
                if (promoCodeField != null) {
                    id = R.id.fields;
                    ConstraintLayout fieldsLayout = ViewBindings.findChildViewById(rootView, id);
                    if (fieldsLayout != null) {
                        id = R.id.imageView16;
                        ImageView activeIcon = ViewBindings.findChildViewById(rootView, id);
                        if (activeIcon != null) {
                            id = R.id.layout_promo_code_is_active;
                            // The included section is first found as a plain View, and only a
                            // non-null result is passed to PromoCodeActiveBinding.bind, so the
                            // include's presence is checked before its own contents are bound.
                            View promoActiveStatusView = ViewBindings.findChildViewById(rootView, id);
                            if (promoActiveStatusView != null) {
                                PromoCodeActiveBinding promoActiveStatus = PromoCodeActiveBinding.bind(promoActiveStatusView);
                                // Lookups resume only after the nested bind returns, so any
                                // exception from that section surfaces before the remaining views
                                // of this screen are checked.
                                id = R.id.text_view_paste;
                                TextView pasteText = ViewBindings.findChildViewById(rootView, id);
                                if (pasteText != null) {
                                    id = R.id.tv_error;
                                    TextView errorText = ViewBindings.findChildViewById(rootView, id);
                                    if (errorText != null) {
                                        id = R.id.tv_main_header;
                                        TextView headerText = ViewBindings.findChildViewById(rootView, id);
                                        if (headerText != null) {
                                            id = R.id.tv_main_text;
                                            TextView mainText = ViewBindings.findChildViewById(rootView, id);
                                            if (mainText != null) {
                                                id = R.id.tv_title;
                                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                if (titleText != null) {
                                                    id = R.id.view4;
                                                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (dividerView != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // the cast requires the layout's root element to be
                                                        // a ConstraintLayout, and any other root type fails
                                                        // here with ClassCastException rather than the
                                                        // missing-view message.
                                                        return new ActivityPromoCodeBinding((ConstraintLayout) rootView,
                                                                backArrow, activateButton, promoCodeField, fieldsLayout, activeIcon,
                                                                promoActiveStatus, pasteText, errorText, headerText, mainText,
                                                                titleText, dividerView);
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
        // Every failed null check falls through to this single throw, where getResourceName turns
        // the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
