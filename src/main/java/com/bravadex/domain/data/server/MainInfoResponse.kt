/*
 * Holds the main info payload the server returns, parsed by Gson through the @SerializedName keys
 * into one immutable data class, so links, user, locations, premium, banners, settings, tasks, ads
 * and analytics maps all arrive together in one object.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson builds instances reflectively, so the non-null types of premium, banners, settings, tasks,
 * events and userProperty are not checked while parsing, and the null defaults apply only when the
 * class is constructed directly in Kotlin.
 */
data class MainInfoResponse(
    @SerializedName("language") val language: Language?,
    @SerializedName("device_token") val deviceToken: String?,
    @SerializedName("user") val user: User?,
    @SerializedName("premium_terms_of_use_link") val premiumTermsOfUseLink: String?,
    @SerializedName("privacy_policy_link") val privacyPolicyLink: String?,
    @SerializedName("terms_of_use_link") val termsOfUseLink: String?,
    @SerializedName("faq_link") val faqLink: String?,
    @SerializedName("send_message_topic") val sendMessageTopic: List<SendMessageTopic>?,
    @SerializedName("locations_list") val locations_list: List<Locations>?,
    @SerializedName("premium") val premium: Premium,
    @SerializedName("banners") val banners: List<Banner>,
    @SerializedName("settings") val settings: SettingsMainResponse,
    @SerializedName("tasks") val tasks: Tasks,
    @SerializedName("ads") val ads: Ads? = null,
    @SerializedName("events") val events: Map<String, String>,
    @SerializedName("user_property") val userProperty: Map<String, String>,
    @SerializedName("key") val serverIpKey: String?,
    @SerializedName("api_domains") val apiDomains: List<String>?,
    @SerializedName("connect_ad")
    @JsonAdapter(RawJsonStringAdapter::class)
    val connectAd: String? = null,
    @SerializedName("ad_mode") val adMode: String? = null
)
