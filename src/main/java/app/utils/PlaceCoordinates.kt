/*
 * Holds a latitude and longitude pair, both defaulting to zero.
 */
package app.utils

data class PlaceCoordinates(
    val lat: Double = 0.0,
    val lon: Double = 0.0,
)
