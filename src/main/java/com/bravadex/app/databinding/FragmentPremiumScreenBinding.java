/*
 * Gives typed access to the required views of the premium screen layout, including an included
 * sub-layout that is wrapped in its own PremiumIsActiveBinding. Both inflate overloads create the
 * tree from R.layout.fragment_premium_screen and delegate to bind. bind looks up twenty-four
 * children in a fixed order and stops at the first one that is missing. The private constructor
 * runs only after every lookup has succeeded, so each public field of a returned binding is
 * non-null. getRoot returns the top-level ConstraintLayout that all of them were found under.
 */
package com.bravadex.app.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import app.ui.binding.PremiumIsActiveBinding;
import com.bravadex.app.R;

public final class FragmentPremiumScreenBinding implements ViewBinding {
  /**
   * Top-level layout of the screen. Unlike the onboarding binding, there is no second public field
   * for it, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnBuy;

  @NonNull
  public final ConstraintLayout btnOpenSpecialOffer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView2;

  /**
   * A Lottie animation view. It is found the same way as the platform widgets, because the lookup
   * is generic in the type it returns.
   */
  @NonNull
  public final LottieAnimationView lavSwitch;

  /**
   * A nested binding rather than a View. Its inner views are reached through it, and its root is
   * the included view found under R.id.layout_premium_is_activate.
   */
  @NonNull
  public final PremiumIsActiveBinding layoutPremiumIsActivate;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView premiumMainAdvantagesTitle;

  @NonNull
  public final TextView premiumMainReviewTitle;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final TextView premiumYouCanTrySevenDayForFreeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerViewOfAdvantages;

  @NonNull
  public final RecyclerView rvOfReviewOfUsers;

  /**
   * Declared as plain View, like separator3, separator4, view and view2, so any view class placed
   * under this ID in the layout is accepted without a cast failure.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final TextView tvSpecialOfferTitle;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvUnlockSocNetPayPerMonth;

  @NonNull
  public final TextView tvYouCanCancelIt;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Called only from bind, after every lookup has passed. Many parameters share a type, so a
   * swapped pair of arguments would still compile and silently bind the wrong widget.
   */
  private FragmentPremiumScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnBuy, @NonNull ConstraintLayout btnOpenSpecialOffer,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView2,
      @NonNull LottieAnimationView lavSwitch,
      @NonNull PremiumIsActiveBinding layoutPremiumIsActivate,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView premiumMainAdvantagesTitle,
      @NonNull TextView premiumMainReviewTitle, @NonNull TextView premiumTitle,
      @NonNull TextView premiumYouCanTrySevenDayForFreeText, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerViewOfAdvantages,
      @NonNull RecyclerView rvOfReviewOfUsers, @NonNull View separator,
      @NonNull View separator3, @NonNull View separator4, @NonNull TextView tvSpecialOfferTitle,
      @NonNull TextView tvTermsOfUse, @NonNull TextView tvUnlockSocNetPayPerMonth,
      @NonNull TextView tvYouCanCancelIt, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnOpenSpecialOffer = btnOpenSpecialOffer;
    this.constraintLayout2 = constraintLayout2;
    this.imageView2 = imageView2;
    this.lavSwitch = lavSwitch;
    this.layoutPremiumIsActivate = layoutPremiumIsActivate;
    this.nestedScrollView = nestedScrollView;
    this.premiumMainAdvantagesTitle = premiumMainAdvantagesTitle;
    this.premiumMainReviewTitle = premiumMainReviewTitle;
    this.premiumTitle = premiumTitle;
    this.premiumYouCanTrySevenDayForFreeText = premiumYouCanTrySevenDayForFreeText;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.recyclerViewOfAdvantages = recyclerViewOfAdvantages;
    this.rvOfReviewOfUsers = rvOfReviewOfUsers;
    this.separator = separator;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.tvSpecialOfferTitle = tvSpecialOfferTitle;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvUnlockSocNetPayPerMonth = tvUnlockSocNetPayPerMonth;
    this.tvYouCanCancelIt = tvYouCanCancelIt;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the inflated root detached; the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the layout root comes back rather than the parent.
    // When attachToParent is true, the addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_premium_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumScreenBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing ID is reported.
    int id;
    // Labeled block: each failed lookup leaves id set to the ID being sought and jumps past the
    // return to the exception at the end. For example, if btn_buy is present but
    // btn_open_special_offer is not, id holds R.id.btn_open_special_offer when control reaches the
    // error path.
    missingId: {
      id = R.id.btn_buy;
      // The found view is cast to the declared type. A view of a different class under this ID
      // fails with ClassCastException rather than the missing-view message.
      ConstraintLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_open_special_offer;
      ConstraintLayout btnOpenSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSpecialOffer == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lavSwitch;
      LottieAnimationView lavSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lavSwitch == null) {
        break missingId;
      }

      id = R.id.layout_premium_is_activate;
      // Fetched as a plain View because it is not stored directly; the next step wraps it in its
      // own binding class.
      View layoutPremiumIsActivate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremiumIsActivate == null) {
        break missingId;
      }
      // The include is wrapped here, in the middle of the lookup sequence. Whatever
      // PremiumIsActiveBinding.bind does with it therefore happens before the remaining IDs of
      // this layout are checked.
      PremiumIsActiveBinding binding_layoutPremiumIsActivate = PremiumIsActiveBinding.bind(layoutPremiumIsActivate);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.premium_main_advantages_title;
      TextView premiumMainAdvantagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumMainAdvantagesTitle == null) {
        break missingId;
      }

      id = R.id.premium_main_review_title;
      TextView premiumMainReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumMainReviewTitle == null) {
        break missingId;
      }

      id = R.id.premium_title;
      TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.premium_you_can_try_seven_day_for_free_text;
      TextView premiumYouCanTrySevenDayForFreeText = ViewBindings.findChildViewById(rootView, id);
      if (premiumYouCanTrySevenDayForFreeText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view_of_advantages;
      RecyclerView recyclerViewOfAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOfAdvantages == null) {
        break missingId;
      }

      id = R.id.rv_of_review_of_users;
      RecyclerView rvOfReviewOfUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvOfReviewOfUsers == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.tv_special_offer_title;
      TextView tvSpecialOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOfferTitle == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_use;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tv_unlock_soc_net_pay_per_month;
      TextView tvUnlockSocNetPayPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockSocNetPayPerMonth == null) {
        break missingId;
      }

      id = R.id.tv_you_can_cancel_it;
      TextView tvYouCanCancelIt = ViewBindings.findChildViewById(rootView, id);
      if (tvYouCanCancelIt == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast without an ID check. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after all twenty-four lookups have succeeded. The
      // wrapped include binding is passed in place of its raw view.
      return new FragmentPremiumScreenBinding((ConstraintLayout) rootView, btnBuy,
          btnOpenSpecialOffer, constraintLayout2, imageView2, lavSwitch,
          binding_layoutPremiumIsActivate, nestedScrollView, premiumMainAdvantagesTitle,
          premiumMainReviewTitle, premiumTitle, premiumYouCanTrySevenDayForFreeText, recyclerView,
          recyclerView1, recyclerViewOfAdvantages, rvOfReviewOfUsers, separator, separator3,
          separator4, tvSpecialOfferTitle, tvTermsOfUse, tvUnlockSocNetPayPerMonth,
          tvYouCanCancelIt, view, view2);
    }
    // Only the first missing ID is named. Fixing it can expose the next missing view on the
    // following run, because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
