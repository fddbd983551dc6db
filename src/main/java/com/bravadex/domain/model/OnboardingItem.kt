/*
 * Describes one onboarding page as an Int image value, a title and text, all mutable.
 */
package com.bravadex.domain.model

data class OnboardingItem(
    var centralImage:Int,
    var onBoardingTitle:String,
    var onBoardingText:String
)
