/*
 * Binds the activity_split_system layout: back arrow, title, header and about texts, the
 * select-all label and check box, and the list of apps.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravadex.app.R;

/**
 * Wraps an inflated activity_split_system tree in typed fields. inflate builds the layout and
 * passes its root to bind. bind resolves the seven children by resource ID in a fixed order and
 * calls the constructor only after every lookup has succeeded. The first child it cannot find
 * stops the chain with a NullPointerException that names its ID, so a binding never holds null
 * views.
 */
public final class SplitHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvSelectAllApps;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, with no checks of its own. Callers get instances only through inflate or bind, which
   * guarantee every argument is non-null.
   */
  private SplitHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowBack, @NonNull TextView tvTitle, @NonNull TextView tvHeader, @NonNull TextView tvAbout, @NonNull TextView tvSelectAllApps, @NonNull CheckBox selectAllCheckBox, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.tvTitle = tvTitle;
    this.tvHeader = tvHeader;
    this.tvAbout = tvAbout;
    this.tvSelectAllApps = tvSelectAllApps;
    this.selectAllCheckBox = selectAllCheckBox;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding the view. Attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.activity_split_system, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, and a break jumps straight to the throw. At that point
    // id still names the lookup that failed.
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_select_all_apps;
      TextView tvSelectAllApps = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllApps == null) {
        break missingId;
      }

      id = R.id.check_select_all;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      // Last lookup. Reaching it means the six views before were all found, so a failure here
      // always reports R.id.rv_apps.
      id = R.id.rv_apps;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout. Any other class throws
      // ClassCastException here, only after all seven lookups pass.
      return new SplitHeaderBinding((ConstraintLayout) rootView, arrowBack, tvTitle, tvHeader, tvAbout, tvSelectAllApps, selectAllCheckBox, recyclerView);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the failed
    // ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
