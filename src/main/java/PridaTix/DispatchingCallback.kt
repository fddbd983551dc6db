/*
 * Runs one of its behaviours (the ad-SDK branches are left out), chosen by the integer switchId fixed at construction, each time the
 * object is invoked with a value. Each branch casts the captured target and the incoming value to
 * the types it expects. It then either returns the result of a static a(...) helper, or updates
 * UI, settings or connection state and returns Unit. Several branches take a list whose first
 * element is a LanguageStrings and pass its contentsAndError map, key by key, to a presenter's
 * view. The class holds no mutable state, so each call depends only on target, switchId and value.
 */
package PridaTix

import app.home.HomeFragment
import app.language.LanguageSettingsPresenter
import app.log.api.LogComponent
import app.onboarding.OnBoardingPresenterImpl
import app.tasks.auth.AuthTaskPresenter
import app.ui.binding.WriteQuestionBinding
import com.free.tiptop.vpn.proxy.AdEventPublisher
import com.free.tiptop.vpn.proxy.AppComponentImpl
import com.free.tiptop.vpn.proxy.ProxyEventPublisher
import com.bravadex.app.payments.ykassa.YookassaConfirmActivity
import com.bravadex.app.ui.SplashActivity
import com.bravadex.app.ui.settings_screen.setting_branches.settings.language.LanguageActivity
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.diag.ConnectJournal
import com.bravadex.domain.mvp.ui.settings_screen.settings_branches.about_application.AboutApplicationPresenter
import com.bravadex.domain.mvp.ui.settings_screen.settings_branches.killswitch.KillSwitchPresenter
import repository.RoomDataRepository

