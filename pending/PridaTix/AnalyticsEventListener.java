/*
 * Acts as one callback for four listener interfaces, each of which delivers a listener object that
 * must receive volume together with target. Method a hands off to a static helper in the analytics
 * package and ignores action. Invoke dispatches on action to one of three player event APIs, and
 * any action other than 0 and 2 takes the default branch.
 */
package PridaTix;

import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.util.q;

import yads.me;
import yads.oe;
import yads.uh0;
import yads.vz2;

/** Passes a float value and {@code target} to analytics listeners of several player libraries. */
public final class AnalyticsEventListener
    implements vz2, q,
        androidx.media3.common.util.yNgygbm5Us_2.BMLrEylDuE_2,
        io.bidmachine.media3.common.util.qTwBpuzIKM_2.BMLrEylDuE_2 {
  public final Object target;
  public final float volume;
  public final int action;

  public AnalyticsEventListener(Object target, float volume, int action) {
    this.action = action;
    this.target = target;
    this.volume = volume;
  }

  @Override
  public void a(Object runnerObj) {
    c cast = (c) runnerObj;
    e.a((a) target, volume, cast);
  }

  @Override
  public void invoke(Object p1) {
    switch (action) {
      case 0 -> uh0.a((me) target, volume, (oe) p1);
      case 2 ->
          ((androidx.media3.exoplayer.analytics.kiQQg1AYYq_2) p1).BXJASIDeXz(
              (androidx.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3) target, volume);
      default ->
          ((io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2) p1).MPLwqT9tAa(
              (io.bidmachine.media3.exoplayer.analytics.kiQQg1AYYq_2.kiQQg1AYYq_3) target, volume);
    }
  }
}
