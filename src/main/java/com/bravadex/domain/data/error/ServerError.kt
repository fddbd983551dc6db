/*
 * Represents a server failure as a Throwable, so it can be thrown or passed along as a failure
 * cause. It carries an optional message, a Code and a free-form error type string. The nested Code
 * enum lets Gson turn numeric strings from JSON into named constants.
 */
package com.bravadex.domain.data.error

import com.google.gson.annotations.SerializedName

class ServerError(
    override val message: String? = null,
    val errorNumber: Code? = null,
    val typeError: String? = null
): Throwable(message) {

    /**
     * Starts as an empty string and is mutable; nothing in this class assigns it, so it holds a
     * value only if a caller sets one.
     */
    var rawCode: String = ""

    /**
     * Builds a multi-line text with the message, typeError and errorNumber; rawCode is left out of
     * it.
     */
    override fun toString(): String {
        return "ServerError(\n" +
                "    message = $message,\n" +
                "    typeError = $typeError,\n" +
                "    errorNumber = $errorNumber" +
                "\n)"
    }

    /**
     * Each constant EN carries the SerializedName "N", from 1 to 23, so Gson reads the JSON value
     * "7" as E7 and writes E7 back as "7".
     */
    enum class Code {
        @SerializedName("1")
        E1,

        @SerializedName("2")
        E2,

        @SerializedName("3")
        E3,

        @SerializedName("4")
        E4,

        @SerializedName("5")
        E5,

        @SerializedName("6")
        E6,

        @SerializedName("7")
        E7,

        @SerializedName("8")
        E8,

        @SerializedName("9")
        E9,

        @SerializedName("10")
        E10,

        @SerializedName("11")
        E11,

        @SerializedName("12")
        E12,

        @SerializedName("13")
        E13,

        @SerializedName("14")
        E14,

        @SerializedName("15")
        E15,

        @SerializedName("16")
        E16,

        @SerializedName("17")
        E17,

        @SerializedName("18")
        E18,

        @SerializedName("19")
        E19,

        @SerializedName("20")
        E20,

        @SerializedName("21")
        E21,

        @SerializedName("22")
        E22,

        @SerializedName("23")
        E23
    }
}
