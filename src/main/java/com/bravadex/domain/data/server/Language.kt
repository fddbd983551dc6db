/*
 * Lists the languages the server offers, the chosen language code and the newest version number.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson keeps these values for absent keys.
 */
data class Language(
    @SerializedName("available_list")
    val availableList: List<LanguageName> = emptyList(), @SerializedName("lang")
    val lang: String = "", @SerializedName("last_lang_ver")
    val lastLangVer: Int = -1
)
