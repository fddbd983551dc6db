/*
 * Binds the activity_main layout: the page pager and the bottom navigation bar, which callers
 * reach as navigationBar or bottomView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.bravadex.app.R;
import com.bravadex.app.base.custom_view.NoBoldBottomNavigationView;

/**
 * Wraps an inflated activity_main tree in typed fields. inflate builds the tree and hands its root
 * to bind. bind finds each child by resource ID in a fixed order and builds the binding only when
 * every lookup succeeds. A missing child ends the chain with a NullPointerException naming its ID,
 * so a returned binding never holds a null view.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final NoBoldBottomNavigationView navigationBar;

  @NonNull
  public final NoBoldBottomNavigationView bottomView;

  /**
   * Private, so instances come only from bind, after every lookup has passed.
   */
  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager, @NonNull NoBoldBottomNavigationView navigationBar, @NonNull NoBoldBottomNavigationView bottomView) {
    this.rootView = rootView;
    this.pager = pager;
    this.navigationBar = navigationBar;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attach false so the inflater can still build the root's layout params
    // from it. Attaching happens below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and goes to the throw, with id still holding the ID that failed.
    missingId: {
      id = R.id.pager_content;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      NoBoldBottomNavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // This repeats the previous ID, so it finds the same view: bottomView and navigationBar are
      // one object, and this check cannot fail once the one above passed.
      id = R.id.bottomNavigationView;
      NoBoldBottomNavigationView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      return new MainBinding((ConstraintLayout) rootView, pager, navigationBar, bottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
