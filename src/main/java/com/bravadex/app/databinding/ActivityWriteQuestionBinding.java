/*
 * Binds the activity_write_question layout, whose root is a ConstraintLayout, into typed fields
 * for fourteen children, one of them wrapped in its own nested binding. Both inflate overloads end
 * in bind, which looks up each required child in a fixed order and builds the object only if all
 * are present. The child found under layout_sent is not stored as a raw view. It is passed to
 * MessageSentBinding.bind, and callers reach it through layoutSent.
 */
package com.bravadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import app.ui.binding.MessageSentBinding;
import com.bravadex.app.R;
import com.bravadex.app.base.custom_view.TipTopAutoCompleteTextView;

public final class ActivityWriteQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etEmailField;

  @NonNull
  public final EditText etMessageField;

  @NonNull
  public final ConstraintLayout fields;

  /**
   * Holds the binding returned by MessageSentBinding.bind for the view found under
   * R.id.layout_sent, not that view itself.
   */
  @NonNull
  public final MessageSentBinding layoutSent;

  @NonNull
  public final TextInputLayout spinnerThemeField;

  @NonNull
  public final TipTopAutoCompleteTextView tvAutoComplete;

  @NonNull
  public final TextView tvCheckBox;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvThemeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind calls it, once every lookup and the nested bind have succeeded.
   */
  private ActivityWriteQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowBack, @NonNull Button btnSend, @NonNull CheckBox checkBox,
      @NonNull EditText etEmailField, @NonNull EditText etMessageField,
      @NonNull ConstraintLayout fields, @NonNull MessageSentBinding layoutSent,
      @NonNull TextInputLayout spinnerThemeField, @NonNull TipTopAutoCompleteTextView tvAutoComplete,
      @NonNull TextView tvCheckBox, @NonNull TextView tvEmailTitle, @NonNull TextView tvMessage,
      @NonNull TextView tvThemeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.btnSend = btnSend;
    this.checkBox = checkBox;
    this.etEmailField = etEmailField;
    this.etMessageField = etMessageField;
    this.fields = fields;
    this.layoutSent = layoutSent;
    this.spinnerThemeField = spinnerThemeField;
    this.tvAutoComplete = tvAutoComplete;
    this.tvCheckBox = tvCheckBox;
    this.tvEmailTitle = tvEmailTitle;
    this.tvMessage = tvMessage;
    this.tvThemeTitle = tvThemeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's root is returned. A given parent only supplies
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_write_question, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteQuestionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out here with id naming the missing view. The return is skipped and
    // control reaches the exception below the block.
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_email_field;
      EditText etEmailField = ViewBindings.findChildViewById(rootView, id);
      if (etEmailField == null) {
        break missingId;
      }

      id = R.id.et_message_field;
      EditText etMessageField = ViewBindings.findChildViewById(rootView, id);
      if (etMessageField == null) {
        break missingId;
      }

      id = R.id.fields;
      ConstraintLayout fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }

      id = R.id.layout_sent;
      // Looked up as a plain View, because only the nested binding works with its contents.
      View layoutSent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSent == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. An exception it throws leaves this method
      // directly, without passing through the missing-id report below.
      MessageSentBinding binding_layoutSent = MessageSentBinding.bind(layoutSent);

      id = R.id.spinner_theme_field;
      TextInputLayout spinnerThemeField = ViewBindings.findChildViewById(rootView, id);
      if (spinnerThemeField == null) {
        break missingId;
      }

      id = R.id.tv_auto_complete;
      // The generic lookup result is cast to TipTopAutoCompleteTextView here. A view of another
      // class under this id throws ClassCastException instead of being reported as missing.
      TipTopAutoCompleteTextView tvAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoComplete == null) {
        break missingId;
      }

      id = R.id.tv_check_box;
      TextView tvCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvThemeTitle;
      TextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A layout with another root class fails only
      // after all fourteen lookups have succeeded.
      return new ActivityWriteQuestionBinding((ConstraintLayout) rootView, arrowBack, btnSend,
          checkBox, etEmailField, etMessageField, fields, binding_layoutSent, spinnerThemeField,
          tvAutoComplete, tvCheckBox, tvEmailTitle, tvMessage, tvThemeTitle, tvTitle);
    }
    // Resolves the last id tried to its full resource name. For example, a layout without tv_title
    // yields a message ending in "id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
