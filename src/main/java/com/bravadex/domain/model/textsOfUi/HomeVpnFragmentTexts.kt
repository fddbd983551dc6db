/*
 * Groups the home VPN screen's display strings into one immutable value object.
 */
package com.bravadex.domain.model.textsOfUi

import java.io.Serializable

/**
 * Serializable lets the whole set travel as one object, since every field is a String.
 */
data class HomeVpnFragmentTexts(
    val bannerTitle: String,
    val bannerText: String,
    val textWithTime: String,
    val textOfButtonCancelConnection: String,
    val serverText: String,
    val cancelBtnText: String,
    val onlySocialMediaText: String,
    val selectedServerCountryName: String,
    val statusVpnTextOff: String,

    ): Serializable
