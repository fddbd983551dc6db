/*
 * Binds one item_premium_offer row, whose ConstraintLayout root holds an indicator image and four
 * texts. inflate creates the view detached and passes it to bind. bind resolves the five children
 * by their radio_button_month IDs and builds the binding only once all are found. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

public final class PremiumOfferItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView indicator;

    @NonNull
    public final TextView price;

    /**
     * Filled from radio_button_month_price_per_month.
     */
    @NonNull
    public final TextView priceOfMonth;

    /**
     * Filled from radio_button_month_text, while typeText comes from radio_button_month_title; the
     * field names do not follow the IDs.
     */
    @NonNull
    public final TextView text;

    @NonNull
    public final TextView typeText;

    /**
     * Same object as rootView; bind passes the one root view for both.
     */
    @NonNull
    public final ConstraintLayout radioButtonRoot;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private PremiumOfferItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView radioButtonMonthIndicator, @NonNull TextView radioButtonMonthPrice,
            @NonNull TextView radioButtonMonthPricePerMonth,
            @NonNull TextView radioButtonMonthText, @NonNull TextView radioButtonMonthTitle,
            @NonNull ConstraintLayout radioButtonRoot) {
        this.rootView = rootView;
        this.indicator = radioButtonMonthIndicator;
        this.price = radioButtonMonthPrice;
        this.priceOfMonth = radioButtonMonthPricePerMonth;
        this.text = radioButtonMonthText;
        this.typeText = radioButtonMonthTitle;
        this.radioButtonRoot = radioButtonRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent inflates the row with no layout params from a parent, and with
        // attachToParent false the parent is never touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumOfferItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below rather than to the inflater, so a true
        // attachToParent with a null parent fails there with NullPointerException.
        View root = inflater.inflate(R.layout.item_premium_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumOfferItemBinding bind(@NonNull View rootView) {
        // Lookups run in order; the id of the first missing view is reported.
        int id;
        missingId: {
            id = R.id.radio_button_month_indicator;
            ImageView radioButtonMonthIndicator = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonMonthIndicator == null) {
                break missingId;
            }

            id = R.id.radio_button_month_price;
            TextView radioButtonMonthPrice = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonMonthPrice == null) {
                break missingId;
            }

            id = R.id.radio_button_month_price_per_month;
            TextView radioButtonMonthPricePerMonth = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonMonthPricePerMonth == null) {
                break missingId;
            }

            id = R.id.radio_button_month_text;
            TextView radioButtonMonthText = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonMonthText == null) {
                break missingId;
            }

            id = R.id.radio_button_month_title;
            TextView radioButtonMonthTitle = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonMonthTitle == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed, so a root of another type
            // shows up as ClassCastException rather than as the missing-view error.
            ConstraintLayout radioButtonRoot = (ConstraintLayout) rootView;

            return new PremiumOfferItemBinding((ConstraintLayout) rootView,
                    radioButtonMonthIndicator, radioButtonMonthPrice,
                    radioButtonMonthPricePerMonth, radioButtonMonthText, radioButtonMonthTitle,
                    radioButtonRoot);
        }
        // id holds the lookup that broke the block. For example, with indicator and price found
        // but price_per_month missing, the message names R.id.radio_button_month_price_per_month.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
