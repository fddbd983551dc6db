/*
 * Groups one-line calls to Android framework APIs for notification channels, audio focus, job
 * work, receiver registration with an export flag, font variation and focus highlight. Each method
 * forwards its arguments unchanged and adds no checks of its own.
 */
package PridaTix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import android.app.job.JobServiceEngine;


/** Static wrappers around newer Android framework calls. */
public abstract class AndroidCompatHelper {

  /**
   * Only the focus-gain type is set, to transient gain. Every other part of the request keeps the
   * builder's default until the caller changes it.
   */
  public static AudioFocusRequest.Builder newAudioFocusBuilder() {
    return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
  }

  public static void enqueueJobWork(JobScheduler scheduler, JobInfo info, JobWorkItem item) {
    scheduler.enqueue(info, item);
  }

  public static void disableFocusHighlight(View view) {
    view.setDefaultFocusHighlightEnabled(false);
  }

  public static void disableFocusHighlightOn(View view) {
    view.setDefaultFocusHighlightEnabled(false);
  }

  public static void setFontVariation(TextView view, String settings) {
    view.setFontVariationSettings(settings);
  }

  public static void resetFontVariation(Paint paint) {
    // Passing null clears any font variation settings on the paint.
    paint.setFontVariationSettings(null);
  }

  /**
   * The builder is neither kept nor built. The only effect is the constructor's own check of flags
   * as a focus-gain value.
   */
  public static void createAudioFocusBuilderDiscarding(int flags) {
    new AudioFocusRequest.Builder(flags);
  }

  public static void setNotificationChannelId(Notification.Builder builder, String id) {
    builder.setChannelId(id);
  }

  public static NotificationChannel createNotificationChannel(String id, String name) {
    // Channels made here always use default importance. They take effect only once they are
    // registered with NotificationManager.
    return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
  }

  public static IBinder getBinderFromCompat(JobServiceEngine b) {
    return b.getBinder();
  }

  public static void registerReceiverExported(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {
    // RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver. Unlike the next
    // method, this one drops the returned sticky intent, if any.
    context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
  }

  public static Intent registerReceiverExportedIntent(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {
    return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
  }

  public static void registerReceiverNotExported(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {
    // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app and the system.
    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static void setColorMode(Configuration configuration, int mode) {
    // Stores mode as given, with no range check.
    configuration.colorMode = mode;
  }
}
