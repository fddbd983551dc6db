/*
 * Wraps the activity_sample layout and holds typed references to its back arrow, server list and
 * title views. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which looks up every required child and
 * throws if any is absent, before the constructor stores the references. Instances hold nothing
 * beyond these final view references, so a binding stays useful only as long as its view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySampleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final RecyclerView serverListRecyclerView;

  @NonNull
  public final TextView titleText;

  public ActivitySampleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowBack,
      @NonNull RecyclerView serverListRecyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.serverListRecyclerView = serverListRecyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view, so the explicit addView below runs only when asked; passing attachToParent true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the first view missing in
    // lookup order; if arrow_back is found but serverListRecyclerView is not, the message names
    // serverListRecyclerView.
    int id;
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.serverListRecyclerView;
      RecyclerView serverListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serverListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even though every child was found.
      return new ActivitySampleBinding((ConstraintLayout) rootView, arrowBack, serverListRecyclerView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