/** One function object that runs the callback selected by [switchId] against [target]. */
class DispatchingCallback(
    @JvmField val target: Any?,
    @JvmField val switchId: Int,
) : (Any?) -> Any? {
    /**
     * switchId never changes, so an instance always takes the same branch. A target or value of
     * the wrong type fails with ClassCastException instead of being skipped. Any switchId outside
     * 0 to 28, negatives included, reaches the final branch.
     */
    override fun invoke(value: Any?): Any? = when (switchId) {
        5 -> {
            // Value must be a non-null String, which is loaded into the web view of the activity's
            // binding.
            val str = value as String
            (target as YookassaConfirmActivity).binding.webView.loadUrl(str)
            Unit
        }
        8 -> {
            // Only element 0 of the list is read, so an empty list throws
            // IndexOutOfBoundsException and extra elements are ignored. A key missing from
            // contentsAndError becomes an empty string through orEmpty. If view is null the call
            // is skipped and Unit is still returned.
            val auth = (value as List<*>)[0] as LanguageStrings
            val strings = auth.contentsAndError
            (target as AuthTaskPresenter).view?.showAuthTexts(
                strings["settings_help"].orEmpty(),
                strings["help_faq"].orEmpty(),
                strings["help_faq_about"].orEmpty(),
                strings["help_send_question"].orEmpty(),
                strings["help_send_question_about"].orEmpty(),
                strings["help_logs_of_activity"].orEmpty(),
                strings["help_logs_of_activity_about"].orEmpty(),
            )
            Unit
        }
        9 -> {
            target as KillSwitchPresenter
            // Same pattern as the previous branch, with six kill-switch keys passed in this fixed
            // order.
            val strings = (value as List<*>)[0].let { (it as LanguageStrings).contentsAndError }
            target.view?.initText(
                strings["settings_app_kill_switch"].orEmpty(),
                strings["kill_switch_introduction"].orEmpty(),
                strings["kill_switch_introduction1"].orEmpty(),
                strings["kill_switch_introduction2"].orEmpty(),
                strings["kill_switch_introduction3"].orEmpty(),
                strings["kill_switch_open_settings"].orEmpty(),
            )
            Unit
        }
        10 -> {
            target as AboutApplicationPresenter
            val split = value as List<*>
            val map = (split[0] as LanguageStrings).contentsAndError
            target.view?.initText(
                map["about_of_app_title"].orEmpty(),
                map["about_of_app_copyright_text"].orEmpty(),
                map["about_of_app_privacy_policy"].orEmpty(),
                map["about_of_app_terms_of_use"].orEmpty(),
            )
            Unit
        }
        11 -> {
            value as String
            ((target as LanguageActivity).presenter as LanguageSettingsPresenter).changeLanguage(value)
            Unit
        }
        12 -> {
            value as String
            (target as WriteQuestionBinding).autoCompleteText.indexInArray = value
            Unit
        }
        13 -> {
            val component = (value as List<*>)[0].let { it as LanguageStrings }
            // Three privacy keys are passed in title, text, button order.
            val strings = component.contentsAndError
            (target as HomeFragment).view?.showMessage(
                strings["privacy_title"].orEmpty(),
                strings["privacy_text"].orEmpty(),
                strings["privacy_btn"].orEmpty(),
            )
            Unit
        }
        14 -> {
            (target as SplashActivity).presenter.showLoadError((value as String?)!!)
            Unit
        }
        20 -> {
            target as OnBoardingPresenterImpl
            // slider_begin_text is read twice: once for initView and again as the first label for
            // setupOnBoarding.
            val split = (value as List<*>)[0] as LanguageStrings
            val strings = split.contentsAndError
            val listOf = mutableListOf<Pair<String, String>>()
            var fragment2 = target.view
            fragment2?.initView(strings["slider_begin_text"].orEmpty())
            // Pairs are added in order 1, 2, 3; if only slider_title_unboarding_2 is missing, the
            // second pair becomes an empty title with its text.
            listOf.add(Pair(strings["slider_title_unboarding_1"].orEmpty(), strings["slider_text_unboarding_1"].orEmpty()))
            listOf.add(Pair(strings["slider_title_unboarding_2"].orEmpty(), strings["slider_text_unboarding_2"].orEmpty()))
            listOf.add(Pair(strings["slider_title_unboarding_3"].orEmpty(), strings["slider_text_unboarding_3"].orEmpty()))
            // view is read again rather than reused, so setupOnBoarding sees the presenter's
            // current view; if it is null, both calls are skipped.
            fragment2 = target.view
            fragment2?.setupOnBoarding(
                listOf,
                strings["slider_begin_text"].orEmpty(),
                strings["slider_continue_text"].orEmpty(),
                strings["slider_skip_unboarding"].orEmpty(),
            )
            Unit
        }
        21 -> {
            // Value must be Unit; anything else throws before clearAll runs.
            value as Unit
            target as RoomDataRepository<*>
            target.dataDao.clearAll()
            Unit
        }
        26 -> {
            val entry = (value as List<*>)[0] as LanguageStrings
            // Fourteen keys are passed in a fixed order: nine new_user keys followed by five
            // old_user keys.
            val fragment = entry.contentsAndError
            val b = (target as LogComponent).view
            b?.showAdNoticeTexts(
                fragment["add_notice_new_user.title"].orEmpty(),
                fragment["add_notice_new_user.btn_free"].orEmpty(),
                fragment["add_notice_new_user.btn_premium"].orEmpty(),
                fragment["add_notice_new_user.btn_premium_price"].orEmpty(),
                fragment["add_notice_new_user.benefits_title"].orEmpty(),
                fragment["add_notice_new_user.benefits_list.1"].orEmpty(),
                fragment["add_notice_new_user.benefits_list.2"].orEmpty(),
                fragment["add_notice_new_user.benefits_list.3"].orEmpty(),
                fragment["add_notice_new_user.benefits_list.4"].orEmpty(),
                fragment["add_notice_old_user.description_first"].orEmpty(),
                fragment["add_notice_old_user.description_second"].orEmpty(),
                fragment["add_notice_old_user.explain_title"].orEmpty(),
                fragment["add_notice_old_user.explain_desc.1"].orEmpty(),
                fragment["add_notice_old_user.explain_desc.2"].orEmpty(),
            )
            Unit
        }
        27 -> {
            value as SelectedVpnServerData
            val component = target as AppComponentImpl
            // Only an autoDisconnect of exactly 1 gives true, so 0 or 2 both give false.
            component.apiClient.setReviewShown(value.autoDisconnect == 1)
            component.apiClient.setEmail(value.authUser.toString())
            val active = component.apiClient.selectedServer
            // The selected location is replaced by a copy that differs only in its server data.
            component.apiClient.setLocations(active.copy(vpnServerData = value))
            // All apiClient fields are set before the log line and the connect call, so connect
            // runs with the updated state.
            component.apiClient.setTrafficUsed(-1)
            ConnectJournal.logOk(
                "server.get премиум: протокол ${value.protocol}, перезапуск ядра",
            )
            component.vpn.connect(value)
            Unit
        }
        // This branch and the final one ignore value and return the result of
        // getOrCreatePublisher.
        28 -> (target as ProxyEventPublisher).getOrCreatePublisher()
        else -> (target as AdEventPublisher).getOrCreatePublisher()
    }
}
