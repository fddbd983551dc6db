/*
 * Holds a latitude and longitude pair, both defaulting to zero.
 */
package com.bravadex.domain.util

data class PlaceCoordinates(val lat: Double = .0, val lon: Double = .0)
