/*
 * Packs many unrelated callbacks into one Runnable class. Each instance stores a target object and
 * a taskId fixed at construction. run() picks a branch by taskId, casts the target to the type
 * that branch expects and makes one call with it. Target and id must match, because a target of
 * the wrong type throws ClassCastException when run, not when the instance is built.
 */
package app.runnable.dispatch

import PridaTix.ListenerDelegate
import android.widget.EditText
import androidx.constraintlayout.helper.widget.Carousel
import androidx.lifecycle.MSLtJOKVYq_2
import androidx.media3.exoplayer.analytics.fVDGzH4p46_2
import androidx.media3.exoplayer.analytics.u77BixLeef_2
import androidx.room.aHEGpDI6c4_2
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.sdk.b
import com.applovin.impl.sdk.g
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.xYK7QsOwbB_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelector
import com.google.firebase.installations.FirebaseInstallations
import com.inmobi.ads.InMobiBanner
import com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter
import com.ironsource.adapters.bigo.banner.BigoBannerAdapter
import com.ironsource.adapters.inmobi.banner.InMobiBannerAdapter
import com.ironsource.adapters.vungle.rewardedvideo.VungleRewardedVideoAdapter
import com.maticoo.sdk.om.OmSession
import com.maticoo.sdk.utils.ThreadSwitcher
import com.maticoo.sdk.video.exo.drm.e
import com.maticoo.sdk.video.exo.drm.i
import com.maticoo.sdk.video.exo.drm.k
import com.maticoo.sdk.video.exo.mediacodec.f
import com.mbridge.msdk.config.component.common.network.connect.socket.c
import com.mbridge.msdk.config.component.info.provider.subprovider.a
import com.my.tracker.campaign.CampaignService
import com.vungle.ads.TrSeUJQu3o_2

/** Runs the callback selected by [taskId] against [target]. */
class RunnableDispatcher(val target: Any, val taskId: Int) : Runnable {
  override fun run() {
    // taskId is a val, so one instance takes the same branch on every run, and reposting it
    // repeats the same call.
    when(taskId) {
      // Branches 0, 3, 4, 9, 20 and 22 call a method on the cast target itself. Most other
      // branches pass the target to a function reached through a class name.
      0 -> {
        (target as i).c()
      }
      1 -> {
        // The cast type and the called class differ here, as in branches 6, 13 and 24, so a change
        // to either side means checking both.
        val handler = this.target as e
        k.a(handler)
      }
      2 -> {
        val handler = this.target as BidMachineBannerAdapter
        BidMachineBannerAdapter.kiQQg1AYYq(handler)
      }
      3 -> {
        val handler = this.target as com.maticoo.sdk.video.exo.analytics.e
        handler.e()
      }
      4 -> {
        val handler = this.target as f
        handler.b()
      }
      5 -> {
        val handler = this.target as CampaignService
        // stopSelf is the Android Service method, so this branch stops the target service itself.
        handler.stopSelf()
      }
      6 -> {
        val handler = this.target as TrSeUJQu3o_2
        VungleRewardedVideoAdapter.BMLrEylDuE(handler)
      }
      7 -> {
        val handler = this.target as BigoBannerAdapter
        BigoBannerAdapter.BMLrEylDuE(handler)
      }
      8 -> {
        val handler = this.target as Carousel
        Carousel.BMLrEylDuE(handler)
      }
      9 -> {
        val handler = this.target as MSLtJOKVYq_2
        handler.I6Ut1p6SCh()
        handler.xYK7QsOwbB()
      }
      10 -> {
        val handler = this.target as fVDGzH4p46_2
        // The value returned by BMLrEylDuE is read once and fed to both arguments of eWhN3AKM24,
        // once directly and once wrapped in u77BixLeef_2.
        val event = handler.BMLrEylDuE()
        handler.eWhN3AKM24(event, 1028, u77BixLeef_2(event, 5))
        handler.ftpGZ9gjYS.XfspMOxVyA()
      }
      11 -> {
        val handler = this.target as aHEGpDI6c4_2
        // The lock on S7xgWMXtp6 makes the flag reset, the HnxtHRTkea call and the close one step
        // for any code that locks the same object. close is skipped when xYK7QsOwbB is null.
        synchronized(handler.S7xgWMXtp6) {
          handler.I6Ut1p6SCh = false
          handler.cVeCyEKHDk.HnxtHRTkea()
          handler.xYK7QsOwbB?.close()
        }
      }
      12 -> {
        val handler = this.target as AppLovinFullscreenActivity
        AppLovinFullscreenActivity.BMLrEylDuE(handler)
      }
      13 -> {
        val handler = this.target as CommunicatorMessageImpl
        MessagingServiceImpl.BMLrEylDuE(handler)
      }
      14 -> {
        val handler = this.target as b
        b.BMLrEylDuE(handler)
      }
      15 -> {
        val handler = this.target as g
        g.BMLrEylDuE(handler)
      }
      16 -> {
        val handler = this.target as com.applovin.impl.sdk.network.b
        com.applovin.impl.sdk.network.b.BMLrEylDuE(handler)
      }
      17 -> {
        val handler = this.target as MaxNativeAdView
        MaxNativeAdView.kiQQg1AYYq(handler)
      }
      18 -> {
        val handler = this.target as MaxAdPlacer
        MaxAdPlacer.Z1J1vPrI9p(handler)
      }
      19 -> {
        val handler = this.target as xYK7QsOwbB_2
        // The delegate is built from the target and 28 and handed to TrSeUJQu3o on the target's
        // IxneLin member. This branch does not run the delegate itself.
        val listenerDelegate = ListenerDelegate(handler, 28)
        handler.IxneLin.TrSeUJQu3o(listenerDelegate)
      }
      20 -> {
        val handler = this.target as CarouselLayoutManager
        handler.P666DoX27l()
      }
      21 -> {
        // Unlike its neighbours, this branch expects a plain EditText as target and passes it to
        // DateSelector.BMLrEylDuE.
        val editText = this.target as EditText
        DateSelector.BMLrEylDuE(editText)
      }
      22 -> {
        val handler = this.target as com.google.android.material.motion.Z1J1vPrI9p_2
        handler.Z1J1vPrI9p()
      }
      23 -> {
        val firebaseInstallations = this.target as FirebaseInstallations
        FirebaseInstallations.IxneLin(firebaseInstallations)
      }
      24 -> {
        val handler = this.target as InMobiBanner
        InMobiBannerAdapter.kiQQg1AYYq(handler)
      }
      25 -> {
        val handler = this.target as OmSession
        OmSession.BMLrEylDuE(handler)
      }
      26 -> {
        val handler = this.target as ThreadSwitcher
        ThreadSwitcher.kiQQg1AYYq(handler)
      }
      27 -> {
        val handler = this.target as c
        c.BMLrEylDuE(handler)
      }
      28 -> {
        val handler = this.target as a
        a.BMLrEylDuE(handler)
      }
      else -> {
        val handler = this.target as com.mbridge.msdk.config.component.status.b
        com.mbridge.msdk.config.component.status.b.BMLrEylDuE(handler)
      }
    }
  }
}
