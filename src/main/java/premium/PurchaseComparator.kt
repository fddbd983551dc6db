/*
 * Orders plans by their price without currency, read as a number, cheapest first: "9.99" comes
 * before "19.99". A price that is not a number throws NumberFormatException.
 */
package premium

import com.bravadex.domain.data.server.Purchase

class PurchaseComparator<T : Purchase> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        o1.priceWithoutCurrency.toFloat().compareTo(o2.priceWithoutCurrency.toFloat())
}
