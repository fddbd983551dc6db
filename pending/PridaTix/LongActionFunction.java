/*
 * Adapts rh1's two static functions to Function1. Invoke unboxes the Long argument and passes
 * owner, session and that value to a for action 0, or to b for any other action, and returns the
 * result.
 */
package PridaTix;

import kotlin.jvm.functions.Function1;

import yads.hs4;
import yads.rh1;
import yads.xh1;

/** Passes a {@code Long} argument to {@link rh1#a} or {@link rh1#b}, chosen by {@code action}. */
public final class LongActionFunction implements Function1 {
  public final int action;
  public final xh1 owner;
  public final hs4 session;

  public LongActionFunction(xh1 owner, hs4 session, int action) {
    this.action = action;
    this.owner = owner;
    this.session = session;
  }

  @Override
  public Object invoke(Object p1) {
    // Fails with NullPointerException on null and ClassCastException on a non-Long.
    long positionSeconds = ((Long) p1).longValue();
    return switch (action) {
      case 0 -> rh1.a(owner, session, positionSeconds);
      default -> rh1.b(owner, session, positionSeconds);
    };
  }
}
