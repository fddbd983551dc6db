/*
 * Holds typed references to every required view of the activity_write_question layout: the back
 * arrow, send button, check box, email and message inputs with their titles, a theme input, the
 * fields container and a nested binding for the layout_sent block. inflate creates the view tree
 * and hands it to bind. bind checks each id in a fixed order and builds the nested binding as soon
 * as its root is found. It constructs this object only once all fourteen lookups succeed. All
 * fields are final and set once, so the binding carries no state beyond the view tree it wraps.
 */
package app.ui.binding;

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

import com.google.android.material.textfield.TextInputLayout;
import com.bravadex.app.R;
import com.bravadex.app.base.custom_view.TipTopAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WriteQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
   * Holds the nested binding built from the view under R.id.layout_sent rather than the raw view,
   * so that block's children are reached through it.
   */
  @NonNull
  public final MessageSentBinding layoutSent;

  /**
   * Held as a TextInputLayout; the autocomplete text view under tv_auto_complete is looked up
   * separately by its own id.
   */
  @NonNull
  public final TextInputLayout spinnerThemeField;

  @NonNull
  public final TipTopAutoCompleteTextView autoCompleteText;
  @NonNull
  public final TipTopAutoCompleteTextView tvAutoComplete;

  @NonNull
  public final TextView checkBoxTitle;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView themeTitle;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references without checking them; going through bind is what guarantees none is
   * null.
   */
  public WriteQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowBack,
      @NonNull Button btnSend, @NonNull CheckBox checkBox, @NonNull EditText emailField,
      @NonNull EditText messageField, @NonNull ConstraintLayout fields,
      @NonNull MessageSentBinding layoutSent, @NonNull TextInputLayout spinnerThemeField,
      @NonNull TipTopAutoCompleteTextView autoCompleteText, @NonNull TextView checkBoxTitle,
      @NonNull TextView emailTitle, @NonNull TextView messageTitle, @NonNull TextView themeTitle,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.btnSend = btnSend;
    this.checkBox = checkBox;
    this.etEmailField = emailField;
    this.etMessageField = messageField;
    this.fields = fields;
    this.layoutSent = layoutSent;
    this.spinnerThemeField = spinnerThemeField;
    this.autoCompleteText = autoCompleteText;
    this.tvAutoComplete = autoCompleteText;
    this.checkBoxTitle = checkBoxTitle;
    this.emailTitle = emailTitle;
    this.messageTitle = messageTitle;
    this.themeTitle = themeTitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes have no parent to
    // produce layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_write_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteQuestionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the code after the labeled block can report which view
    // was missing.
    int id;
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
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.et_message_field;
      EditText messageField = ViewBindings.findChildViewById(rootView, id);
      if (messageField == null) {
        break missingId;
      }

      id = R.id.fields;
      ConstraintLayout fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }

      id = R.id.layout_sent;
      // Kept as a plain View because only the nested binding needs its type;
      // MessageSentBinding.bind runs on it at once, and any exception it throws propagates before
      // the remaining ids here are checked.
      View layoutSent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSent == null) {
        break missingId;
      }
      MessageSentBinding binding_layoutSent = MessageSentBinding.bind(layoutSent);

      id = R.id.spinner_theme_field;
      TextInputLayout spinnerThemeField = ViewBindings.findChildViewById(rootView, id);
      if (spinnerThemeField == null) {
        break missingId;
      }

      id = R.id.tv_auto_complete;
      TipTopAutoCompleteTextView autoCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteText == null) {
        break missingId;
      }

      id = R.id.tv_check_box;
      TextView checkBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTitle == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.tvThemeTitle;
      TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Passes the nested binding in place of the layout_sent view; rootView must be a
      // ConstraintLayout or this cast throws.
      return new WriteQuestionBinding((ConstraintLayout) rootView, arrowBack, btnSend, checkBox,
          emailField, messageField, fields, binding_layoutSent, spinnerThemeField, autoCompleteText,
          checkBoxTitle, emailTitle, messageTitle, themeTitle, titleText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form, so a missing tv_title yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
