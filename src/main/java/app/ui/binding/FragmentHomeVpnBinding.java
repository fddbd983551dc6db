/*
 * Binds the home VPN screen's layout, R.layout.fragment_home_vpn, into one holder of twenty-three
 * child views plus the root. inflate creates the tree and passes its root to bind. bind looks up
 * each view by id in a fixed order and stops at the first required view that is missing. ic_arrow
 * alone is optional and may be null. rootContainer is not looked up at all but is the root itself,
 * so rootView and rootContainer point to the same ConstraintLayout. Callers reach each view
 * through the public fields after a successful bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bravadex.app.R;

public final class FragmentHomeVpnBinding implements ViewBinding {
    /**
     * Same object as rootContainer; both come from the view passed to bind.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btnChangeLocation;

    @NonNull
    public final ConstraintLayout btnSelectOnlySocial;

    @NonNull
    public final TextView cancelBtn;

    /**
     * Not a child lookup: bind assigns the cast root here, so this field and rootView always refer
     * to one view.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final ImageView crossBtn;

    /**
     * The only nullable view, because bind does not require ic_arrow; callers must null-check it
     * before use.
     */
    @Nullable
    public final ImageView icArrow;

    /**
     * Bound to id imageView2; likewise imageViewThree maps to imageView3 and imageViewEight to
     * imageView8. The spelled-out field names therefore do not match the ids when you search the
     * layout.
     */
    @NonNull
    public final ImageView imageViewTwo;

    @NonNull
    public final ImageView imageViewThree;

    @NonNull
    public final ImageView imageViewEight;

    @NonNull
    public final ImageView itemFlagOfCountry;

    @NonNull
    public final ImageView ivQuestionMark;

    @NonNull
    public final ImageView ivTiptopLogo;

    @NonNull
    public final LottieAnimationView lavSwitch;

    @NonNull
    public final ConstraintLayout promptFreePremium;

    @NonNull
    public final TextView selectedServerTitle;

    @NonNull
    public final TextView serverTextView;

    @NonNull
    public final SwitchCompat switcherUseVpnOnlyForSocialMedia;

    @NonNull
    public final EditText testField;

    @NonNull
    public final TextView tvBanner;

    @NonNull
    public final TextView tvBannerDescription;

    @NonNull
    public final TextView tvConnectionStatus;

    @NonNull
    public final TextView tvOnlySocialNetwork;

    @NonNull
    public final TextView tvTimeOfConnection;

    @NonNull
    public final View viewWhiteCircle;

    /**
     * Arguments are stored in the order given, and many share a type (several ConstraintLayout,
     * ImageView and TextView parameters). A swapped pair in the call still compiles but binds the
     * wrong view to a field.
     */
    public FragmentHomeVpnBinding(ConstraintLayout rootView,
                                  ConstraintLayout btnChangeLocation,
                                  ConstraintLayout btnSelectOnlySocial,
                                  TextView cancelBtn,
                                  ConstraintLayout rootContainer,
                                  ImageView crossBtn, ImageView icArrow,
                                  ImageView imageViewTwo,
                                  ImageView imageViewThree,
                                  ImageView imageViewEight,
                                  ImageView itemFlagOfCountry,
                                  ImageView ivQuestionMark,
                                  ImageView ivTiptopLogo,
                                  LottieAnimationView lavSwitch,
                                  ConstraintLayout promptFreePremium,
                                  TextView selectedServerTitle,
                                  TextView serverTextView,
                                  SwitchCompat switcherUseVpnOnlyForSocialMedia,
                                  EditText testField,
                                  TextView tvBanner,
                                  TextView tvBannerDescription,
                                  TextView tvConnectionStatus,
                                  TextView tvOnlySocialNetwork,
                                  TextView tvTimeOfConnection,
                                  View viewWhiteCircle) {
        this.rootView = rootView;
        this.btnChangeLocation = btnChangeLocation;
        this.btnSelectOnlySocial = btnSelectOnlySocial;
        this.cancelBtn = cancelBtn;
        this.rootContainer = rootContainer;
        this.crossBtn = crossBtn;
        this.icArrow = icArrow;
        this.imageViewTwo = imageViewTwo;
        this.imageViewThree = imageViewThree;
        this.imageViewEight = imageViewEight;
        this.itemFlagOfCountry = itemFlagOfCountry;
        this.ivQuestionMark = ivQuestionMark;
        this.ivTiptopLogo = ivTiptopLogo;
        this.lavSwitch = lavSwitch;
        this.promptFreePremium = promptFreePremium;
        this.selectedServerTitle = selectedServerTitle;
        this.serverTextView = serverTextView;
        this.switcherUseVpnOnlyForSocialMedia = switcherUseVpnOnlyForSocialMedia;
        this.testField = testField;
        this.tvBanner = tvBanner;
        this.tvBannerDescription = tvBannerDescription;
        this.tvConnectionStatus = tvConnectionStatus;
        this.tvOnlySocialNetwork = tvOnlySocialNetwork;
        this.tvTimeOfConnection = tvTimeOfConnection;
        this.viewWhiteCircle = viewWhiteCircle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeVpnBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the tree comes back detached and its root's layout_ attributes are not
        // resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeVpnBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent only supplies layout params. When
        // attachToParent is true, addView attaches the root, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_home_vpn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeVpnBinding bind(@NonNull View rootView) {
        // Holds the id of the first required view that could not be found.
        int id;
        // Every required lookup first stores its id, so a break leaves id naming the view that
        // failed. For example, if cross_btn is present but imageView2 is absent, id ends as
        // R.id.imageView2, the exception names it, and the views after it are never searched.
        missingId: {
            id = R.id.btn_change_location;
            // findChildViewById is generic, so each result is cast to the declared type on
            // assignment; a view of a mismatched class throws ClassCastException rather than
            // counting as missing.
            ConstraintLayout btnChangeLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeLocation == null) {
                break missingId;
            }

            id = R.id.btn_select_only_social;
            ConstraintLayout btnSelectOnlySocial = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectOnlySocial == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            // The root needs no lookup. The cast throws ClassCastException if the root is not a
            // ConstraintLayout, and since it runs after the cancel_btn check, this error takes
            // precedence over any missing view checked later.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.cross_btn;
            ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
            if (crossBtn == null) {
                break missingId;
            }

            // ic_arrow is optional in this layout, so a missing view is allowed
            ImageView icArrow = ViewBindings.findChildViewById(rootView, R.id.ic_arrow);

            // id still holds R.id.cross_btn at this point, because the optional ic_arrow lookup
            // passes its id directly and never breaks; this line moves id on to imageView2.
            id = R.id.imageView2;
            ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTwo == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
            if (imageViewThree == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageViewEight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEight == null) {
                break missingId;
            }

            id = R.id.item_flag_of_country;
            ImageView itemFlagOfCountry = ViewBindings.findChildViewById(rootView, id);
            if (itemFlagOfCountry == null) {
                break missingId;
            }

            id = R.id.iv_question_mark;
            ImageView ivQuestionMark = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestionMark == null) {
                break missingId;
            }

            id = R.id.iv_tiptop_logo;
            ImageView ivTiptopLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivTiptopLogo == null) {
                break missingId;
            }

            id = R.id.lavSwitch;
            // As with every lookup, the view with this id must be a LottieAnimationView or a
            // subclass, or the assignment throws ClassCastException.
            LottieAnimationView lavSwitch = ViewBindings.findChildViewById(rootView, id);
            if (lavSwitch == null) {
                break missingId;
            }

            id = R.id.prompt_free_premium;
            ConstraintLayout promptFreePremium = ViewBindings.findChildViewById(rootView, id);
            if (promptFreePremium == null) {
                break missingId;
            }

            id = R.id.selectedServerTitle;
            TextView selectedServerTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectedServerTitle == null) {
                break missingId;
            }

            id = R.id.serverTextView;
            TextView serverTextView = ViewBindings.findChildViewById(rootView, id);
            if (serverTextView == null) {
                break missingId;
            }

            id = R.id.switcher_use_vpn_only_for_social_media;
            // The id is snake_case and the field is camel-cased from it, so renaming the id in the
            // layout requires renaming it here.
            SwitchCompat switcherUseVpnOnlyForSocialMedia = ViewBindings.findChildViewById(rootView, id);
            if (switcherUseVpnOnlyForSocialMedia == null) {
                break missingId;
            }

            id = R.id.testField;
            EditText testField = ViewBindings.findChildViewById(rootView, id);
            if (testField == null) {
                break missingId;
            }

            id = R.id.tv_banner;
            TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
            if (tvBanner == null) {
                break missingId;
            }

            id = R.id.tv_banner_description;
            TextView tvBannerDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerDescription == null) {
                break missingId;
            }

            id = R.id.tv_connection_status;
            TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectionStatus == null) {
                break missingId;
            }

            id = R.id.tv_only_social_network;
            TextView tvOnlySocialNetwork = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlySocialNetwork == null) {
                break missingId;
            }

            id = R.id.tv_time_of_connection;
            TextView tvTimeOfConnection = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeOfConnection == null) {
                break missingId;
            }

            id = R.id.view_white_circle;
            View viewWhiteCircle = ViewBindings.findChildViewById(rootView, id);
            if (viewWhiteCircle == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as rootContainer. icArrow may be null
            // here; every other argument has passed its null check.
            return new FragmentHomeVpnBinding((ConstraintLayout) rootView, btnChangeLocation,
                    btnSelectOnlySocial, cancelBtn, rootContainer, crossBtn, icArrow, imageViewTwo,
                    imageViewThree, imageViewEight, itemFlagOfCountry, ivQuestionMark, ivTiptopLogo,
                    lavSwitch, promptFreePremium, selectedServerTitle, serverTextView,
                    switcherUseVpnOnlyForSocialMedia, testField, tvBanner, tvBannerDescription,
                    tvConnectionStatus, tvOnlySocialNetwork, tvTimeOfConnection, viewWhiteCircle);
        }
        // Reached only through a break. getResourceName turns the failing numeric id into a
        // readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
