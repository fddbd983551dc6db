/*
 * Binds the fragment_home_vpn layout to typed view fields. The inflate overloads create the view
 * tree and hand its root to bind. bind looks up twenty-two required children by id in a fixed
 * order, plus one optional child, and uses the root itself as a further field. The first required
 * child that is missing stops the call with a NullPointerException naming its id. The private
 * constructor leaves bind as the only way to build an instance, so every non-null field rests on
 * bind's checks.
 */
package databinding;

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

public final class HomeVpnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnChangeLocation;

  @NonNull
  public final ConstraintLayout btnSelectOnlySocial;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  @NonNull
  public final ImageView crossBtn;

  /**
   * The only nullable field and the only lookup with no break, so callers must check it for null
   * before use.
   */
  @Nullable
  public final ImageView icArrow;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView8;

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

  /**
   * Filled from the view with id serverTextView; the field name differs from both the id and the
   * constructor parameter.
   */
  @NonNull
  public final TextView serverText;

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

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewWhiteCircle;

  /**
   * Private, so every instance comes from bind, after each required lookup has returned a non-null
   * view.
   */
  private HomeVpnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnChangeLocation, @NonNull ConstraintLayout btnSelectOnlySocial,
      @NonNull TextView cancelBtn, @NonNull ConstraintLayout constraintLayoutRoot,
      @NonNull ImageView crossBtn, @Nullable ImageView icArrow, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView8,
      @NonNull ImageView itemFlagOfCountry, @NonNull ImageView ivQuestionMark,
      @NonNull ImageView ivTiptopLogo, @NonNull LottieAnimationView lavSwitch,
      @NonNull ConstraintLayout promptFreePremium, @NonNull TextView selectedServerTitle,
      @NonNull TextView serverTextView, @NonNull SwitchCompat switcherUseVpnOnlyForSocialMedia,
      @NonNull EditText testField, @NonNull TextView tvBanner, @NonNull TextView tvBannerDescription,
      @NonNull TextView tvConnectionStatus, @NonNull TextView tvOnlySocialNetwork,
      @NonNull TextView tvTimeOfConnection, @NonNull View viewWhiteCircle) {
    this.rootView = rootView;
    this.btnChangeLocation = btnChangeLocation;
    this.btnSelectOnlySocial = btnSelectOnlySocial;
    this.cancelBtn = cancelBtn;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.crossBtn = crossBtn;
    this.icArrow = icArrow;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView8 = imageView8;
    this.itemFlagOfCountry = itemFlagOfCountry;
    this.ivQuestionMark = ivQuestionMark;
    this.ivTiptopLogo = ivTiptopLogo;
    this.lavSwitch = lavSwitch;
    this.promptFreePremium = promptFreePremium;
    this.selectedServerTitle = selectedServerTitle;
    this.serverText = serverTextView;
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
    // Returns the private root, which is the only way to reach it from outside.
    return rootView;
  }

  @NonNull
  public static HomeVpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters for the root. When
    // attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_home_vpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVpnBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing ID is reported.
    int id;
    // Each required lookup first stores its id, then breaks out on null, so the code after the
    // block reads the failing id. Finishing the block means every required view was found, and the
    // method returns from inside it. Example: if imageView3 is absent, id becomes R.id.imageView3,
    // the lookup yields null, and the break sends that id to the error path.
    missingId: {
      id = R.id.btn_change_location;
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

      // The root is cast here, after only the first three lookups. A root of another type
      // therefore throws ClassCastException at this line once those three children exist. If one
      // of them is missing, the earlier break reports a NullPointerException instead.
      ConstraintLayout constraintLayoutRoot = (ConstraintLayout) rootView;

      id = R.id.cross_btn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      ImageView icArrow = ViewBindings.findChildViewById(rootView, R.id.ic_arrow);

      // The icArrow lookup left id at R.id.cross_btn without breaking. That value is harmless,
      // because this assignment replaces it before the next check.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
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

      // This cast repeats the one made for constraintLayoutRoot and cannot fail here, since that
      // earlier cast already succeeded. The first and fifth arguments are the same object. icArrow
      // is passed through even when null.
      return new HomeVpnBinding((ConstraintLayout) rootView, btnChangeLocation,
          btnSelectOnlySocial, cancelBtn, constraintLayoutRoot, crossBtn, icArrow, imageView2,
          imageView3, imageView8, itemFlagOfCountry, ivQuestionMark, ivTiptopLogo, lavSwitch,
          promptFreePremium, selectedServerTitle, serverTextView, switcherUseVpnOnlyForSocialMedia,
          testField, tvBanner, tvBannerDescription, tvConnectionStatus, tvOnlySocialNetwork,
          tvTimeOfConnection, viewWhiteCircle);
    }
    // Reached only through a break, so id holds the required view whose lookup returned null.
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout child is reported as a NullPointerException rather than a checked
    // exception, so callers of bind and inflate need no try block to compile.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
