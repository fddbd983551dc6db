/*
 * Binds the promo-code-activated panel (layout_promo_code_is_activated): its header, body and
 * close button; the panel itself is activatedLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravadex.app.R;

/**
 * Wraps an inflated layout_promo_code_is_activated tree. inflate builds the layout and passes its
 * root to bind. bind looks up the header, body and close button by resource ID in that order and
 * constructs the binding only after all three are found. getRoot returns the root as
 * activatedLayout.
 */
public final class PromoCodeActiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout activatedLayout;

  @NonNull
  public final TextView activatedHeader;

  @NonNull
  public final TextView activatedBody;

  @NonNull
  public final Button activatedClose;

  private PromoCodeActiveBinding(@NonNull ConstraintLayout activatedLayout, @NonNull TextView activatedHeader, @NonNull TextView activatedBody, @NonNull Button activatedClose) {
    this.activatedLayout = activatedLayout;
    this.activatedHeader = activatedHeader;
    this.activatedBody = activatedBody;
    this.activatedClose = activatedClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return activatedLayout;
  }

  @NonNull
  public static PromoCodeActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static PromoCodeActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the inflater only takes layout params from parent; the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.layout_promo_code_is_activated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeActiveBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks to the throw, skipping the return. For example, with
    // tv_activated_title and tv_activated_text found but btnClose missing, id still holds
    // R.id.btnClose, and the message names that ID.
    missingId: {
      id = R.id.tv_activated_title;
      TextView activatedHeader = ViewBindings.findChildViewById(rootView, id);
      if (activatedHeader == null) {
        break missingId;
      }

      id = R.id.tv_activated_text;
      TextView activatedBody = ViewBindings.findChildViewById(rootView, id);
      if (activatedBody == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button activatedClose = ViewBindings.findChildViewById(rootView, id);
      if (activatedClose == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a missing child is reported
      // before a wrong root class, which throws ClassCastException here.
      return new PromoCodeActiveBinding((ConstraintLayout) rootView, activatedHeader, activatedBody, activatedClose);
    }
    // getResourceName turns the int ID into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
