/*
 * String key constants for the special offer price and per-month text values.
 */
package com.bravadex.app.util

const val SPECIAL_OFFER_PRICE_KEY = "special_offer_price_key"

const val SPECIAL_OFFER_PER_MONTH_TEXT_KEY = "special_offer_per_month_text_key"
