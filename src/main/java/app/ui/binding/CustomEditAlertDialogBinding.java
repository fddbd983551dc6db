/*
 * Wraps the views of the custom_edit_alert_dialog layout under its ConstraintLayout root. inflate
 * builds the view tree and hands the root to bind, which looks up six required children by id and
 * stores them in final fields. Callers can inflate fresh or call bind on a root inflated
 * elsewhere; both paths end in bind, so every field is set once and never reassigned. A missing
 * child stops construction with a NullPointerException naming the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.bravadex.app.R;

public final class CustomEditAlertDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText editText;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  public CustomEditAlertDialogBinding(ConstraintLayout rootView,
      TextView btnNo, TextView btnYes, TextView title,
      EditText editText, View separator, View separator1) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.title = title;
    this.editText = editText;
    this.separator = separator;
    this.separator1 = separator1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent's layout params but returns the
    // layout root rather than the parent, which is the view bind needs. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.custom_edit_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the one
    // that failed. If several views are missing, the first in this order is reported: for example,
    // no dialog_title and no editText reports dialog_title.
    missingId: {
      id = R.id.dialog_btn_no;
      TextView btnNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.dialog_btn_yes;
      TextView btnYes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new CustomEditAlertDialogBinding((ConstraintLayout) rootView, btnNo, btnYes, title,
          editText, separator, separator1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
