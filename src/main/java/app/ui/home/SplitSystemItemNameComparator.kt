/*
 * Orders split items by name through compareValues, which puts null names first and otherwise uses
 * natural ordering.
 */
package app.ui.home

import com.bravadex.domain.model.SplitSystemItem
import java.util.Comparator

internal class SplitSystemItemNameComparator : Comparator<SplitSystemItem> {
    override fun compare(
        o1: SplitSystemItem,
        o2: SplitSystemItem
    ): Int = compareValues(
        o1.name,
        o2.name
    )
}
