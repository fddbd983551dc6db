/*
 * Binds the activity_policy layout: a ConstraintLayout root holding an OK button, a
 * NestedScrollView and two text views. inflate produces the unattached root, attaches it only on
 * request, and delegates to bind, which resolves all four children before building the immutable
 * holder. If any child is absent, no binding is created and a NullPointerException names the
 * missing id.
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
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.bravadex.app.R;

public final class ActivityPolicyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public ActivityPolicyBinding(ConstraintLayout rootView, Button okButton,
      NestedScrollView scrollView, TextView text, TextView title) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.scrollView = scrollView;
    this.message = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false uses its layout params without attaching, so the returned view is
    // the layout root that bind expects. If attachToParent is true and parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonOk;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // Each cast assumes the layout declares that widget type under the id. A different type
      // throws ClassCastException here instead of reaching the null check.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityPolicyBinding((ConstraintLayout) rootView, okButton, scrollView, text,
          title);
    }
    // getResourceName turns the failing int id back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
