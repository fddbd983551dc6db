/*
 * Contracts for a presenter that holds a nullable dialog, attaches and unbinds it and refreshes
 * it, and for a dialog it can show, hide and refresh.
 */
package dialogs

interface DialogContracts {

    interface DialogPresenter<D : Dialog> {

        var dialog: D?

        fun attach(dialog: D)

        fun unbind(): Unit?

        fun refresh(): Unit?

        fun prepare()
    }

    interface Dialog {

        /**
         * Отображаем диалог.
         */
        fun show()

        /**
         * Прячем диалог.
         */
        fun cancel()

        fun dismiss()

        fun expand()

        /**
         * Просим экземпляр диалога обновить UI.
         */
        fun refresh(): Unit?
    }

}
