/*
 * Holds localized text sections from the server's language JSON, which Gson fills through the
 * serialized key names.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * The map sections are nullable, so any section missing from the reply stays null and needs a
 * check before lookup.
 */
data class DataOfLang(
    @SerializedName("ver")
    val langVersion: Int,
    @SerializedName("contents")
    val contents: HashMap<String, String>?,
    @SerializedName("locations")
    val locations: HashMap<String, LocationOfLang>?,
    @SerializedName("ticket_topic")
    val ticketTopics: HashMap<String, TicketTopic>?,
    @SerializedName("promocode")
    val promocode: HashMap<String, ItemOfPromocode>?,
    @SerializedName("banners")
    val banners: HashMap<String, BannerFromLang>?,
    @SerializedName("errors")
    val errors: HashMap<String, String>?,
    @SerializedName("statusbar")
    val statusbar: StatusBar)
