/*
 * Holds an optional waterfall estimated price together with an optional bid id; both fields are
 * final and are returned exactly as given.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.Nullable;

import io.bidmachine.protobuf.Waterfall;

public class EstimatedPriceInfo {

    public final Waterfall.Result.EstimatedPrice estimatedPrice;
    public final String bidId;

    /**
     * Either argument may be null, and nothing is checked.
     */
    public EstimatedPriceInfo(@Nullable Waterfall.Result.EstimatedPrice estimatedPrice,
                              @Nullable String bidId) {
        this.estimatedPrice = estimatedPrice;
        this.bidId = bidId;
    }

    @Nullable
    public String getBidId() {
        return bidId;
    }

    @Nullable
    public Waterfall.Result.EstimatedPrice getEstimatedPrice() {
        return estimatedPrice;
    }
}
