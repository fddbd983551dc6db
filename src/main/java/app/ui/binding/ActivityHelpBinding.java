/*
 * Binds the activity_help layout, exposing a back-arrow image, a RecyclerView and a title text
 * view under a ConstraintLayout root. inflate builds the tree and passes its root to bind, and
 * bind can also be called on a root inflated elsewhere. All three children are required: the first
 * one that cannot be found aborts binding with a NullPointerException carrying its resource name.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.bravadex.app.R;

public final class ActivityHelpBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final TextView titleText;

  public ActivityHelpBinding(ConstraintLayout rootView, ImageView arrowBack,
      RecyclerView settingsList, TextView title) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.settingsList = settingsList;
    this.titleText = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here by hand so that inflate still returns the layout root. It
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // identifies the failing view.
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.rv_settings;
      RecyclerView settingsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed, and the root cast requires a
      // ConstraintLayout.
      return new ActivityHelpBinding((ConstraintLayout) rootView, arrowBack, settingsList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
