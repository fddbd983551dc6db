/*
 * Binds the activity_share_screen layout: the back arrow, title, header, picture, friend count,
 * promo-code hint, the user's promo code and the share button.
 */
package com.bravadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravadex.app.R;

/**
 * Holds the eight child views; the constructor is private, so instances come only from bind, after
 * every lookup has returned a view.
 */
public final class ActivityShareScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView tvBroughtFriends;

  @NonNull
  public final TextView tvOrSendThemYourPromocode;

  @NonNull
  public final TextView tvUserPromocode;

  @NonNull
  public final Button buttonShareLinkWithFriends;

  private ActivityShareScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowBack, @NonNull TextView title, @NonNull ImageView imageView5, @NonNull TextView header, @NonNull TextView tvBroughtFriends, @NonNull TextView tvOrSendThemYourPromocode, @NonNull TextView tvUserPromocode, @NonNull Button buttonShareLinkWithFriends) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.title = title;
    this.imageView5 = imageView5;
    this.header = header;
    this.tvBroughtFriends = tvBroughtFriends;
    this.tvOrSendThemYourPromocode = tvOrSendThemYourPromocode;
    this.tvUserPromocode = tvUserPromocode;
    this.buttonShareLinkWithFriends = buttonShareLinkWithFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the root is inflated on its own and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false and adds the root itself, so bind gets the layout's root rather
    // than the parent; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_share_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareScreenBinding bind(@NonNull View rootView) {
    // id keeps the ID of the latest lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and the first missing view ends the
      // block, leaving the later ones unchecked.
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_brought_friends;
      TextView tvBroughtFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvBroughtFriends == null) {
        break missingId;
      }

      id = R.id.tv_or_send_them_your_promocode;
      TextView tvOrSendThemYourPromocode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrSendThemYourPromocode == null) {
        break missingId;
      }

      id = R.id.tv_user_promocode;
      TextView tvUserPromocode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPromocode == null) {
        break missingId;
      }

      id = R.id.button_share_link_with_friends;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this ID throws ClassCastException.
      Button buttonShareLinkWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareLinkWithFriends == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view error.
      return new ActivityShareScreenBinding((ConstraintLayout) rootView, arrowBack, title, imageView5, header, tvBroughtFriends, tvOrSendThemYourPromocode, tvUserPromocode, buttonShareLinkWithFriends);
    }
    // getResourceName gives the full resource name, so a missing tv_user_promocode yields a
    // message ending in "id/tv_user_promocode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
