/*
 * Holds direct references to every view of the premium screen layout, so callers reach them
 * through typed fields instead of repeated lookups. Callers either call inflate, which creates the
 * layout and hands the new root to bind, or call bind on a root they already have. bind resolves
 * each required ID under that root, builds the nested binding for the premium-active block, and
 * passes everything to the constructor. All references are final and set once, so a binding
 * matches one view tree for its whole life. A missing view stops construction with a
 * NullPointerException that names its ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the premium screen.
 */
public final class PremiumScreenBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    @NonNull public final ConstraintLayout btnBuy;
    @NonNull public final ConstraintLayout btnOpenSpecialOffer;
    @NonNull public final ConstraintLayout constraintLayout2;
    @NonNull public final ImageView promoImage;
    @NonNull public final LottieAnimationView premiumAnimation;
    /**
     * Nested binding over the included premium-active block. It is built from that block's root
     * view rather than stored as a plain view, so the block's own children are reached through it.
     */
    @NonNull public final PremiumIsActiveBinding premiumIsActivate;
    @NonNull public final NestedScrollView nestedScrollView;
    @NonNull public final TextView advantagesTitle;
    @NonNull public final TextView reviewTitle;
    @NonNull public final TextView title;
    @NonNull public final TextView tryForFreeText;
    /**
     * recyclerView and secondaryRecyclerView are looked up by the IDs recyclerView and
     * recyclerView1, in that order.
     */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RecyclerView secondaryRecyclerView;
    @NonNull public final RecyclerView advantagesRecycler;
    @NonNull public final RecyclerView reviewsRecycler;
    /**
     * separatorOne, separatorThird and separatorFourth map to the IDs separator, separator3 and
     * separator4. There is no field for a second separator.
     */
    @NonNull public final View separatorOne;
    @NonNull public final View separatorThird;
    @NonNull public final View separatorFourth;
    @NonNull public final TextView specialOfferTitle;
    @NonNull public final TextView tvTermsOfUse;
    @NonNull public final TextView unlockPerMonthText;
    @NonNull public final TextView cancelInfoText;
    /**
     * firstDivider and secondDivider map to the IDs view and view2.
     */
    @NonNull public final View view;
    @NonNull public final View view2;

    public PremiumScreenBinding(
            ConstraintLayout rootLayout,
            @NonNull ConstraintLayout buyButton,
            @NonNull ConstraintLayout openSpecialOfferButton,
            @NonNull ConstraintLayout specialOfferContainer,
            @NonNull ImageView promoImage,
            @NonNull LottieAnimationView switchAnimation,
            @NonNull PremiumIsActiveBinding premiumIsActivate,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView advantagesTitle,
            @NonNull TextView reviewTitle,
            @NonNull TextView title,
            @NonNull TextView sevenDayTrialText,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView secondaryRecyclerView,
            @NonNull RecyclerView advantagesRecycler,
            @NonNull RecyclerView reviewsRecycler,
            @NonNull View separatorOne,
            @NonNull View separatorThird,
            @NonNull View separatorFourth,
            @NonNull TextView specialOfferTitle,
            @NonNull TextView termsOfUseText,
            @NonNull TextView unlockPerMonthText,
            @NonNull TextView cancelInfoText,
            @NonNull View firstDivider,
            @NonNull View secondDivider
    ) {
        this.rootLayout = rootLayout;
                this.btnBuy = buyButton;
                this.btnOpenSpecialOffer = openSpecialOfferButton;
                this.constraintLayout2 = specialOfferContainer;
                this.promoImage = promoImage;
                this.premiumAnimation = switchAnimation;
                this.premiumIsActivate = premiumIsActivate;
                this.nestedScrollView = scrollView;
                this.advantagesTitle = advantagesTitle;
                this.reviewTitle = reviewTitle;
                this.title = title;
                this.tryForFreeText = sevenDayTrialText;
                this.recyclerView = recyclerView;
                this.secondaryRecyclerView = secondaryRecyclerView;
                this.advantagesRecycler = advantagesRecycler;
                this.reviewsRecycler = reviewsRecycler;
                this.separatorOne = separatorOne;
                this.separatorThird = separatorThird;
                this.separatorFourth = separatorFourth;
                this.specialOfferTitle = specialOfferTitle;
                this.tvTermsOfUse = termsOfUseText;
                this.unlockPerMonthText = unlockPerMonthText;
                this.cancelInfoText = cancelInfoText;
                this.view = firstDivider;
                this.view2 = secondDivider;
    }

    /**
     * Returns the same root that bind received, so placing it on screen shows exactly the views
     * these fields point at.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static PremiumScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent is still passed so that the root's
        // layout params are generated from it. Attaching is done afterwards by addView, which
        // means attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(com.bravadex.app.R.layout.fragment_premium_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound whether or not it was attached, because bind only looks beneath it.
        return bind(root);
    }

    @NonNull
    public static PremiumScreenBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it still names the
        // view that was not found. For example, if btn_buy is present but btn_open_special_offer
        // is absent, the exception names btn_open_special_offer and no later IDs are checked.
        int id;
        // Every null check breaks out of this labeled block to the error path below it. The return
        // inside the block is reached only when all lookups succeed.
        missing_id: {
        id = com.bravadex.app.R.id.btn_buy;
        final ConstraintLayout buyButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (buyButton == null) break missing_id;

        id = com.bravadex.app.R.id.btn_open_special_offer;
        final ConstraintLayout openSpecialOfferButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (openSpecialOfferButton == null) break missing_id;

        id = com.bravadex.app.R.id.constraintLayout2;
        final ConstraintLayout specialOfferContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (specialOfferContainer == null) break missing_id;

        id = com.bravadex.app.R.id.imageView2;
        final ImageView promoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (promoImage == null) break missing_id;

        id = com.bravadex.app.R.id.lavSwitch;
        final LottieAnimationView switchAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (switchAnimation == null) break missing_id;

        id = com.bravadex.app.R.id.layout_premium_is_activate;
        // Fetched as a plain View because only its subtree is needed. It must be non-null before
        // the nested binding is built from it, and any exception from that nested bind propagates
        // from here unchanged.
        final View layoutPremiumIsActivate = ViewBindings.findChildViewById(rootView, id);
        if (layoutPremiumIsActivate == null) break missing_id;
        final PremiumIsActiveBinding premiumIsActivate = PremiumIsActiveBinding.bind(layoutPremiumIsActivate);

        id = com.bravadex.app.R.id.nested_scroll_view;
        final NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) break missing_id;

        id = com.bravadex.app.R.id.premium_main_advantages_title;
        final TextView advantagesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (advantagesTitle == null) break missing_id;

        id = com.bravadex.app.R.id.premium_main_review_title;
        final TextView reviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (reviewTitle == null) break missing_id;

        id = com.bravadex.app.R.id.premium_title;
        final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) break missing_id;

        id = com.bravadex.app.R.id.premium_you_can_try_seven_day_for_free_text;
        final TextView sevenDayTrialText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (sevenDayTrialText == null) break missing_id;

        id = com.bravadex.app.R.id.recyclerView;
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) break missing_id;

        id = com.bravadex.app.R.id.recyclerView1;
        final RecyclerView secondaryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (secondaryRecyclerView == null) break missing_id;

        id = com.bravadex.app.R.id.recycler_view_of_advantages;
        final RecyclerView advantagesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (advantagesRecycler == null) break missing_id;

        id = com.bravadex.app.R.id.rv_of_review_of_users;
        final RecyclerView reviewsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (reviewsRecycler == null) break missing_id;

        id = com.bravadex.app.R.id.separator;
        final View separatorOne = ViewBindings.findChildViewById(rootView, id);
        if (separatorOne == null) break missing_id;

        id = com.bravadex.app.R.id.separator3;
        final View separatorThird = ViewBindings.findChildViewById(rootView, id);
        if (separatorThird == null) break missing_id;

        id = com.bravadex.app.R.id.separator4;
        final View separatorFourth = ViewBindings.findChildViewById(rootView, id);
        if (separatorFourth == null) break missing_id;

        id = com.bravadex.app.R.id.tv_special_offer_title;
        final TextView specialOfferTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (specialOfferTitle == null) break missing_id;

        id = com.bravadex.app.R.id.tv_terms_of_use;
        final TextView termsOfUseText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (termsOfUseText == null) break missing_id;

        id = com.bravadex.app.R.id.tv_unlock_soc_net_pay_per_month;
        final TextView unlockPerMonthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (unlockPerMonthText == null) break missing_id;

        id = com.bravadex.app.R.id.tv_you_can_cancel_it;
        final TextView cancelInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelInfoText == null) break missing_id;

        id = com.bravadex.app.R.id.view;
        final View firstDivider = ViewBindings.findChildViewById(rootView, id);
        if (firstDivider == null) break missing_id;

        id = com.bravadex.app.R.id.view2;
        final View secondDivider = ViewBindings.findChildViewById(rootView, id);
        if (secondDivider == null) break missing_id;

        // The root is cast to ConstraintLayout only here, after every child has been found. A root
        // of another type fails with ClassCastException rather than with the missing-ID message.
        return new PremiumScreenBinding((ConstraintLayout) rootView, buyButton, openSpecialOfferButton, specialOfferContainer, promoImage, switchAnimation, premiumIsActivate, scrollView, advantagesTitle, reviewTitle, title, sevenDayTrialText, recyclerView, secondaryRecyclerView, advantagesRecycler, reviewsRecycler, separatorOne, separatorThird, separatorFourth, specialOfferTitle, termsOfUseText, unlockPerMonthText, cancelInfoText, firstDivider, secondDivider);
        }
        // Turns the numeric ID left in id into its full resource name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
