/*
 * Holds typed references to the views of the fragment_registration layout, so callers do not need
 * to look views up again. A caller can use one of the inflate overloads, which create the view
 * tree and pass its root to bind. A caller can also pass an already inflated root straight to
 * bind. bind resolves twelve child views by resource id in a fixed order and builds the instance
 * only when every one is found. The first missing view aborts the call with a NullPointerException
 * naming its id. All fields are final and set once in the constructor, so a binding never changes
 * which views it points to.
 */
package databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravadex.app.R;

/**
 * Implements ViewBinding, whose getRoot hands the layout's top-level view to
 * whatever consumes the binding.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as ConstraintLayout because bind casts the root to that
   * class before storing it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRegistration;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final EditText etEmailField;

  @NonNull
  public final ImageView googleLogin;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView otherMethodText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public FragmentRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRegistration, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView crossBtn,
      @NonNull EditText etEmailField, @NonNull ImageView googleLogin, @NonNull ImageView imageView4,
      @NonNull TextView tvError, @NonNull TextView tvHeader, @NonNull TextView tvOtherMethodToAuth,
      @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonRegistration = buttonRegistration;
    this.clContainer = clContainer;
    this.constraintLayout3 = constraintLayout3;
    this.crossBtn = crossBtn;
    this.etEmailField = etEmailField;
    this.googleLogin = googleLogin;
    this.imageView4 = imageView4;
    this.tvError = tvError;
    this.headerText = tvHeader;
    this.otherMethodText = tvOtherMethodToAuth;
    this.descriptionText = tvText;
    this.titleText = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false, so LayoutInflater only uses it to build layout
    // parameters for the root. Any attaching happens just after, through addView. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup sets id before searching, so a break carries the failing id out of the block.
    // Reaching the end means every view was found, and the method returns from inside the block.
    // Example: if clContainer is absent, buttonRegistration is found first, then id becomes
    // R.id.clContainer, its lookup yields null, and control jumps to the error path with that id.
    missingId: {
      id = R.id.buttonRegistration;
      Button buttonRegistration = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegistration == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.cross_btn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.et_email_field;
      EditText etEmailField = ViewBindings.findChildViewById(rootView, id);
      if (etEmailField == null) {
        break missingId;
      }

      id = R.id.google_login;
      ImageView googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_other_method_to_auth;
      TextView tvOtherMethodToAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMethodToAuth == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child was found.
      return new FragmentRegistrationBinding((ConstraintLayout) rootView, buttonRegistration, clContainer,
          constraintLayout3, crossBtn, etEmailField, googleLogin, imageView4, tvError, tvHeader,
          tvOtherMethodToAuth, tvText, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
