/*
 * Sorts free locations ahead of paid ones.
 */
package app.registration2

import com.bravadex.domain.data.enums.StatusLocationEnum
import com.bravadex.domain.data.server.Locations
import java.util.Comparator

// Orders locations so that paid ones come after the others
class LocationStatusComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Because false sorts before true, a paid location compared with a free one gives 1, and
        // arguments that are not Locations fail the cast.
        return ((o1 as Locations).typeLocation == StatusLocationEnum.STATUS_PAY.value).compareTo((o2 as Locations).typeLocation == StatusLocationEnum.STATUS_PAY.value)
    }
}
