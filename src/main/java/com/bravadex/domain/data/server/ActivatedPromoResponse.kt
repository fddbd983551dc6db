/*
 * Holds a promo activation reply read by Gson; the JSON "code" key fills codeForPromo, alongside
 * type and the user.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class ActivatedPromoResponse(

    @SerializedName("code")
    var codeForPromo: String,

    @SerializedName("type")
    var type: String,

    @SerializedName("user")
    var user: User

)
