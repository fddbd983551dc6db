/*
 * Pairs a list view holding mutable SplitSystemItem rows with a list presenter that can persist
 * which rows are selected.
 */
package app.split

import com.bravadex.domain.model.SplitSystemItem
import mvp.ListContract

interface SplitListContract {

    interface ItemsHolder: ListContract.ListView {
        val items: MutableList<SplitSystemItem>

        fun setItems(items: List<SplitSystemItem>)
    }

    interface SelectionSaver: ListContract.ListPresenter<ItemsHolder> {
        fun saveSelection()
    }
}
