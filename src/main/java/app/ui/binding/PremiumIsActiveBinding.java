/*
 * Wraps the layout_premium_is_activate layout and exposes its status icon and text, subscription
 * type and end date texts, a separator and the title. inflate produces the view tree, and bind
 * fills the references or fails with the name of the first missing id. The container field is not
 * looked up: bind takes it from the root, so container and rootView refer to the same
 * ConstraintLayout.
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

import com.bravadex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumIsActiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  /**
   * The same instance as rootView, set in bind from the root rather than found through a child id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView activeDate;

  @NonNull
  public final TextView activeSubscription;

  /**
   * Held as a plain View; bind only checks that something exists under R.id.separator.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView activeHeader;

  @NonNull
  public final TextView activeTitle;

  public PremiumIsActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView statusIcon, @NonNull ConstraintLayout container,
      @NonNull TextView dateOfEndText, @NonNull TextView subscriptionTypeText,
      @NonNull View separator, @NonNull TextView statusText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.container = container;
    this.activeDate = dateOfEndText;
    this.activeSubscription = subscriptionTypeText;
    this.separator = separator;
    this.activeHeader = statusText;
    this.activeTitle = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumIsActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumIsActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only contributes layout parameters; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_premium_is_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumIsActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup, so a layout missing imageView14 reports this id even if later
      // views are missing too.
      id = R.id.imageView14;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The cast runs only after the first lookup succeeds, so a non-ConstraintLayout root that
      // has imageView14 throws ClassCastException here, while one lacking it reports the missing
      // id instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.premium_is_active_date_of_end_text;
      TextView dateOfEndText = ViewBindings.findChildViewById(rootView, id);
      if (dateOfEndText == null) {
        break missingId;
      }

      id = R.id.premium_is_active_type_of_subs_text;
      TextView subscriptionTypeText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTypeText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_premium_is_active;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PremiumIsActiveBinding((ConstraintLayout) rootView, statusIcon, container,
          dateOfEndText, subscriptionTypeText, separator, statusText, titleText);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
