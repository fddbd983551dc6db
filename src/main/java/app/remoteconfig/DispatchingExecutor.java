/*
 * Adapts an Rx Scheduler to Executor (kind 0). The cast happens on every execute, so a target of
 * the wrong type throws ClassCastException only then.
 */
package app.remoteconfig;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {

  // 0: target is an Rx Scheduler
  public final int kind;
  public final Object target;

  public DispatchingExecutor(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void execute(Runnable command) {
    switch (kind) {
      case 0:
        RemoteConfigRepository.Companion companion = RemoteConfigRepository.Companion;
        ((Scheduler)target).scheduleDirect(command);
        break;
    }
  }
}
