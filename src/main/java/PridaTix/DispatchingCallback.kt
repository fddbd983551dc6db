/*
 * Runs one of 29 behaviours, chosen by the integer switchId fixed at construction, each time the
 * object is invoked with a value. Each branch casts the captured target and the incoming value to
 * the types it expects. It then either returns the result of a static a(...) helper, or updates
 * UI, settings or connection state and returns Unit. Several branches take a list whose first
 * element is a LanguageStrings and pass its contentsAndError map, key by key, to a presenter's
 * view. The class holds no mutable state, so each call depends only on target, switchId and value.
 */
package PridaTix

import storage.DataComponent
import android.graphics.Bitmap
import app.home.HomeFragment
import app.language.LanguageSettingsPresenter
import app.log.api.LogComponent
import app.onboarding.OnBoardingPresenterImpl
import app.payment.CheckoutScreen
import app.tasks.auth.AuthTaskPresenter
import app.tasks.share.ShareTaskPresenter
import app.ui.binding.WriteQuestionBinding
import com.free.tiptop.vpn.proxy.AdEventPublisher
import com.free.tiptop.vpn.proxy.ProxyComponent
import com.free.tiptop.vpn.proxy.ProxyEventPublisher
import com.quarilin.ads.mediation.appopenad.b
import com.bravadex.app.payments.ykassa.YookassaConfirmActivity
import com.bravadex.app.ui.SplashActivity
import com.bravadex.app.ui.settings_screen.setting_branches.settings.language.LanguageActivity
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.diag.ConnectJournal
import com.vungle.ads.NativeAd
import com.yandex.mobile.ads.mediation.bigoads.b0
import com.yandex.mobile.ads.mediation.bigoads.baj
import com.yandex.mobile.ads.mediation.bigoads.bak
import com.yandex.mobile.ads.mediation.bigoads.c
import com.yandex.mobile.ads.mediation.bigoads.f0
import com.yandex.mobile.ads.mediation.bigoads.o0
import com.yandex.mobile.ads.mediation.google.k1
import com.yandex.mobile.ads.mediation.mintegral.g0
import com.yandex.mobile.ads.mediation.mytarget.u
import com.yandex.mobile.ads.mediation.vungle.e0
import kotlinx.serialization.json.JsonObjectBuilder
import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.InterstitialAd
import sg.bigo.ads.api.RewardVideoAd
import yads.c51
import yads.rd3
import yads.yh4
import yads.z32
import yads.z41
import yads.z6
import yads.za3
import yads.zv0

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
        // Delegating branches like this one return whatever the helper returns; value must be a
        // non-null boxed Int or the cast fails.
        0 -> z32.a(target as z32, value as Int)
        // The target here must be a c51 even though the call goes to z41.a.
        1 -> z41.a(target as c51, value as Long)
        2 -> z6.a(target as Map.Entry<*, *>, value as JsonObjectBuilder)
        3 -> za3.a(target as za3, value as rd3)
        4 -> zv0.a(target as yh4, value as Bitmap)
        5 -> {
            // Value must be a non-null String, which is loaded into the web view of the activity's
            // binding.
            val str = value as String
            (target as YookassaConfirmActivity).binding.webView.loadUrl(str)
            Unit
        }
        6 -> e0.a(target as e0, value as NativeAd)
        // Value is passed on uncast, so any value, null included, reaches k1.a.
        7 -> k1.a(target as k1, value)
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
            target as ShareTaskPresenter
            // Same pattern as the previous branch, with six kill-switch keys passed in this fixed
            // order.
            val strings = (value as List<*>)[0].let { (it as LanguageStrings).contentsAndError }
            target.view?.showKillSwitchTexts(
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
            target as CheckoutScreen
            val split = value as List<*>
            val map = (split[0] as LanguageStrings).contentsAndError
            target.view?.submitCheckout(
                map["about_of_app_title"].orEmpty(),
                map["about_of_app_copyright_text"].orEmpty(),
                map["about_of_app_privacy_policy"].orEmpty(),
                map["about_of_app_terms_of_use"].orEmpty(),
            )
            Unit
        }
        11 -> {
            value as String
            ((target as LanguageActivity).presenter.value as LanguageSettingsPresenter).changeLanguage(value)
            Unit
        }
        12 -> {
            value as String
            (target as WriteQuestionBinding).autoCompleteText.setIndexInArray(value)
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
        15 -> b0.a(target as b0, value as BannerAd)
        // Target and value are both cast to baj and handed to bak.a.
        16 -> bak.a(target as baj, value as baj)
        17 -> c.a(target as c, value as sg.bigo.ads.api.NativeAd)
        18 -> f0.a(target as f0, value as InterstitialAd)
        19 -> o0.a(target as o0, value as RewardVideoAd)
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
            target as DataComponent
            target.dataDao.clearAll()
            Unit
        }
        // As with k1, value reaches g0.a uncast.
        22 -> g0.a(target as g0, value)
        23 -> b.a(target as b, value as rd3)
        // Target and value are both cast to the same mytarget b type.
        24 -> com.yandex.mobile.ads.mediation.mytarget.c.a(
            target as com.yandex.mobile.ads.mediation.mytarget.b,
            value as com.yandex.mobile.ads.mediation.mytarget.b,
        )
        25 -> u.a(target as u, value as com.my.target.nativeads.NativeAd)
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
            val component = target as ProxyComponent
            // Only an autoDisconnect of exactly 1 gives true, so 0 or 2 both give false.
            component.apiClient.autoDisconnect = value.autoDisconnect == 1
            component.apiClient.authUser = value.authUser.toString()
            val active = component.apiClient.locations
            // locations is replaced by a copy that differs only in selectedServer.
            component.apiClient.locations = active.copy(selectedServer = value)
            // All apiClient fields are set before the log line and the connect call, so connect
            // runs with the updated state.
            component.apiClient.lastConnectTime = -1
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
