/*
 * Turns results from the referral presenter's subscriptions into view calls. Stream events (codes
 * 0 and 1) start fresh string loads back through the presenter. String results are read from the
 * first LanguageStrings entry's map and pushed to the view as toasts, friend figures or the full
 * label set. Missing keys fall back to empty strings.
 */
package referral

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import app.prefs.StateObserver
import app.prefs.UpdateNotifier

// Callback shared by the presenter's subscriptions; handlerType selects the action.
class ReferralResultHandler(
    private val presenter: ReferralPresenter,
    private val handlerType: Int
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        // Any code outside 0 to 4, such as the presenter's 5, reaches handleInitStrings.
        when (handlerType) {
            0 -> handleObservedUpdate(result)
            1 -> handleObservedState(result)
            2 -> handleNeedAuth(result)
            3 -> handleAfterCopy(result)
            4 -> handleShowFriendsData(result)
            else -> handleInitStrings(result)
        }
    }

    private fun handleObservedUpdate(result: Any) {
        val update = result as UpdateNotifier.UpdateListener
        // Only an EmptyUpdateListener reloads, refreshing both the friends data (code 4) and all
        // labels (code 5).
        if (update is UpdateNotifier.UpdateListener.EmptyUpdateListener) {
            presenter.loadFriendsData()
            presenter.subscribeSingleDefaults(
                presenter.dataRepository.observeItems(),
                ReferralResultHandler(presenter, 5)
            )
        }
    }

    private fun handleObservedState(result: Any) {
        val state = result as StateObserver.StateListener
        // Only IdleState reloads, and only the friends data; the labels stay as they are.
        if (state is StateObserver.StateListener.IdleState) {
            presenter.loadFriendsData()
        }
    }

    private fun handleNeedAuth(result: Any) {
        // Expects at least one LanguageStrings entry; only the first one's map is read.
        val strings = (result as List<LanguageStrings>)[0].contentsAndError
        presenter.view?.showToast(strings["sharing_auth_require"] ?: "")
    }

    private fun handleAfterCopy(result: Any) {
        val strings = (result as List<LanguageStrings>)[0].contentsAndError
        presenter.view?.showToast(strings["sharing_promocode__copied"] ?: "")
    }

    private fun handleShowFriendsData(result: Any) {
        val strings = (result as List<LanguageStrings>)[0].contentsAndError
        val friends = presenter.settings.user.friends
        // Logged-out users see the auth-required text instead of a promo code. Unlike
        // handleInitStrings, an empty stored code is shown as is.
        val promoCode: String = if (presenter.settings.user.loggedIn) {
            presenter.settings.user.friends.promoCode
        } else {
            strings["sharing_auth_require"] ?: ""
        }

        presenter.view?.showDataAboutUser(
            promoCode,
            (strings["sharing_free_days"] ?: "") + " " + friends.getFreeDays,
            (strings["sharing_brought_friends"] ?: "") + " " + friends.getCountFriend
        )
    }

    private fun handleInitStrings(result: Any) {
        val friends = presenter.settings.user.friends
        val strings = (result as List<LanguageStrings>)[0].contentsAndError
        // A null, empty or literal "false" code falls back to the auth-required text; e.g. "false"
        // yields strings["sharing_auth_require"].
        val promoCode: String = presenter.settings.user.friends.promoCode.takeUnless { it.isNullOrEmpty() || it == "false" } ?: (strings["sharing_auth_require"] ?: "")

        // Argument order must match initText's parameters; the resolved promo code fills
        // requireToAuth.
        presenter.view?.initText(
            strings["tasks_friends.title"] ?: "",
            strings["sharing_about"] ?: "",
            (strings["sharing_free_days"] ?: "") + " " + friends.getFreeDays,
            (strings["sharing_brought_friends"] ?: "") + " " + friends.getCountFriend,
            strings["sharing_share_link"] ?: "",
            strings["sharing_text_share_promocode"] ?: "",
            promoCode,
            strings["sharing_promocode__copied"] ?: ""
        )
    }
}
