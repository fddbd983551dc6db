/*
 * Binds the activity_special_offer layout to typed fields: a back arrow, a buy container with its
 * label, a scroll view, a list of advantages, two separators and several text views. The inflate
 * overloads create the view tree and pass the root to bind. bind resolves fourteen children by id
 * and constructs the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id that could not be found.
 */
package app.ui.binding;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.app.R;

public final class SpecialOfferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  /**
   * Typed as ConstraintLayout, not Button, so callers get container methods on it. The pay label
   * is kept separately as the btnPayIt TextView.
   */
  @NonNull
  public final ConstraintLayout btnBuy;

  @NonNull
  public final TextView buyButtonText;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The binding sets neither an adapter nor a layout manager on this list; it only hands out the
   * view.
   */
  @NonNull
  public final RecyclerView advantagesList;

  /**
   * Both separators are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final TextView perMonthTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView specialHeaderText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  public SpecialOfferBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowBack,
      @NonNull ConstraintLayout btnBuy, @NonNull TextView btnPayIt,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView15,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerViewOfAdvantages,
      @NonNull View separator, @NonNull View separator1, @NonNull TextView tvPerMonth,
      @NonNull TextView tvPrice, @NonNull TextView tvSpecialHeader, @NonNull TextView tvTitle,
      @NonNull TextView youCanCancelIt) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.btnBuy = btnBuy;
    this.buyButtonText = btnPayIt;
    this.constraintLayout2 = constraintLayout2;
    this.imageView15 = imageView15;
    this.scrollView = nestedScrollView;
    this.advantagesList = recyclerViewOfAdvantages;
    this.separator = separator;
    this.separator1 = separator1;
    this.perMonthTextView = tvPerMonth;
    this.priceTextView = tvPrice;
    this.specialHeaderText = tvSpecialHeader;
    this.titleText = tvTitle;
    this.cancelText = youCanCancelIt;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout parameters. When attachToParent is
    // true, the parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialOfferBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The lookups run in field order and stop at the first null. If a layout lacks several views,
    // only the earliest is reported. Example: if both separator and tv_price are absent, id is
    // R.id.separator when the break happens, so the message names separator.
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      ConstraintLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_pay_it;
      TextView btnPayIt = ViewBindings.findChildViewById(rootView, id);
      if (btnPayIt == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view_of_advantages;
      RecyclerView recyclerViewOfAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOfAdvantages == null) {
        break missingId;
      }

      // This lookup is typed as View, so any view class carrying this id satisfies it.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.tv_per_month;
      TextView tvPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMonth == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_special_header;
      TextView tvSpecialHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.you_can_cancel_it;
      TextView youCanCancelIt = ViewBindings.findChildViewById(rootView, id);
      if (youCanCancelIt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws ClassCastException for any other
      // root type.
      return new SpecialOfferBinding((ConstraintLayout) rootView, arrowBack, btnBuy, btnPayIt,
          constraintLayout2, imageView15, nestedScrollView, recyclerViewOfAdvantages, separator,
          separator1, tvPerMonth, tvPrice, tvSpecialHeader, tvTitle, youCanCancelIt);
    }
    // Only reached through a break. The resource name of the id left in place identifies the
    // missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
