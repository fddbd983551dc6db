/*
 * Drives the share screen by reading localized strings from the local language repository and user
 * data from preferences, then pushing the combined texts to the view. onCreate loads the full text
 * set and the promo-code block once. It then reloads both whenever a language update event
 * arrives, and only the promo-code block when a user update event arrives. Each handler starts its
 * own subscription on db.loadData and reads only the first element of the loaded list, treating
 * its contentsAndError as a key-to-text map. A missing key always yields an empty string.
 */
package com.bravadex.domain.mvp.ui.share_screen

import com.bravadex.domain.component.LanguageListeners
import com.bravadex.domain.component.UserListeners
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class ShareScreenPresenter :
    BasePresenterImpl<ShareScreenMvp.View>(), ShareScreenMvp.Presenter {

    /**
     * Resolved lazily, so dataRepository is first touched on the first load rather than at
     * construction.
     */
    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }
    /**
     * Delegates to onResumeShareScreen, which runs the base onResume before sending the open
     * event.
     */
    override fun onResume() {
        onResumeShareScreen()
    }

    override fun onCreate() {
        getTextsFromDb()
        preparePromocodeText()
        // A language change alters every label, so both the promo-code block and the full text set
        // are rebuilt.
        subscribeUi(languageListeners.subscribe(), {
            if (it is LanguageListeners.Events.Update) {
                preparePromocodeText()
                getTextsFromDb()
            }
        })
        // A user change rebuilds only the promo-code block; the other labels stay as they were.
        subscribeUi(userListeners.subscribe(), {
            if (it is UserListeners.Events.Update) {
                preparePromocodeText()
            }
        })
    }

    fun onResumeShareScreen() {
        super.onResume()
        sendAmplitudeShareScreenOpened()
    }

    /**
     * A logged-in user gets the copy-confirmation toast and the copy action; anyone else only gets
     * the toast asking them to sign in.
     */
    override fun onTvUserPromocodeClick() {
        if (preferences.user.loggedIn) {
            sendAmplitudeShareScreenCopyCodeClicked()
            prepareToastAboutTextHasBeenCopied()
            view?.copyPromocode()
        } else {
            prepareToastAboutRequireToAuth()
        }
    }

    override fun onShareClick() {
        sendAmplitudeShareScreenSendFriendClicked()
        // A null userLanguage is sent as an empty string, so the view always receives a non-null
        // value.
        view?.shareLink(preferences.user.id, preferences.userLanguage.orEmpty())
    }

    private fun getTextsFromDb() {
        subscribeUi(db.loadData, { loadedLangList ->
            val friends = preferences.user.friends
            val loadedStrings = loadedLangList[0].contentsAndError
            var promocode = preferences.user.friends.promoCode
            // A null, empty or literal "false" promo code is replaced by the sign-in text; for
            // example, promoCode "false" makes requireToAuth carry the "sharing_auth_require"
            // string.
            if (promocode.isNullOrEmpty() || promocode == "false")
                promocode = loadedStrings["sharing_auth_require"] ?: ""
            view?.run {
                initText(
                    title = loadedStrings["tasks_friends.title"] ?: "",
                    header = loadedStrings["sharing_about"] ?: "",
                    freeDaysPrefix = (loadedStrings["sharing_free_days"] ?: "") + " " + friends.getFreeDays,
                    countOfBoughtFriendsPrefix = (loadedStrings["sharing_brought_friends"] ?: "") + " " +
                        friends.getCountFriend,
                    shareLinkWithFriends = loadedStrings["sharing_share_link"] ?: "",
                    orSendThemYourPromoCode = loadedStrings["sharing_text_share_promocode"] ?: "",
                    requireToAuth = promocode,
                    textAboutCopy = loadedStrings["sharing_promocode__copied"] ?: ""
                )
            }
        })
    }

    private fun preparePromocodeText() {
        subscribeUi(db.loadData, { loadedLangList ->
            val loadedStrings = loadedLangList[0].contentsAndError
            val friends = preferences.user.friends
            // Unlike getTextsFromDb, this picks the code by login state, so a logged-in user's
            // code is passed as stored, even if it is empty.
            val promocode = if (preferences.user.loggedIn) preferences.user.friends.promoCode
            else loadedStrings["sharing_auth_require"] ?: ""
            view?.showDataAboutUser(
                promocode,
                (loadedStrings["sharing_free_days"] ?: "") + " " + friends.getFreeDays,
                (loadedStrings["sharing_brought_friends"] ?: "") + " " + friends.getCountFriend
            )
        })
    }

    private fun prepareToastAboutRequireToAuth() {
        subscribeUi(db.loadData, { loadedLangList ->
            val loadedStrings = loadedLangList[0].contentsAndError
            view?.run {
                showToast(loadedStrings["sharing_auth_require"] ?: "")
            }
        })
    }

    private fun prepareToastAboutTextHasBeenCopied() {
        subscribeUi(db.loadData, { loadedLangList ->
            val loadedStrings = loadedLangList[0].contentsAndError
            view?.run {
                showToast(loadedStrings["sharing_promocode__copied"] ?: "")
            }
        })
    }

    private fun sendAmplitudeShareScreenOpened() {
    }

    private fun sendAmplitudeShareScreenCopyCodeClicked() {
    }

    private fun sendAmplitudeShareScreenSendFriendClicked() {
    }
}
