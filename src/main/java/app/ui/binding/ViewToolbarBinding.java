/*
 * Binds the view_toolbar layout, where the toolbar is the RelativeLayout root itself. As a result,
 * rootView and toolbar always hold the same object, and bind performs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.bravadex.app.R;

public final class ViewToolbarBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout toolbar;

  public ViewToolbarBinding(RelativeLayout rootView,
      RelativeLayout toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the root RelativeLayout. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The toolbar field is the root, not a child found by id. The cast throws ClassCastException
    // if the root is not a RelativeLayout.
    RelativeLayout toolbar = (RelativeLayout) rootView;

    return new ViewToolbarBinding((RelativeLayout) rootView, toolbar);
  }
}
