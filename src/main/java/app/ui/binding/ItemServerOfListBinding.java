/*
 * Binds one item_server_of_list row. bind resolves the city name, flag, title, status text,
 * separator and white circle children by id, and inflate feeds it a freshly inflated root. The
 * root ConstraintLayout is stored twice, as rootView and as itemLayout, so callers reach the same
 * object through either field. Fields are final and set only by the constructor.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.bravadex.app.R;

public final class ItemServerOfListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCityName;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView itemFlagOfCountry;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleServerStatus;

  @NonNull
  public final View whiteCircle;

  public ItemServerOfListBinding(ConstraintLayout rootView,
      TextView cityName, ConstraintLayout itemLayout,
      ImageView flag, TextView titleText, View separator,
      TextView statusTitle, View whiteCircle) {
    this.rootView = rootView;
    this.itemCityName = cityName;
    this.itemContainer = itemLayout;
    this.itemFlagOfCountry = flag;
    this.titleText = titleText;
    this.separator = separator;
    this.titleServerStatus = statusTitle;
    this.whiteCircle = whiteCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerOfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerOfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root itself, which bind requires. When
    // attachToParent is true, a non-null parent must be given.
    View root = inflater.inflate(R.layout.item_server_of_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerOfListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first lookup that returns null, control leaves this block with id still set to that
    // lookup. For example, a missing title_server_status is reported by that id even if
    // view_white_circle is missing too.
    missingId: {
      id = R.id.item_city_name;
      TextView cityName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // itemLayout is the root itself, not a looked-up child, so it has no id check and cannot
      // trigger the missing-view error. The cast throws ClassCastException if the root is another
      // view type.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.item_flag_of_country;
      ImageView flag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_server_status;
      TextView statusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.view_white_circle;
      View whiteCircle = ViewBindings.findChildViewById(rootView, id);
      if (whiteCircle == null) {
        break missingId;
      }

      return new ItemServerOfListBinding((ConstraintLayout) rootView, cityName, itemLayout, flag,
          titleText, separator, statusTitle, whiteCircle);
    }
    // getResourceName yields the full name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
