/*
 * Binds the item_container_onboarding layout. inflate builds the layout with the inflater and
 * hands its root to bind. bind finds six children by resource ID and only then calls the private
 * constructor. A missing child stops bind with a NullPointerException naming that ID, so a built
 * binding never holds null views. The root must be a ConstraintLayout, and getRoot and rootOfItem
 * both return it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bravadex.app.R;

public final class OnboardingContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    /**
     * Filled from the ivPlug ID; lottieView likewise comes from lavSwitch, so the field names do
     * not match the IDs.
     */
    @NonNull
    public final ImageView plugImage;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView onboardingText;

    @NonNull
    public final TextView onboardingTitle;

    /**
     * The same object as rootView: bind casts the one root view once for each of the two fields.
     */
    @NonNull
    public final ConstraintLayout rootOfItem;

    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * Only bind calls this, with each argument already checked non-null; the constructor stores
     * them without checks.
     */
    private OnboardingContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull ImageView ivPlug,
            @NonNull LottieAnimationView lavSwitch, @NonNull TextView onboardingText,
            @NonNull TextView onboardingTitle, @NonNull ConstraintLayout rootOfItem,
            @NonNull ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.plugImage = ivPlug;
        this.lottieView = lavSwitch;
        this.onboardingText = onboardingText;
        this.onboardingTitle = onboardingTitle;
        this.rootOfItem = rootOfItem;
        this.viewFlipper = viewFlipper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout is inflated without layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. Attachment is done by addView below,
        // which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_container_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingContainerBinding bind(@NonNull View rootView) {
        // Lookups run in order; the id of the first missing view is reported.
        int id;
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivPlug;
            ImageView ivPlug = ViewBindings.findChildViewById(rootView, id);
            if (ivPlug == null) {
                break missingId;
            }

            id = R.id.lavSwitch;
            LottieAnimationView lavSwitch = ViewBindings.findChildViewById(rootView, id);
            if (lavSwitch == null) {
                break missingId;
            }

            id = R.id.onboarding_text;
            TextView onboardingText = ViewBindings.findChildViewById(rootView, id);
            if (onboardingText == null) {
                break missingId;
            }

            id = R.id.onboarding_title;
            TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
            if (onboardingTitle == null) {
                break missingId;
            }

            // This cast runs before the viewFlipper lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException even when viewFlipper is missing.
            ConstraintLayout rootOfItem = (ConstraintLayout) rootView;

            id = R.id.viewFlipper;
            ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }

            return new OnboardingContainerBinding((ConstraintLayout) rootView, guideline,
                    ivPlug, lavSwitch, onboardingText, onboardingTitle, rootOfItem, viewFlipper);
        }
        // Reached only through a break, when id still holds the failed lookup. For example, with
        // guideline and ivPlug found but lavSwitch missing, id is R.id.lavSwitch, and
        // getResourceName gives it in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
