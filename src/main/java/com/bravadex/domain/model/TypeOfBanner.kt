/*
 * Banner kinds that Gson reads and writes using the lowercase names in SerializedName.
 */
package com.bravadex.domain.model

import com.google.gson.annotations.SerializedName

enum class TypeOfBanner(type: String) {
    @SerializedName("external") EXTERNAL("external"),
    @SerializedName("app")APP("app"),
    @SerializedName("none")NONE("none"),
}
