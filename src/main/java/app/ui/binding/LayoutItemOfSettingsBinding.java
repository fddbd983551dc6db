/*
 * Binds one settings or task row (layout_item_of_settings): its icon, title, about text, arrow
 * and switch; the row itself is constraintLayoutItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravadex.app.R;

/**
 * The row's root field is constraintLayoutItem rather than rootView; built only through bind, so
 * all six fields hold views that were found.
 */
public final class LayoutItemOfSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutItem;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final SwitchCompat switcher;

  private LayoutItemOfSettingsBinding(@NonNull ConstraintLayout constraintLayoutItem, @NonNull ImageView ivSettings, @NonNull TextView tvTitle, @NonNull TextView tvAbout, @NonNull ImageView arrow, @NonNull SwitchCompat switcher) {
    this.constraintLayoutItem = constraintLayoutItem;
    this.ivSettings = ivSettings;
    this.tvTitle = tvTitle;
    this.tvAbout = tvAbout;
    this.arrow = arrow;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return constraintLayoutItem;
  }

  @NonNull
  public static LayoutItemOfSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOfSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; when a list row is built with a parent and attachToParent false,
    // the parent only supplies layout params for the row.
    View root = inflater.inflate(R.layout.layout_item_of_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOfSettingsBinding bind(@NonNull View rootView) {
    // After a break, id is the last id tried, so the message names the first missing view in the
    // order iv_settings, tv_title, tv_about, arrow, switcher; with both arrow and switcher absent,
    // arrow is reported.
    int id;
    missingId: {
      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // Uses the same tv_title id as the other bindings here; the search is limited to this row's
      // root, so each row finds its own title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.switcher;
      // The view with this id must be a SwitchCompat or a subclass; a view of another type fails
      // with ClassCastException at this assignment.
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The cast needs the row's root to be a ConstraintLayout; the id checks do not test it.
      return new LayoutItemOfSettingsBinding((ConstraintLayout) rootView, ivSettings, tvTitle, tvAbout, arrow, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
