/*
 * String key constants for a special offer's price and per-month text.
 */
package app.context.ext

class SpecialOfferKeys {
    companion object {
        const val priceKey = "special_offer_price_key"
        const val perMonthTextKey = "special_offer_per_month_text_key"
    }
}
