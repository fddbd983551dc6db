/*
 * Defines the split screen's presenter, which can select or clear every item at once. Its view
 * receives texts, the select-all state, the warning popup and the SelectionSaver that drives the
 * list.
 */
package app.split

import presentation.BaseMvp

interface SplitContract {

    interface Presenter: BaseMvp.PresenterContract.Presenter<View2> {
        fun setAllSelected(isSelected: Boolean)
    }

    interface View2 : BaseMvp.PresenterContract.View2 {
        fun initTexts(systemApps: String, aroundTitle: String, aroundText: String, selectAll: String)
        fun setSelectAllChecked(isSelected: Boolean)
        fun onSelectAllToggled(isSelected: Boolean)
        fun showWarningPopup(title: String, text: String, btnText: String)
        fun setPresenter(itemsPresenter: SplitListContract.SelectionSaver)
    }
}
