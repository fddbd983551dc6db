/*
 * Routes a view click to one of many handlers, where kind picks the type the target is cast to and
 * the call that receives it. Most branches pass both the target and the clicked view on, while
 * kind 12 ignores the view and acts on the policy activity itself. Any kind of 29 or more, or a
 * negative one, falls to the ComponentGridView branch, so an unlisted kind still casts rather than
 * being ignored.
 */
package PridaTix

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.inmobi.media.M3
import com.inmobi.media.X3
import com.inmobi.media.mo
import com.inmobi.media.no
import com.maticoo.sdk.core.imp.banner.BannerImp
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.mbridge.msdk.widget.MBAdChoice
import com.bravadex.app.ui.PolicyActivity
import com.bravadex.app.ui.settings_screen.SettingsScreenFragment
import com.bravadex.app.ui.tasks_screen.TasksScreenFragment
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import com.yandex.mobile.ads.mediation.bigoads.h0
import com.yandex.mobile.ads.mediation.mintegral.mio
import core.AppProvider
import io.bidmachine.PrivacySheetData
import io.bidmachine.nativead.view.NativeAdOverlayContainer
import io.bidmachine.rendering.internal.view.privacy.b
import sg.bigo.ads.api.AdOptionsView
import yads.bg0
import yads.dx3
import yads.et2
import yads.mn4
import yads.px4
import yads.rm2
import yads.ua
import yads.vu1
import yads.wa0
import yads.zl2

/**
 * Click listener that forwards clicks to [target]; [kind] selects the receiver type
 * and handler.
 */
class ClickDispatcher2(val target: Any?, val kind: Int) : View.OnClickListener {
    /**
     * A wrong target for its kind fails with ClassCastException when the click happens, not when
     * the listener is created.
     */
    override fun onClick(view: View) = when (kind) {
        0 -> bg0.a(target as et2, view)
        1 -> (target as dx3).a(view)
        2 -> mn4.a(target as mn4, view)
        3 -> px4.a(target as px4, view)
        4 -> rm2.a(target as rm2, view)
        5 -> ua.a(target as ua, view)
        6 -> vu1.a(target as vu1, view)
        7 -> wa0.a(target as wa0, view)
        8 -> zl2.a(target as zl2, view)
        9 -> M3.a(target as M3, view)
        10 -> X3.a(target as X3, view)
        // The target is cast to no, while the call goes through mo.
        11 -> mo.a(target as no, view)
        12 -> {
            // The policy flag is cleared first. RESULT_OK is then set before finish, so the result
            // is attached when the activity closes.
            AppProvider.instance.getComponent().getPreferences().setPolicyRequired(false)
            val activity: Activity = target as PolicyActivity
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
        13 -> h0.a(target as AdOptionsView, view)
        14 -> SettingsScreenFragment.onRegisterClick(target as SettingsScreenFragment, view)
        15 -> IntegrationInspectorActivity.Z1J1vPrI9p(target as IntegrationInspectorActivity, view)
        16 -> mio.a(target as MBAdChoice, view)
        17 -> {
            val directions = target as NavDirections
            // The controller is found from the clicked view's hierarchy, so the view must sit
            // inside a NavHost, or findNavController throws IllegalStateException.
            Navigation.findNavController(view).navigate(directions)
        }
        18 -> MaxNativeAdView.BMLrEylDuE(target as MaxNativeAd, view)
        19 -> TTWebsiteActivity.kiQQg1AYYq(target as TTWebsiteActivity, view)
        20 -> MaterialDatePicker.kiQQg1AYYq(target as MaterialDatePicker<*>, view)
        21 -> BannerImp.IxneLin(target as BannerImp, view)
        22 -> MoreOfferContainerView.Z1J1vPrI9p(target as MoreOfferContainerView, view)
        23 -> SoundImageView.kiQQg1AYYq(target as SoundImageView, view)
        // The handler gets the captured Dialog together with the clicked view.
        24 -> TasksScreenFragment.dismissDialog(target as Dialog, view)
        25 -> NativeAdOverlayContainer.BMLrEylDuE(target as PrivacySheetData, view)
        26 -> b.kiQQg1AYYq(target as b, view)
        27 -> ComponentButton.BMLrEylDuE(target as ComponentButton, view)
        28 -> ComponentFrameLayout.BMLrEylDuE(target as ComponentFrameLayout, view)
        else -> ComponentGridView.BMLrEylDuE(target as ComponentGridView, view)
    }
}
