/*
 * Great-circle distance between two points given in degrees, by the haversine formula on a 6371 km
 * sphere, rounded to 0.1 km.
 */
package app.utils

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

fun distanceKm(place1: PlaceCoordinates, place2: PlaceCoordinates): Double {
    val r = 6371
    val dLat = Math.toRadians(place1.lat - place2.lat)
    val dLon = Math.toRadians(place1.lon - place2.lon)

    val a = sin(dLat / 2).pow(2.0) +
            cos(Math.toRadians(place1.lat)) * cos(Math.toRadians(place2.lat)) *
            sin(dLon / 2).pow(2.0)

    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    val distance = r * c
    // For example, 12.346 km becomes 123.46, rounds to 123, and returns 12.3.
    return (distance * 10.0).roundToInt() / 10.0
}
