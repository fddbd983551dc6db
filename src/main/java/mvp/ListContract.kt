/*
 * A list shown by an adapter and the presenter that fills it: the presenter holds the adapter as
 * its items holder while the adapter is attached, and refreshes the items on request.
 */
package mvp

interface ListContract {
    interface ListView {
        fun notifyDataSetChanged()
    }

    interface ListPresenter<V : ListView> {
        var itemsHolder: V?

        fun onRefresh()
    }
}
