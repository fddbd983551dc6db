/*
 * Wraps the activity_splash layout, whose only required child is the view under
 * R.id.include_splash. bind finds that view and wraps it in a SplashContentBinding, so callers
 * reach the splash content through includeSplash rather than through raw views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravadex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding built in bind from the child under include_splash.
   */
  @NonNull
  public final SplashContentBinding includeSplash;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull SplashContentBinding includeSplash) {
    this.rootView = rootView;
    this.includeSplash = includeSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_splash;
      // Looked up as a plain View because only SplashContentBinding.bind needs its type; an
      // exception from that call propagates unchanged instead of the message below.
      View includeSplash = ViewBindings.findChildViewById(rootView, id);
      if (includeSplash == null) {
        break missingId;
      }
      SplashContentBinding binding_includeSplash = SplashContentBinding.bind(includeSplash);

      return new SplashBinding((ConstraintLayout) rootView, binding_includeSplash);
    }
    // With a single lookup, id here is always R.id.include_splash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
