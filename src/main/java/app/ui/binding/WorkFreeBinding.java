/*
 * Holds typed references to the views of the activity_work_free layout, so callers can reach them
 * without repeated lookups. Both inflate overloads create the view tree and always pass it to
 * bind. bind finds every required child by id and either throws a NullPointerException naming the
 * first id it cannot find or builds one immutable instance. Every field is final and set once in
 * the constructor, so an instance stays tied to the tree it was bound from. The root view is
 * exposed twice, as rootView and as main.
 */
package app.ui.binding;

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
 * An instance made through bind always has every field non-null, because bind throws before
 * construction if any lookup fails. The public constructor takes all twenty-five views directly
 * and checks none of them.
 */
public final class WorkFreeBinding implements ViewBinding {
  /**
   * The top of the inflated tree and the value getRoot returns. bind fills it with the same object
   * as main.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button continueFreeButton;

  /**
   * Typed as a LinearLayout despite its name, so the layout must put this id on a LinearLayout or
   * the assignment in bind fails its cast.
   */
  @NonNull
  public final LinearLayout disableAdsContainer;

  @NonNull
  public final LinearLayout benefitsList1Container;

  @NonNull
  public final LinearLayout benefitsList2Container;

  @NonNull
  public final LinearLayout benefitsList3Container;

  @NonNull
  public final LinearLayout benefitsList4Container;

  @NonNull
  public final ImageView benefitIcon2;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView coronaIcon;

  /**
   * Never looked up by id. bind assigns the root view itself here, so main and rootView always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView benefitText1;

  @NonNull
  public final TextView benefitText2;

  @NonNull
  public final TextView benefitText3;

  @NonNull
  public final TextView benefitText4;

  @NonNull
  public final TextView benefitsTitleText;

  @NonNull
  public final TextView premiumButtonText;

  @NonNull
  public final TextView premiumPriceText;

  @NonNull
  public final TextView descriptionFirstText;

  @NonNull
  public final TextView descriptionSecondText;

  @NonNull
  public final TextView explainDescriptionText1;

  @NonNull
  public final TextView explainDescriptionText2;

  @NonNull
  public final TextView explainTitleText;

  @NonNull
  public final LinearLayout userExplainContainer;

  public WorkFreeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonContinueFree,
      @NonNull LinearLayout buttonDisableAds, @NonNull LinearLayout containerUserBenefitsList1,
      @NonNull LinearLayout containerUserBenefitsList2,
      @NonNull LinearLayout containerUserBenefitsList3,
      @NonNull LinearLayout containerUserBenefitsList4, @NonNull ImageView imageView10,
      @NonNull ImageView imageView9, @NonNull ImageView ivCorona, @NonNull LinearLayout main,
      @NonNull TextView tvTitle, @NonNull TextView tvUserBenefitsList1,
      @NonNull TextView tvUserBenefitsList2, @NonNull TextView tvUserBenefitsList3,
      @NonNull TextView tvUserBenefitsList4, @NonNull TextView tvUserBenefitsTitle,
      @NonNull TextView tvUserBtnPremium, @NonNull TextView tvUserBtnPremiumPrice,
      @NonNull TextView tvUserDescriptionFirst, @NonNull TextView tvUserDescriptionSecond,
      @NonNull TextView tvUserExplainDesc1, @NonNull TextView tvUserExplainDesc2,
      @NonNull TextView tvUserExplainTitle,
      @NonNull LinearLayout userExplainContainer) {
    this.rootView = rootView;
    this.continueFreeButton = buttonContinueFree;
    this.disableAdsContainer = buttonDisableAds;
    this.benefitsList1Container = containerUserBenefitsList1;
    this.benefitsList2Container = containerUserBenefitsList2;
    this.benefitsList3Container = containerUserBenefitsList3;
    this.benefitsList4Container = containerUserBenefitsList4;
    this.benefitIcon2 = imageView10;
    this.imageView9 = imageView9;
    this.coronaIcon = ivCorona;
    this.main = main;
    this.titleText = tvTitle;
    this.benefitText1 = tvUserBenefitsList1;
    this.benefitText2 = tvUserBenefitsList2;
    this.benefitText3 = tvUserBenefitsList3;
    this.benefitText4 = tvUserBenefitsList4;
    this.benefitsTitleText = tvUserBenefitsTitle;
    this.premiumButtonText = tvUserBtnPremium;
    this.premiumPriceText = tvUserBtnPremiumPrice;
    this.descriptionFirstText = tvUserDescriptionFirst;
    this.descriptionSecondText = tvUserDescriptionSecond;
    this.explainDescriptionText1 = tvUserExplainDesc1;
    this.explainDescriptionText2 = tvUserExplainDesc2;
    this.explainTitleText = tvUserExplainTitle;
    this.userExplainContainer = userExplainContainer;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without casting
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attach branch in the other overload can never
    // run from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView makes the result the layout's own root. With
    // attachToParent true, LayoutInflater would return the parent instead. The parent still
    // supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_work_free, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including one inflated elsewhere. Lookups run in
   * field order and stop at the first null, so only one missing id is reported even when several
   * are absent.
   */
  @NonNull
  public static WorkFreeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // A labeled block. Each break skips the remaining lookups and the constructor call and lands
    // on the error path after the block, so the return inside is reached only when every lookup
    // succeeded.
    missingId: {
      id = R.id.buttonContinueFree;
      // The found view is cast to the variable's type at this assignment. A view that has this id
      // but a different class throws ClassCastException here instead of taking the missing-id
      // path.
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

      // The root is cast, not searched, and id is left unchanged. A root that is not a
      // LinearLayout therefore throws ClassCastException instead of reporting a missing id.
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

      // rootView is cast again for the rootView field, which yields the same object already stored
      // as main.
      return new WorkFreeBinding((LinearLayout) rootView, buttonContinueFree, buttonDisableAds,
          containerUserBenefitsList1, containerUserBenefitsList2, containerUserBenefitsList3,
          containerUserBenefitsList4, imageView10, imageView9, ivCorona, main, tvTitle,
          tvUserBenefitsList1, tvUserBenefitsList2, tvUserBenefitsList3, tvUserBenefitsList4,
          tvUserBenefitsTitle, tvUserBtnPremium, tvUserBtnPremiumPrice, tvUserDescriptionFirst,
          tvUserDescriptionSecond, tvUserExplainDesc1, tvUserExplainDesc2, tvUserExplainTitle,
          userExplainContainer);
    }
    // id still holds the value from the lookup that failed. getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
