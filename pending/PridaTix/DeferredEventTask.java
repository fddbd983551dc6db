/*
 * Carries one event made of an int and two long values to a listener, to be run later as a
 * Runnable. The action fixes how target is cast and which method gets index, timeUs and offsetUs.
 * A target that does not match the action fails only when run executes.
 */
package PridaTix;

import com.maticoo.sdk.video.exo.audio.w;
import com.maticoo.sdk.video.exo.upstream.d;
import com.maticoo.sdk.video.exo.upstream.e;

import io.bidmachine.media3.exoplayer.audio.I6Ut1p6SCh_2;

import yads.em;
import yads.jn;
import yads.kn;

/** Forwards an int and two long values to {@code target}, chosen by {@code action}. */
public final class DeferredEventTask implements Runnable {
  public final Object target;
  public final int index;
  public final long timeUs;
  public final long offsetUs;
  public final int action;

  /**
   * Unlike EventDispatchTask, action comes last in the parameter list.
   */
  public DeferredEventTask(Object target, int index, long timeUs, long offsetUs, int action) {
    this.action = action;
    this.target = target;
    this.index = index;
    this.timeUs = timeUs;
    this.offsetUs = offsetUs;
  }

  @Override
  public void run() {
    switch (action) {
      case 0 -> ((em) target).a(index, timeUs, offsetUs);
      case 1 -> kn.a((jn) target, index, timeUs, offsetUs);
      case 2 -> ((w) target).a(index, timeUs, offsetUs);
      // The wrapper's kiQQg1AYYq field passes through a static helper, and the method is called on
      // whatever it returns. The default branch does the same.
      case 3 ->
          androidx.media3.common.util.nOy3XLZmU8_2.cVeCyEKHDk(
                  ((androidx.media3.exoplayer.audio.XfspMOxVyA_2.BMLrEylDuE_2) target).kiQQg1AYYq)
              .cVeCyEKHDk(index, timeUs, offsetUs);
      case 4 -> e.a((d) target, index, timeUs, offsetUs);
      // Any action other than 0 to 4 lands here.
      default ->
          io.bidmachine.media3.common.util.feS88sbxOy_2.cVeCyEKHDk(
                  ((I6Ut1p6SCh_2.BMLrEylDuE_2) target).kiQQg1AYYq)
              .cVeCyEKHDk(index, timeUs, offsetUs);
    }
  }
}
