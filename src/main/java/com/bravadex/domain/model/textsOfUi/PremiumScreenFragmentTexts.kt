/*
 * Groups the premium screen's display strings into one immutable value object.
 */
package com.bravadex.domain.model.textsOfUi

/**
 * Not Serializable, unlike the home-screen texts; the generated equals compares all eight strings.
 */
data class PremiumScreenFragmentTexts(
    val title: String,
    val specialOfferTitle: String,
    val specialOfferPricePerMonth: String,
    val privilegeOfPremiumTitle: String,
    val premiumMainReviewTitle: String,
    val premiumTermsOfUse: String,
    val tryForFree: String,
    val youCanCancelItAtAnyTime: String
)
