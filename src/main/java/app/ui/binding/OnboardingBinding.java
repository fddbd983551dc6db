/*
 * Gives typed access to the views of the fragment_onboarding layout: a continue button, a
 * guideline, an indicator row, a back arrow, a skip text and a ViewPager2. inflate creates the
 * view tree and delegates to bind. bind resolves the six children by id in order and stops at the
 * first missing one with a NullPointerException naming it. The root itself is kept in two fields,
 * rootView and rootView1, both pointing at the same object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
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
import androidx.viewpager2.widget.ViewPager2;

import com.bravadex.app.R;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * bind fills this field from the same root view as rootView, so the two fields always refer to
   * one object.
   */
  @NonNull
  public final ConstraintLayout rootView1;

  public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue,
      @NonNull Guideline guideline2, @NonNull LinearLayout linearLayoutIndicatorOfOnBoarding,
      @NonNull ImageView onboardingArrowBack, @NonNull TextView onboardingSkipText,
      @NonNull ViewPager2 onboardingViewPager, @NonNull ConstraintLayout rootView1) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.guideline2 = guideline2;
    this.linearLayoutIndicatorOfOnBoarding = linearLayoutIndicatorOfOnBoarding;
    this.onboardingArrowBack = onboardingArrowBack;
    this.onboardingSkipText = onboardingSkipText;
    this.onboardingViewPager = onboardingViewPager;
    this.rootView1 = rootView1;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attachToRoot is false. Attaching is
    // done by addView afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // A break from any of the six lookups skips the constructor call and lands on the error path
    // with id still holding the failing view's id.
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

      // This field is taken from the root itself rather than found by a search, so it can never be
      // reported missing. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new OnboardingBinding((ConstraintLayout) rootView, buttonContinue, guideline2,
          linearLayoutIndicatorOfOnBoarding, onboardingArrowBack, onboardingSkipText,
          onboardingViewPager, rootView1);
    }
    // The id is turned into its resource name, so the exception message says which required view
    // the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
