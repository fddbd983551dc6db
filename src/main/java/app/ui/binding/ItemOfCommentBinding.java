/*
 * Holds the rating bar and two text views of one item_of_comment layout, found under a
 * ConstraintLayout root. inflate creates the tree without attaching it, optionally adds it to
 * parent, and then passes the root to bind. bind can also be used on a root inflated elsewhere,
 * and each field is set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.bravadex.app.R;

public final class ItemOfCommentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView userName;

  public ItemOfCommentBinding(ConstraintLayout rootView,
      RatingBar ratingBar, TextView comment, TextView userName) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.comment = comment;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the item root itself; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_of_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order ratingBar, tv_comment, user_name. The first one that returns null
    // breaks out with its id still in id, so the message names that resource through
    // getResourceName.
    missingId: {
      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView comment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemOfCommentBinding((ConstraintLayout) rootView, ratingBar, comment, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
