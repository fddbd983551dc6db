/*
 * Sealed hierarchy of search, title and country items, each exposing a constant integer type code.
 */
package com.bravadex.domain.data.server

sealed class SelectServerItem {
    /**
     * Codes 1, 2 and 3 must stay distinct.
     */
    abstract val type: Int
    data class Title(val title: String) : SelectServerItem() {
        override val type: Int = 2
    }
    data class Search(val hint: String) : SelectServerItem() {
        override val type: Int = 1
    }
    data class Country(val locations: Locations) : SelectServerItem() {
        override val type: Int = 3
    }
}
