/*
 * Declares a list presenter and a list view whose SplitSystemItem list is mutable, so the
 * presenter can edit it.
 */
package app.split

import com.bravadex.domain.model.SplitSystemItem
import mvp.ListContract

interface SplitItemsState {

    interface ItemsPresenter : ListContract.ListPresenter<ItemsReader>

    interface ItemsReader: ListContract.ListView {
        val items: MutableList<SplitSystemItem>
    }
}
