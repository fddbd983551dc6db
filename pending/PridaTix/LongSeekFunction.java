/*
 * Adapts a15's two static functions to a one-argument Function1. The Long argument is unboxed and
 * passed with owner to a when action is 0, or to b otherwise, and that call's result is returned.
 */
package PridaTix;

import kotlin.jvm.functions.Function1;

import yads.a15;

/** Passes a {@code Long} argument to {@link a15#a} or {@link a15#b}, chosen by {@code action}. */
public final class LongSeekFunction implements Function1 {
  public final int action;
  public final a15 owner;

  public LongSeekFunction(a15 owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public Object invoke(Object p1) {
    // A null argument throws NullPointerException here, before either function runs.
    long positionSeconds = ((Long) p1).longValue();
    return switch (action) {
      case 0 -> a15.a(owner, positionSeconds);
      default -> a15.b(owner, positionSeconds);
    };
  }
}
