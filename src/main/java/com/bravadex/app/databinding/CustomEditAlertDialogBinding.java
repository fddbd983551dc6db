/*
 * Binds the custom_edit_alert_dialog layout, which has the same title, two buttons and two
 * separators as the alert dialog binding plus an EditText. bind checks the six children in a fixed
 * order, and only a complete set reaches the private constructor. A missing child ends in a
 * NullPointerException naming it.
 */
package com.bravadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

public final class CustomEditAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBtnNo;

  @NonNull
  public final TextView dialogBtnYes;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The text input field, the only member this binding has beyond those of the plain alert dialog
   * binding.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  private CustomEditAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBtnNo, @NonNull TextView dialogBtnYes, @NonNull TextView dialogTitle,
      @NonNull EditText editText, @NonNull View separator, @NonNull View separator1) {
    this.rootView = rootView;
    this.dialogBtnNo = dialogBtnNo;
    this.dialogBtnYes = dialogBtnYes;
    this.dialogTitle = dialogTitle;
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
    // attachToRoot is false, so the layout's own root comes back even when a parent is given.
    View root = inflater.inflate(R.layout.custom_edit_alert_dialog, parent, false);
    // With attachToParent true and parent null, addView fails, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditAlertDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // A null lookup breaks out here, leaving id as the first missing view's id.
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

      // Checked after the title, so a layout lacking both dialog_title and editText reports only
      // dialog_title.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when every child was found. The root must be a ConstraintLayout or this cast
      // throws.
      return new CustomEditAlertDialogBinding((ConstraintLayout) rootView, dialogBtnNo, dialogBtnYes,
          dialogTitle, editText, separator, separator1);
    }
    // The id is turned into its full resource name for the message, for example one ending in
    // "id/editText" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
