/*
 * Binds the activity_account layout: the account screen's back arrow, title, e-mail,
 * subscription type and end date, user id, the three action buttons and the cancel-subscription
 * link.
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
 * Instances come only from bind, through the private constructor, so every field below holds a
 * view that bind found and none is null once a binding exists.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTypeOfSubs;

  @NonNull
  public final TextView tvDateOfEnd;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final Button buttonUpgradeVpn;

  @NonNull
  public final Button buttonLogOut;

  @NonNull
  public final Button buttonDeleteAccount;

  @NonNull
  public final TextView tvCancelSubscription;

  /**
   * Takes the views in the order bind finds them; the fields are final and never reassigned.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowBack, @NonNull TextView tvTitle, @NonNull TextView tvEmail, @NonNull TextView tvTypeOfSubs, @NonNull TextView tvDateOfEnd, @NonNull TextView tvUserId, @NonNull Button buttonUpgradeVpn, @NonNull Button buttonLogOut, @NonNull Button buttonDeleteAccount, @NonNull TextView tvCancelSubscription) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.tvTitle = tvTitle;
    this.tvEmail = tvEmail;
    this.tvTypeOfSubs = tvTypeOfSubs;
    this.tvDateOfEnd = tvDateOfEnd;
    this.tvUserId = tvUserId;
    this.buttonUpgradeVpn = buttonUpgradeVpn;
    this.buttonLogOut = buttonLogOut;
    this.buttonDeleteAccount = buttonDeleteAccount;
    this.tvCancelSubscription = tvCancelSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards; a non-null parent
    // still lets the inflater build layout params for the root, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The field tvTypeOfSubs is looked up by the id type_of_subs, so searching the layout for
      // the field name will not find it.
      id = R.id.type_of_subs;
      TextView tvTypeOfSubs = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfSubs == null) {
        break missingId;
      }

      id = R.id.tv_date_of_end;
      TextView tvDateOfEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfEnd == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.buttonUpgradeVpn;
      Button buttonUpgradeVpn = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgradeVpn == null) {
        break missingId;
      }

      id = R.id.buttonLogOut;
      Button buttonLogOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogOut == null) {
        break missingId;
      }

      id = R.id.buttonDeleteAccount;
      Button buttonDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_cancel_subscription;
      TextView tvCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSubscription == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; the id checks above do not test
      // this, and another root type fails here with ClassCastException.
      return new ActivityAccountBinding((ConstraintLayout) rootView, arrowBack, tvTitle, tvEmail, tvTypeOfSubs, tvDateOfEnd, tvUserId, buttonUpgradeVpn, buttonLogOut, buttonDeleteAccount, tvCancelSubscription);
    }
    // Example: if tv_user_id is absent, the five lookups before it succeed, id is R.id.tv_user_id
    // at the break, and the message ends with that id's full resource name in
    // package:id/tv_user_id form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
