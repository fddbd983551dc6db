/*
 * Collects the views an app supplies for each ad asset under fixed string keys, plus a list of
 * custom asset views, and exposes them through the AdViewBinder properties. The constructor is
 * private, so Builder is the only way to create one. Builder setters fill a map, and build pairs
 * it with the root view. Each typed property looks up its key and casts with as?, so a missing
 * key, a null entry or a view of another type yields null rather than throwing.
 */
package com.yandex.mobile.ads.retailmedia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.Rating
import yads.AdViewBinder

/**
 * You use a ViewBinder to pass references to the views you’ll be using to display various asset types.
 */
@RetailMediaApi
class RetailMediaAdViewBinder private constructor(
    val nativeAdView: View,
    override val assetViews: Map<String, View?>,
    val customAssets: List<CustomAssetView>,
) : AdViewBinder {

    /**
     * The TextView which will display the ad’s age rating.
     */
    override val ageView: TextView?
        get() = getAssetView("age") as? TextView

    /**
     * The TextView which will display the ad’s call to action.
     */
    override val callToActionView: TextView?
        get() = getAssetView("call_to_action") as? TextView

    /**
     * The TextView which will display the ad’s body text.
     */
    override val bodyView: TextView?
        get() = getAssetView("body") as? TextView

    /**
     * The TextView which will display the ad’s close button.
     */
    override val closeButtonView: TextView?
        get() = getAssetView("close_button") as? TextView

    /**
     * The TextView which will display the ad’s domain.
     */
    override val domainView: TextView?
        get() = getAssetView("domain") as? TextView

    /**
     * The ImageView which will display the favicon image.
     */
    override val faviconView: ImageView?
        get() = getAssetView("favicon") as? ImageView

    /**
     * The ImageView which will display the feedback image.
     */
    override val feedbackView: ImageView?
        get() = getAssetView("feedback") as? ImageView

    /**
     * The ImageView which will display the icon image.
     */
    override val iconView: ImageView?
        get() = getAssetView("icon") as? ImageView

    /**
     * The MediaView object which will display the ad’s MediaView.
     */
    override val mediaView: MediaView?
        get() = assetViews["media"] as? MediaView

    /**
     * The TextView which will display the ad’s price.
     */
    override val priceView: TextView?
        get() = getAssetView("price") as? TextView

    /**
     * includes a text to display the rating and a star image to display the rating
     */
    override val ratingView: View?
        get() = getAssetView("rating")

    /**
     * The TextView which will display the ad’s review count.
     */
    override val reviewCountView: TextView?
        get() = getAssetView("review_count") as? TextView

    /**
     * The TextView which will display the ad’s sponsored text.
     */
    override val sponsoredView: TextView?
        get() = getAssetView("sponsored") as? TextView

    /**
     * The TextView which will display the ad’s title.
     */
    override val titleView: TextView?
        get() = getAssetView("title") as? TextView

    /**
     * The TextView which will display the ad’s warning.
     */
    override val warningView: TextView?
        get() = getAssetView("warning") as? TextView

    /**
     * Each setter returns this same builder through apply, so calls chain. Setting one slot twice
     * keeps the last view: setTitleView(a).setTitleView(b) gives titleView b. Passing null stores
     * a null entry, which reads back the same as never setting it. setRatingView accepts only a
     * type that is both View and Rating, and this is checked at compile time.
     */
    @RetailMediaApi
    class Builder(private val nativeAdView: View) {

        /**
         * build hands this map over directly rather than copying it, so setter calls made after
         * build also change what binders already built from this builder return. The keys written
         * here must match the names the binder's properties look up.
         */
        private val assetViews = mutableMapOf<String, View?>()
        /**
         * setCustomAssetViews replaces this list as a whole instead of appending to it. If it is
         * never called, build produces a binder whose customAssets is empty.
         */
        private var customAssetViews: List<CustomAssetView> = emptyList()

        /**
         * Create a RetailMediaAdViewBinder object.
         */
        fun build(): RetailMediaAdViewBinder =
            RetailMediaAdViewBinder(
                nativeAdView = nativeAdView,
                assetViews = assetViews,
                customAssets = customAssetViews,
            )

        /**
         * Use this method to set the view that will display the ad's age rating.
         *
         * @param ageView a TextView that displays the ageView.
         */
        fun setAgeView(ageView: TextView?) = apply { assetViews["age"] = ageView }

        /**
         * Use this method to set the view that will display the call to action button.
         *
         * @param callToActionView a TextView that displays the callToAction.
         */
        fun setCallToActionView(callToActionView: TextView?) = apply { assetViews["call_to_action"] = callToActionView }

        /**
         * Use this method to set the view that will display the ad's body text.
         *
         * @param bodyView a TextView that displays the body text.
         */
        fun setBodyView(bodyView: TextView?) = apply { assetViews["body"] = bodyView }

        /**
         * Use this method to set the view that will display the domain.
         *
         * @param domainView a TextView that displays the domain.
         */
        fun setDomainView(domainView: TextView?) = apply { assetViews["domain"] = domainView }

        /**
         * Use this method to set the view that will display the ad's favicon image.
         *
         * @param faviconView a ImageView that displays the favicon.
         */
        fun setFaviconView(faviconView: ImageView?) = apply { assetViews["favicon"] = faviconView }

        /**
         * Use this method to set the view that will display the feedback image.
         *
         * @param feedbackView an ImageView that displays the feedback image.
         */
        fun setFeedbackView(feedbackView: ImageView?) = apply { assetViews["feedback"] = feedbackView }

        /**
         * Use this method to set the view that will display the ad's icon image.
         *
         * @param iconView a ImageView that displays the icon.
         */
        fun setIconView(iconView: ImageView?) = apply { assetViews["icon"] = iconView }

        /**
         * Use this method to set the view that will display the ad's media view.
         *
         * @param mediaView a MediaView Object that displays the media view.
         */
        fun setMediaView(mediaView: MediaView?) = apply { assetViews["media"] = mediaView }

        /**
         * Use this method to set the view that will display the price.
         *
         * @param priceView a TextView that displays the final price.
         */
        fun setPriceView(priceView: TextView?) = apply { assetViews["price"] = priceView }

        /**
         * includes a text to display the rating and a star image to display the rating
         *
         * @param ratingView a View that displays the rating.
         */
        fun <T> setRatingView(ratingView: T?): Builder where T : View, T : Rating = apply { assetViews["rating"] = ratingView }

        /**
         * Use this method to set the view that will display the review count.
         *
         * @param reviewCountView a TextView that displays the review count.
         */
        fun setReviewCountView(reviewCountView: TextView?) = apply { assetViews["review_count"] = reviewCountView }

        /**
         * Use this method to set the view that will display the ad's sponsored text.
         *
         * @param sponsoredView a TextView that displays the sponsored text.
         */
        fun setSponsoredView(sponsoredView: TextView?) = apply { assetViews["sponsored"] = sponsoredView }

        /**
         * Use this method to set the view that will display the ad's title.
         *
         * @param titleView a TextView that displays the title.
         */
        fun setTitleView(titleView: TextView?) = apply { assetViews["title"] = titleView }

        /**
         * Use this method to set the view that will display the ad's warning.
         *
         * @param warningView a TextView that displays the warning.
         */
        fun setWarningView(warningView: TextView?) = apply { assetViews["warning"] = warningView}

        /**
         * Use this method to set the custom asset views that will display the ad's custom assets.
         *
         * @param customAssetViews a list of views that display the ad's custom assets.
         */
        fun setCustomAssetViews(customAssetViews: List<CustomAssetView>) = apply { this.customAssetViews = customAssetViews }
    }

    /**
     * Returns the stored entry for any name without a type check, and returns null for names never
     * set. The typed properties call this and then cast. ratingView returns the entry uncast, and
     * mediaView reads the map directly with the same result.
     */
    override fun getAssetView(name: String): View? = assetViews[name]
}
