/*
 * Binds the activity_proxy layout: a back arrow, a LinearLayout progress area, a RecyclerView of
 * items and a title text under a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up the four children in that order and builds the holder only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id. Fields are final, so the
 * binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.bravadex.app.R;

public final class ActivityProxyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final LinearLayout progress;
  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public ActivityProxyBinding(ConstraintLayout rootView, ImageView arrowBack,
      LinearLayout progressLayout, RecyclerView itemsList,
      TextView titleText) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.progress = progressLayout;
    this.progressLayout = progressLayout;
    this.recyclerView = itemsList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned view as the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProxyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If proxy_progress_bar_layout is absent, the break leaves id at that value, so the message
    // names it even though rv_items_of_proxy_settings and tv_title were never checked.
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.proxy_progress_bar_layout;
      LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rv_items_of_proxy_settings;
      RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityProxyBinding((ConstraintLayout) rootView, arrowBack, progressLayout,
          itemsList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
