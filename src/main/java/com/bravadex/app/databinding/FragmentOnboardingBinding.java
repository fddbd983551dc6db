/*
 * Holds typed references to the views of the onboarding layout so callers avoid repeated ID
 * lookups. Both inflate overloads build the tree from R.layout.fragment_onboarding and pass it to
 * bind, which finds each required child and hands them all to the private constructor; bind can
 * also be called directly on a tree that is already inflated. If a child is missing, bind throws
 * before any binding object is created, so every field of a returned binding is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravadex.app.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * The top-level layout returned by getRoot; bind also stores this same object in the public root
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout linearLayoutIndicatorOfOnBoarding;

  @NonNull
  public final ImageView onboardingArrowBack;

  @NonNull
  public final TextView onboardingSkipText;

  @NonNull
  public final ViewPager2 onboardingViewPager;

  @NonNull
  public final ConstraintLayout root;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull Guideline guideline2,
      @NonNull LinearLayout linearLayoutIndicatorOfOnBoarding,
      @NonNull ImageView onboardingArrowBack, @NonNull TextView onboardingSkipText,
      @NonNull ViewPager2 onboardingViewPager, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.guideline2 = guideline2;
    this.linearLayoutIndicatorOfOnBoarding = linearLayoutIndicatorOfOnBoarding;
    this.onboardingArrowBack = onboardingArrowBack;
    this.onboardingSkipText = onboardingSkipText;
    this.onboardingViewPager = onboardingViewPager;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, layout parameters declared on the XML root are not
    // resolved against any container; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; attaching, when requested, is done by the explicit addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing ID is reported.
    int id;
    // Labeled block: a failed lookup leaves id holding the ID being searched for and breaks out
    // past the return to the error path at the end.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_indicator_of_on_boarding;
      LinearLayout linearLayoutIndicatorOfOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIndicatorOfOnBoarding == null) {
        break missingId;
      }

      id = R.id.onboarding_arrow_back;
      ImageView onboardingArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingArrowBack == null) {
        break missingId;
      }

      id = R.id.onboarding_skip_text;
      TextView onboardingSkipText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkipText == null) {
        break missingId;
      }

      id = R.id.onboarding_view_pager;
      ViewPager2 onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentOnboardingBinding((ConstraintLayout) rootView, buttonContinue, guideline2,
          linearLayoutIndicatorOfOnBoarding, onboardingArrowBack, onboardingSkipText,
          onboardingViewPager, root);
    }
    // Turns the failed numeric ID into its resource name, so the message names the layout entry
    // that is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
