/*
 * Carries every display string a special-offer screen needs, bundled together into one value.
 */
package com.bravadex.domain.model.textsOfUi

/**
 * Two instances with equal strings and equal list contents compare equal.
 */
data class SpecialOfferActivityTexts(
    val title: String,
    val header: String,
    val textText: String,
    val text1Text: String,
    val text2Text: String,
    val text3Text: String,
    val btnText: String,
    val youCanCancelItText: String,
    val errorAlertTitle: String,
    val errorAlertText: String,
    val pricePerMonthText: String,
    val perMonthText: String,
    val specialAdvantagesList: List<String>,
)
