/*
 * Wraps the item_server_of_list_searcher layout and holds its two EditText fields, fakeEditText
 * and findItemEditText. inflate creates the view and bind resolves both fields, reporting the
 * first absent id by its resource name. The root must be a ConstraintLayout for bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravadex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServerOfListSearcherItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText fakeEditText;

  @NonNull
  public final EditText etFindItem;

  public ServerOfListSearcherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText fakeEditText, @NonNull EditText findItemEditText) {
    this.rootView = rootView;
    this.fakeEditText = fakeEditText;
    this.etFindItem = findItemEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerOfListSearcherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerOfListSearcherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_server_of_list_searcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerOfListSearcherItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // etFake is checked first, so if both fields are absent the message names etFake.
      id = R.id.etFake;
      EditText fakeEditText = ViewBindings.findChildViewById(rootView, id);
      if (fakeEditText == null) {
        break missingId;
      }

      id = R.id.et_find_item;
      EditText findItemEditText = ViewBindings.findChildViewById(rootView, id);
      if (findItemEditText == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ServerOfListSearcherItemBinding((ConstraintLayout) rootView, fakeEditText,
          findItemEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
