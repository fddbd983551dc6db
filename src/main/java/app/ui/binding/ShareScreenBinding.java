/*
 * Binds the fragment_share_screen layout: title, header, picture, free-days and friend-count
 * texts, promo-code hint, the user's promo code and the share button.
 */
package app.ui.binding;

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
 * Wraps an inflated fragment_share_screen tree in typed fields. inflate builds the layout and
 * hands the root to bind. bind resolves the eight children one at a time by resource ID and calls
 * the private constructor only once every lookup has succeeded. The first missing child stops the
 * chain and throws a NullPointerException naming its ID, so callers either get a binding with
 * every field non-null or an exception.
 */
public final class ShareScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView freeDaysText;

  @NonNull
  public final TextView countOfBoughtFriendsText;

  @NonNull
  public final TextView orSendPromocodeText;

  @NonNull
  public final TextView tvUserPromocode;

  @NonNull
  public final Button buttonShareLinkWithFriends;

  /**
   * Private, and it only assigns; the non-null guarantee comes from bind's checks, which run
   * before it is called.
   */
  private ShareScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull ImageView imageView5, @NonNull TextView headerText, @NonNull TextView freeDaysText, @NonNull TextView countOfBoughtFriendsText, @NonNull TextView orSendPromocodeText, @NonNull TextView tvUserPromocode, @NonNull Button buttonShareLinkWithFriends) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView5 = imageView5;
    this.headerText = headerText;
    this.freeDaysText = freeDaysText;
    this.countOfBoughtFriendsText = countOfBoughtFriendsText;
    this.orSendPromocodeText = orSendPromocodeText;
    this.tvUserPromocode = tvUserPromocode;
    this.buttonShareLinkWithFriends = buttonShareLinkWithFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only, since attach is false here. When attachToParent is true,
    // addView runs on parent unguarded, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_share_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each break skips the return and lands on the throw with id
    // still set to the failed lookup. For example, if tvFreeDays and tv_user_promocode are both
    // missing, the chain stops at tvFreeDays and only that ID is reported; the later views are
    // never searched.
    missingId: {
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tvFreeDays;
      TextView freeDaysText = ViewBindings.findChildViewById(rootView, id);
      if (freeDaysText == null) {
        break missingId;
      }

      // This ID is used as it stands; its field name differs from it, so a search for the ID must
      // use this spelling.
      id = R.id.tv_brought_friends;
      TextView countOfBoughtFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (countOfBoughtFriendsText == null) {
        break missingId;
      }

      id = R.id.tv_or_send_them_your_promocode;
      TextView orSendPromocodeText = ViewBindings.findChildViewById(rootView, id);
      if (orSendPromocodeText == null) {
        break missingId;
      }

      id = R.id.tv_user_promocode;
      TextView tvUserPromocode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPromocode == null) {
        break missingId;
      }

      // Last lookup: reaching it means the seven views before it were found, so a failure here
      // always reports R.id.button_share_link_with_friends.
      id = R.id.button_share_link_with_friends;
      Button buttonShareLinkWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareLinkWithFriends == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout. Another class throws
      // ClassCastException here, after all eight lookups.
      return new ShareScreenBinding((ConstraintLayout) rootView, titleText, imageView5, headerText, freeDaysText, countOfBoughtFriendsText, orSendPromocodeText, tvUserPromocode, buttonShareLinkWithFriends);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the failed
    // ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
