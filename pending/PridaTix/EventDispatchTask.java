/*
 * Carries one event with an argument and two long values to a listener, to be delivered later as a
 * Runnable. The action decides which type target is cast to and which method receives argument,
 * timeUs and offsetUs. Casts are unchecked until run, so a target or argument of the wrong type
 * for the action fails with ClassCastException there, not in the constructor.
 */
package PridaTix;

import com.maticoo.sdk.video.exo.audio.w;
import com.my.tracker.obfuscated.b3;
import com.my.tracker.obfuscated.i2;

import io.bidmachine.media3.exoplayer.audio.I6Ut1p6SCh_2;

import yads.em;
import yads.ph5;

/** Forwards a decoder or tracker event with two time values to {@code target}, chosen by {@code action}. */
public final class EventDispatchTask implements Runnable {
  public final Object target;
  public final Object argument;
  public final long timeUs;
  public final long offsetUs;
  public final int action;

  /**
   * Parameter order differs from field order: action comes between argument and the two long
   * values.
   */
  public EventDispatchTask(
      Object target, Object argument, int action, long timeUs, long offsetUs) {
    this.action = action;
    this.target = target;
    this.argument = argument;
    this.timeUs = timeUs;
    this.offsetUs = offsetUs;
  }

  @Override
  public void run() {
    switch (action) {
      case 0 -> ((em) target).b((String) argument, timeUs, offsetUs);
      case 1 -> ((ph5) target).b((String) argument, timeUs, offsetUs);
      case 2 -> ((w) target).b((String) argument, timeUs, offsetUs);
      // Cases 3, 4, 7 and 8 read the kiQQg1AYYq field of the wrapper target and pass it through a
      // static helper. The decoder-initialized callback is then called on whatever the helper
      // returns.
      case 3 ->
          androidx.media3.common.util.nOy3XLZmU8_2.cVeCyEKHDk(
                  ((androidx.media3.exoplayer.audio.XfspMOxVyA_2.BMLrEylDuE_2) target).kiQQg1AYYq)
              .onAudioDecoderInitialized((String) argument, timeUs, offsetUs);
      case 4 ->
          androidx.media3.common.util.nOy3XLZmU8_2.cVeCyEKHDk(
                  ((androidx.media3.exoplayer.video.S7xgWMXtp6_2.BMLrEylDuE_2) target).kiQQg1AYYq)
              .onVideoDecoderInitialized((String) argument, timeUs, offsetUs);
      // Cases 5 and 6 call static methods of i2 with target as the first argument. In case 5
      // argument must be a Boolean, and in case 6 a b3, not a String.
      case 5 ->
          i2.HnxtHRTkea(
              (i2) target, (Boolean) argument, timeUs, offsetUs);
      case 6 ->
          i2.cVeCyEKHDk(
              (i2) target, (b3) argument, timeUs, offsetUs);
      case 7 ->
          io.bidmachine.media3.common.util.feS88sbxOy_2.cVeCyEKHDk(
                  ((I6Ut1p6SCh_2.BMLrEylDuE_2) target).kiQQg1AYYq)
              .onAudioDecoderInitialized((String) argument, timeUs, offsetUs);
      case 8 ->
          io.bidmachine.media3.common.util.feS88sbxOy_2.cVeCyEKHDk(
                  ((io.bidmachine.media3.exoplayer.video.kEVZRT65pG_2.BMLrEylDuE_2) target).kiQQg1AYYq)
              .onVideoDecoderInitialized((String) argument, timeUs, offsetUs);
      // Any action outside 0 to 8, negatives included, lands here.
      default ->
          ((com.maticoo.sdk.video.exo.video.w) target).b((String) argument, timeUs, offsetUs);
    }
  }
}
