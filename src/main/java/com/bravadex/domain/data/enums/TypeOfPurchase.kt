/*
 * Ties each purchase option to a fixed string id, such as "1month".
 */
package com.bravadex.domain.data.enums

enum class TypeOfPurchase(val id: String) {
    MONTH("1month"),
    YEAR("1year"),
    SPECIAL_OFFER("special_offer")
}
