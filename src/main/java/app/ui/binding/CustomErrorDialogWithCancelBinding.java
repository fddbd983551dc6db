/*
 * Wraps the custom_error_dialog_with_cancel layout: title and message texts, two TextViews under
 * the ids dialog_btn_no and dialog_btn_ok, and two separator views. inflate builds the view tree,
 * and bind resolves the six children in the order dialog_btn_no, dialog_btn_ok, dialog_message,
 * dialog_title, separator, separator5, stopping at the first absent one. The binding attaches no
 * listeners and sets no text itself; it only holds the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravadex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomErrorDialogWithCancelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both dialog buttons are held as TextView references, so bind only needs a TextView under each
   * id.
   */
  @NonNull
  public final TextView dialogBtnNo;

  @NonNull
  public final TextView dialogBtnOk;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Both separators are plain Views; bind checks only that they exist.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator5;

  public CustomErrorDialogWithCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBtnNo, @NonNull TextView dialogBtnOk,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle, @NonNull View separator,
      @NonNull View separator5) {
    this.rootView = rootView;
    this.dialogBtnNo = dialogBtnNo;
    this.dialogBtnOk = dialogBtnOk;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.separator = separator;
    this.separator5 = separator5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErrorDialogWithCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorDialogWithCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only contributes layout parameters; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_error_dialog_with_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErrorDialogWithCancelBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break reports the first missing view; if
    // dialog_message is absent, the message names it even when dialog_title and the separators are
    // absent too.
    int id;
    missingId: {
      id = R.id.dialog_btn_no;
      TextView dialogBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnNo == null) {
        break missingId;
      }

      id = R.id.dialog_btn_ok;
      TextView dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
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

      id = R.id.separator5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws after all six lookups have
      // passed.
      return new CustomErrorDialogWithCancelBinding((ConstraintLayout) rootView, dialogBtnNo,
          dialogBtnOk, dialogMessage, dialogTitle, separator, separator5);
    }
    // getResourceName converts the failed id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
