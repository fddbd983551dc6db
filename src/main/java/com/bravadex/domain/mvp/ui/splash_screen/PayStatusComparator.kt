/*
 * Orders server locations only by whether their type equals the pay status value, so that sorting
 * with this comparator moves pay locations after all others.
 */
package com.bravadex.domain.mvp.ui.splash_screen

import com.bravadex.domain.data.enums.StatusLocationEnum
import com.bravadex.domain.data.server.Locations

import java.util.Comparator

/**
 * Puts locations that are not of type [StatusLocationEnum.STATUS_PAY] first, then the
 * [StatusLocationEnum.STATUS_PAY] ones.
 */
class PayStatusComparator<T> : Comparator<Locations> {
    override fun compare(o: Locations, o1: Locations): Int {
        // Booleans compare false before true, so pay against non-pay returns positive. Two
        // locations of the same kind compare as zero.
        return compareValues(
            o.typeLocation == StatusLocationEnum.STATUS_PAY.value,
            o1.typeLocation == StatusLocationEnum.STATUS_PAY.value
        )
    }

}
