/*
 * Runs one fixed task per instance: the int given to the constructor picks one of 26 startup or
 * upkeep calls across ad SDKs, remote config, telemetry and a session manager. Each call to run
 * makes just that one call. Values 0 through 25 each have their own call, and any other value
 * pauses the session.
 */
package PridaTix;

import com.free.tiptop.vpn.proxy.App;
import com.free.tiptop.vpn.proxy.telemetry.AppTelemetry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.inmobi.sdk.InMobiSdk;
import com.bravadex.domain.ads.ConnectAd;
import com.bravadex.domain.ads.ConnectAdStore;
import com.bravadex.domain.api.ApiStackSelector;
import com.bravadex.domain.telemetry.ErrorAggregator;
import com.bravadex.domain.telemetry.TelemetryReporter;

import app.remoteconfig.RemoteConfigRepository;

import io.bidmachine.SessionManager;

import yads.pl0;

/** Runs one of several ad SDK and app tasks, chosen by {@code action}. */
public final class SdkInitTask implements Runnable {
  /**
   * Fixed at construction and the only state, so one task object can be run again and makes the
   * same call each time.
   */
  public final int action;

  public SdkInitTask(int action) {
    this.action = action;
  }

  @Override
  public void run() {
    switch (action) {
      case 0 -> pl0.l();
      case 1 -> com.inmobi.media.K3.a();
      case 2 -> com.inmobi.media.Pl.b();
      case 3 -> com.inmobi.media.Q5.A();
      case 4 -> com.inmobi.media.Q5.w();
      case 5 -> com.inmobi.media.Q5.G();
      case 6 -> com.inmobi.media.Q5.y();
      case 7 -> com.inmobi.media.Q5.E();
      case 8 -> com.inmobi.media.Q5.C();
      case 9 -> com.inmobi.media.Ul.d();
      case 10 -> com.inmobi.media.wi.b();
      case 11 -> InMobiSdk.b();
      case 12 -> com.applovin.impl.t7.c();
      case 13 -> {
        // The value is discarded. Reading a static field that is not a compile-time constant makes
        // the JVM initialize App first if that has not happened yet.
        int unused = App.DEFAULT_VALUE;
        // The server names are read from the repository at the moment run executes and passed
        // straight on, so the selector gets whatever the repository returns right then.
        ApiStackSelector.INSTANCE.applyRemoteConfig(RemoteConfigRepository.companion.loadServerNames());
      }
      case 14 -> {
        // The first two steps may fail without stopping the rest.
        try {
          AppTelemetry.initStorage();
        } catch (Throwable ignore) {
        }
        try {
          AppTelemetry.initSession();
        } catch (Throwable ignore) {
        }
        // Runs even if both setup steps above threw. An exception from here is not caught and
        // leaves run.
        AppTelemetry.INSTANCE.flushPending();
      }
      case 15 -> {
        // Discarded read. If the field is not a compile-time constant, it makes the JVM initialize
        // that receiver class before run returns.
        int unused = AlarmManagerSchedulerBroadcastReceiver.BMLrEylDuE;
      }
      case 16 -> com.ironsource.ze.IxneLin();
      case 17 -> com.my.target.common.MyTargetManager.BMLrEylDuE();
      case 18 -> {
        try {
          // Read once into a local so the null check and the load act on the same reference. A
          // null store loads nothing, and any error from load is dropped.
          ConnectAdStore store = ConnectAd.store;
          if (store != null) {
            store.load();
          }
        } catch (Throwable ignore) {
        }
      }
      // Not wrapped in a try, so a failure here propagates to whatever thread runs the task.
      case 19 -> com.bravadex.domain.ads.ConnectAd.INSTANCE.abort("timeout", null, null);
      case 20 -> ErrorAggregator.INSTANCE.flush();
      case 21 -> {
        // Discarded read of INSTANCE; its only effect is to make the JVM initialize
        // TelemetryReporter if it has not been initialized already.
        TelemetryReporter unused = TelemetryReporter.INSTANCE;
      }
      case 22 -> com.vungle.ads.AnalyticsClient.kiQQg1AYYq();
      case 23 -> com.chartboost.sdk.impl.j4.HnxtHRTkea();
      case 24 -> io.appmetrica.analytics.impl.t0.e();
      case 25 -> {
        try {
          SessionManager.get().resume();
        } catch (Throwable ignore) {
        }
      }
      // Catches every value outside 0 to 25, negatives included, so an unexpected action pauses
      // the session instead of throwing. Errors from get or pause are ignored, as with resume.
      default -> {
        try {
          SessionManager.get().pause();
        } catch (Throwable ignore) {
        }
      }
    }
  }
}
