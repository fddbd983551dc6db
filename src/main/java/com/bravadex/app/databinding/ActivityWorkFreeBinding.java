/*
 * Binds the views of the activity_work_free layout into typed, final fields so callers can reach
 * them without their own findViewById calls. Callers either inflate the layout through one of the
 * two inflate methods or hand an already-inflated tree to bind. Both paths end in bind, which
 * looks up every required child by id and only then calls the private constructor. A binding
 * therefore exists only when all twenty-three child views were found and the root is a
 * LinearLayout. The fields are assigned once and refer to the same view objects that live in the
 * hierarchy.
 */
package com.bravadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

/**
 * Implements ViewBinding, so getRoot hands back the top of the inflated tree, narrowed here to
 * LinearLayout.
 */
public final class ActivityWorkFreeBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is the same object as main, kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonContinueFree;

  /**
   * Typed as LinearLayout, the class bind requests for this id. A layout declaring another class
   * under this id fails the cast in bind instead of producing a binding.
   */
  @NonNull
  public final LinearLayout buttonDisableAds;

  @NonNull
  public final LinearLayout containerUserBenefitsList1;

  @NonNull
  public final LinearLayout containerUserBenefitsList2;

  @NonNull
  public final LinearLayout containerUserBenefitsList3;

  @NonNull
  public final LinearLayout containerUserBenefitsList4;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivCorona;

  /**
   * Refers to the same LinearLayout as rootView, because bind casts the root instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserBenefitsList1;

  @NonNull
  public final TextView tvUserBenefitsList2;

  @NonNull
  public final TextView tvUserBenefitsList3;

  @NonNull
  public final TextView tvUserBenefitsList4;

  @NonNull
  public final TextView tvUserBenefitsTitle;

  @NonNull
  public final TextView tvUserBtnPremium;

  @NonNull
  public final TextView tvUserBtnPremiumPrice;

  @NonNull
  public final TextView tvUserDescriptionFirst;

  @NonNull
  public final TextView tvUserDescriptionSecond;

  @NonNull
  public final TextView tvUserExplainDesc1;

  @NonNull
  public final TextView tvUserExplainDesc2;

  @NonNull
  public final TextView tvUserExplainTitle;

  @NonNull
  public final LinearLayout userExplainContainer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references as given and does no checks of its own.
   */
  private ActivityWorkFreeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonContinueFree,
      @NonNull LinearLayout buttonDisableAds, @NonNull LinearLayout containerUserBenefitsList1,
      @NonNull LinearLayout containerUserBenefitsList2, @NonNull LinearLayout containerUserBenefitsList3,
      @NonNull LinearLayout containerUserBenefitsList4, @NonNull ImageView imageView10,
      @NonNull ImageView imageView9, @NonNull ImageView ivCorona, @NonNull LinearLayout main,
      @NonNull TextView tvTitle, @NonNull TextView tvUserBenefitsList1,
      @NonNull TextView tvUserBenefitsList2, @NonNull TextView tvUserBenefitsList3,
      @NonNull TextView tvUserBenefitsList4, @NonNull TextView tvUserBenefitsTitle,
      @NonNull TextView tvUserBtnPremium, @NonNull TextView tvUserBtnPremiumPrice,
      @NonNull TextView tvUserDescriptionFirst, @NonNull TextView tvUserDescriptionSecond,
      @NonNull TextView tvUserExplainDesc1, @NonNull TextView tvUserExplainDesc2,
      @NonNull TextView tvUserExplainTitle, @NonNull LinearLayout userExplainContainer) {
    this.rootView = rootView;
    this.buttonContinueFree = buttonContinueFree;
    this.buttonDisableAds = buttonDisableAds;
    this.containerUserBenefitsList1 = containerUserBenefitsList1;
    this.containerUserBenefitsList2 = containerUserBenefitsList2;
    this.containerUserBenefitsList3 = containerUserBenefitsList3;
    this.containerUserBenefitsList4 = containerUserBenefitsList4;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.ivCorona = ivCorona;
    this.main = main;
    this.tvTitle = tvTitle;
    this.tvUserBenefitsList1 = tvUserBenefitsList1;
    this.tvUserBenefitsList2 = tvUserBenefitsList2;
    this.tvUserBenefitsList3 = tvUserBenefitsList3;
    this.tvUserBenefitsList4 = tvUserBenefitsList4;
    this.tvUserBenefitsTitle = tvUserBenefitsTitle;
    this.tvUserBtnPremium = tvUserBtnPremium;
    this.tvUserBtnPremiumPrice = tvUserBtnPremiumPrice;
    this.tvUserDescriptionFirst = tvUserDescriptionFirst;
    this.tvUserDescriptionSecond = tvUserDescriptionSecond;
    this.tvUserExplainDesc1 = tvUserExplainDesc1;
    this.tvUserExplainDesc2 = tvUserExplainDesc2;
    this.tvUserExplainTitle = tvUserExplainTitle;
    this.userExplainContainer = userExplainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityWorkFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The root's layout_* attributes get no parent to
    // resolve against, and the caller must place the root itself, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // the layout's own root and not the parent. A non-null parent still supplies layout params for
    // it.
    View root = inflater.inflate(R.layout.activity_work_free, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWorkFreeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, so control falls through to the exception after the block. Only a run in which
    // all lookups succeed reaches the return inside.
    missingId: {
      id = R.id.buttonContinueFree;
      // findChildViewById searches the root's children and returns null when nothing matches. Its
      // generic result is cast to the variable's type here, so a view of another class under this
      // id throws ClassCastException instead of taking the missing-id path.
      Button buttonContinueFree = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueFree == null) {
        break missingId;
      }

      id = R.id.buttonDisableAds;
      LinearLayout buttonDisableAds = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisableAds == null) {
        break missingId;
      }

      id = R.id.containerUserBenefitsList1;
      LinearLayout containerUserBenefitsList1 = ViewBindings.findChildViewById(rootView, id);
      if (containerUserBenefitsList1 == null) {
        break missingId;
      }

      id = R.id.containerUserBenefitsList2;
      LinearLayout containerUserBenefitsList2 = ViewBindings.findChildViewById(rootView, id);
      if (containerUserBenefitsList2 == null) {
        break missingId;
      }

      id = R.id.containerUserBenefitsList3;
      LinearLayout containerUserBenefitsList3 = ViewBindings.findChildViewById(rootView, id);
      if (containerUserBenefitsList3 == null) {
        break missingId;
      }

      id = R.id.containerUserBenefitsList4;
      LinearLayout containerUserBenefitsList4 = ViewBindings.findChildViewById(rootView, id);
      if (containerUserBenefitsList4 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ivCorona;
      ImageView ivCorona = ViewBindings.findChildViewById(rootView, id);
      if (ivCorona == null) {
        break missingId;
      }

      // main is not looked up because it is the root itself, which findChildViewById does not
      // search. This cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserBenefitsList1;
      TextView tvUserBenefitsList1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBenefitsList1 == null) {
        break missingId;
      }

      id = R.id.tvUserBenefitsList2;
      TextView tvUserBenefitsList2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBenefitsList2 == null) {
        break missingId;
      }

      id = R.id.tvUserBenefitsList3;
      TextView tvUserBenefitsList3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBenefitsList3 == null) {
        break missingId;
      }

      id = R.id.tvUserBenefitsList4;
      TextView tvUserBenefitsList4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBenefitsList4 == null) {
        break missingId;
      }

      id = R.id.tvUserBenefitsTitle;
      TextView tvUserBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.tvUserBtnPremium;
      TextView tvUserBtnPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBtnPremium == null) {
        break missingId;
      }

      id = R.id.tvUserBtnPremiumPrice;
      TextView tvUserBtnPremiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBtnPremiumPrice == null) {
        break missingId;
      }

      id = R.id.tvUserDescriptionFirst;
      TextView tvUserDescriptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDescriptionFirst == null) {
        break missingId;
      }

      id = R.id.tvUserDescriptionSecond;
      TextView tvUserDescriptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDescriptionSecond == null) {
        break missingId;
      }

      id = R.id.tvUserExplainDesc1;
      TextView tvUserExplainDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserExplainDesc1 == null) {
        break missingId;
      }

      id = R.id.tvUserExplainDesc2;
      TextView tvUserExplainDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserExplainDesc2 == null) {
        break missingId;
      }

      id = R.id.tvUserExplainTitle;
      TextView tvUserExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserExplainTitle == null) {
        break missingId;
      }

      id = R.id.userExplainContainer;
      LinearLayout userExplainContainer = ViewBindings.findChildViewById(rootView, id);
      if (userExplainContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views. The root is cast again for the
      // private rootView field, so rootView and main end up as one object.
      return new ActivityWorkFreeBinding((LinearLayout) rootView, buttonContinueFree,
          buttonDisableAds, containerUserBenefitsList1, containerUserBenefitsList2,
          containerUserBenefitsList3, containerUserBenefitsList4, imageView10, imageView9, ivCorona,
          main, tvTitle, tvUserBenefitsList1, tvUserBenefitsList2, tvUserBenefitsList3,
          tvUserBenefitsList4, tvUserBenefitsTitle, tvUserBtnPremium, tvUserBtnPremiumPrice,
          tvUserDescriptionFirst, tvUserDescriptionSecond, tvUserExplainDesc1, tvUserExplainDesc2,
          tvUserExplainTitle, userExplainContainer);
    }
    // getResourceName turns the leftover id into its full package:type/entry name. For example, a
    // layout lacking tvTitle gives a message ending in "id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every call to bind that does return keeps its @NonNull
    // promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
