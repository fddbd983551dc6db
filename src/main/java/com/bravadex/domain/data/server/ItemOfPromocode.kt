/*
 * Holds one title-and-text pair, stored as a value in DataOfLang's promocode map.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class ItemOfPromocode(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String)
