/*
 * Holds an nn and an action so one of nn's four static methods can run later as a Runnable.
 * Actions 0, 1 and 2 pick b, d and c, and every other value picks a.
 */
package PridaTix;

import yads.nn;

/** Runs one of {@code nn}'s static callbacks on {@code target}, chosen by {@code action}. */
public final class ActionRunnable implements Runnable {
  public final nn target;
  public final int action;

  public ActionRunnable(nn target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void run() {
    switch (action) {
      case 0 -> nn.b(target);
      case 1 -> nn.d(target);
      case 2 -> nn.c(target);
      default -> nn.a(target);
    }
  }
}
