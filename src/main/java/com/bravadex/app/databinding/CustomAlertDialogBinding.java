/*
 * Binds the custom_alert_dialog layout, a ConstraintLayout root holding three TextViews and two
 * plain separator Views. inflate and bind work as in the other bindings. bind builds the object
 * only after all five children are found by id, in the order the fields are listed.
 */
package com.bravadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBtnNo;

  @NonNull
  public final TextView dialogBtnYes;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Kept as a plain View, since bind requests no narrower type for it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  private CustomAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBtnNo, @NonNull TextView dialogBtnYes, @NonNull TextView dialogTitle,
      @NonNull View separator, @NonNull View separator1) {
    this.rootView = rootView;
    this.dialogBtnNo = dialogBtnNo;
    this.dialogBtnYes = dialogBtnYes;
    this.dialogTitle = dialogTitle;
    this.separator = separator;
    this.separator1 = separator1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    // parent must be non-null here, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Each null lookup breaks out with id still set to the view that was missing.
    missingId: {
      id = R.id.dialog_btn_no;
      TextView dialogBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnNo == null) {
        break missingId;
      }

      id = R.id.dialog_btn_yes;
      TextView dialogBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnYes == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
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

      // The root cast throws ClassCastException if the inflated layout's top view is not a
      // ConstraintLayout.
      return new CustomAlertDialogBinding((ConstraintLayout) rootView, dialogBtnNo, dialogBtnYes,
          dialogTitle, separator, separator1);
    }
    // Only the first failure in lookup order is named. If just dialog_btn_yes were absent,
    // dialog_btn_no would be found first and the message would name dialog_btn_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
