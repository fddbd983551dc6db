/*
 * Binds the item_advantages_list layout, a ConstraintLayout holding one image and one text view.
 * The inflate overloads create the view tree and pass its root to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one missing.
 */
package databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravadex.app.R;

public final class PremiumAdvantageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView descriptionText;

  public PremiumAdvantageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.descriptionText = tvText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumAdvantageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumAdvantageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, because attachToRoot is false. addView runs
    // on it when attachToParent is true, so it must then be non-null.
    View root = inflater.inflate(R.layout.item_advantages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumAdvantageItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // imageView is searched first, so if both children are missing the error names imageView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PremiumAdvantageItemBinding((ConstraintLayout) rootView, imageView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
