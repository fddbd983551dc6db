/*
 * A lazy function whose kind number picks what is produced from the receiver it was built with.
 * Kinds 0, 1, 3 and 13 read the language strings store through a presenter's interactor; any other
 * kind returns the receiver as a List. The kinds that ran okhttp, okio, kotlin.time and Chartboost
 * internals (2 and 5 to 12) and the fallback into BaseService (dispatcher.scope(), a member no
 * class declares) are left out.
 */
package app.vpn.background

import app.settings2.SettingsPresenterImpl
import app.split.SplitPresenter
import app.ui.home.HomeVpnPresenter as HomePresenter

/* Shared lazy producer; kind selects which value is built from the receiver. */
class DeferredAction(private val receiver: Any, private val kind: Int) : Function0<Any?> {
    /**
     * Each kind expects one receiver type, and a mismatched receiver throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (receiver as BackgroundJob).interactor.translationsSource.getLanguageStrings()
        1 -> (receiver as SettingsPresenterImpl).interactor.translationsSource.getLanguageStrings()
        3 -> (receiver as SplitPresenter).interactor.translationsSource.getLanguageStrings()
        13 -> (receiver as HomePresenter).interactor.translationsSource.getLanguageStrings()
        // Returns the receiver unchanged; the cast only checks that it is a List.
        else -> receiver as List<*>
    }
}
