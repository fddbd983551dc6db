/*
 * Binds the splash content (layout_splash): the loading animation and the two loading texts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.bravadex.app.R;

/**
 * Wraps an inflated layout_splash tree. inflate builds the layout and passes the root to bind.
 * bind looks up the Lottie view and the two texts by resource ID in order. The binding is created
 * only once all three are found; otherwise bind throws a NullPointerException naming the first ID
 * it could not find.
 */
public final class SplashContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView waitText;

  private SplashContentBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieView, @NonNull TextView loadingText, @NonNull TextView waitText) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.loadingText = loadingText;
    this.waitText = waitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so parent only lends layout params. A true attachToParent calls
    // addView on parent directly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashContentBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, with id left at the lookup that failed. For
    // example, with lottieLoader and textView present but textView2 missing, id holds
    // R.id.textView2 and the message names it.
    missingId: {
      id = R.id.lottieLoader;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView waitText = ViewBindings.findChildViewById(rootView, id);
      if (waitText == null) {
        break missingId;
      }

      // The root cast runs after the three lookups, so a missing child is reported before a
      // non-ConstraintLayout root, which throws ClassCastException.
      return new SplashContentBinding((ConstraintLayout) rootView, lottieView, loadingText, waitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
