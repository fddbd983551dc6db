/*
 * Runs one fixed task per instance: the int given to the constructor picks one startup or upkeep
 * call across remote config, telemetry and the connect ad. Each call to run makes just that one
 * call; a value with no case does nothing.
 */
package PridaTix;

import com.free.tiptop.vpn.proxy.telemetry.AppTelemetry;
import com.bravadex.domain.ads.ConnectAd;
import com.bravadex.domain.ads.ConnectAdStore;
import com.bravadex.domain.api.ApiStackSelector;
import com.bravadex.domain.telemetry.ErrorAggregator;
import com.bravadex.domain.telemetry.TelemetryReporter;

import app.remoteconfig.RemoteConfigRepository;

/** Runs one of several app tasks, chosen by {@code action}. */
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
      case 13 -> {
        // The api_stack value is read from the repository at the moment run executes and passed
        // straight on, so the selector gets whatever the repository returns right then.
        ApiStackSelector.INSTANCE.applyRemoteConfig(RemoteConfigRepository.Companion.getApiStack());
      }
      case 14 -> {
        // The first two steps may fail without stopping the rest.
        try {
          AppTelemetry.INSTANCE.initStorage();
        } catch (Throwable ignore) {
        }
        try {
          AppTelemetry.INSTANCE.initSession();
        } catch (Throwable ignore) {
        }
        // Runs even if both setup steps above threw. An exception from here is not caught and
        // leaves run.
        AppTelemetry.INSTANCE.flushPending();
      }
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
    }
  }
}
