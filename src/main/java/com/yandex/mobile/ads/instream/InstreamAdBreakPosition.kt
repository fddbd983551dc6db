/*
 * Holds an instream ad break position as a Type plus a Long value; both are assigned once in the
 * constructor and cannot change afterwards.
 */
package com.yandex.mobile.ads.instream

/**
 * Ad break position.
 */
class InstreamAdBreakPosition {

    /** Supported break types. */
    enum class Type {

        /** Playback time, in percent. */
        PERCENTS,

        /** Playback time, in milliseconds. */
        MILLISECONDS,

        /** Ad break type corresponding to the position in the playlist. */
        POSITION
    }

    /** Contains the ad break position type.
     * The ad break type can be percentage, milliseconds, or position.*/
    val positionType: Type

    /** Contains the ad break position value.*/
    val value: Long

    /** Constructs instream ad break position.
     * @param positionType Types of breaks.
     * @param value Ad break offset from the beginning of the video.
     *
     * */
    constructor(positionType: Type, value: Long) {
        // No range check is made, so the meaning of value comes only from positionType.
        this.positionType = positionType
        this.value = value
    }
}
