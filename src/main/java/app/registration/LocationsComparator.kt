/*
 * Supplies the ordering the presenter uses to sort locations after a social sign-in.
 */
package app.registration

import com.bravadex.domain.data.enums.StatusLocationEnum
import com.bravadex.domain.data.server.Locations

// Orders paid locations after all others.
class LocationsComparator : Comparator<Locations> {

    /**
     * Booleans compare false before true, so a paid location, giving true, lands after any unpaid
     * one.
     */
    override fun compare(a: Locations, b: Locations) = compareValues(
            a.typeLocation == StatusLocationEnum.STATUS_PAY.value,
            b.typeLocation == StatusLocationEnum.STATUS_PAY.value
    )

}
