/*
 * Holds the display strings for one server row; only itemTitle and itemServerStatus are required.
 */
package com.bravadex.app.adapter.select_server

data class ItemSelectServer(
    val columnTitle: String? = null,
    val flagOfCountry: String? = null,
    val itemTitle: String,
    val itemCityName: String? = null,
    val itemServerStatus: String
)
