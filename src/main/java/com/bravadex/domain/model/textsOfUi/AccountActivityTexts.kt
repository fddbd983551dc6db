/*
 * Holds, as one immutable value, every display string the account screen needs, so all its labels,
 * dialog texts and button captions travel together.
 */
package com.bravadex.domain.model.textsOfUi

/**
 * Being a data class gives value equality and copy(), so changing one text means copying the
 * object with that one field replaced; no field accepts null.
 */
data class AccountActivityTexts(
    val title: String,
    val typeOfSubsPrefix: String,
    val typeOfSubsSuffix: String,
    val tvDateOfEndPrefix: String,
    val tvDateOfEndSuffix: String,
    val upgradeVpnText: String,
    val quitText: String,
    val deleteAccText: String,
    val alertTitle: String,
    val alertTitleBtnYes: String,
    val alertTitleBtnNo: String,
    val userPromocode: String,
    val premiumTypeText: String,
    val alertText: String,
    val yaSubCancel: String
)
