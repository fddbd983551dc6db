/*
 * Adapts either an Rx Scheduler or a handler owner to Executor. The cast happens on every execute,
 * so a target of the wrong type for its kind throws ClassCastException only then.
 */
package app.remoteconfig;

import android.os.Looper;

import io.bidmachine.media3.common.BgFAxd8571_2;
import io.bidmachine.media3.common.util.HandlerWrapper;
import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {

  // 0: target is an Rx Scheduler; otherwise target owns a handler to post to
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
      default:
        HandlerWrapper handler = ((BgFAxd8571_2)target).g43t9ujWo1;
        // Runs the command inline when already on the handler's looper thread, so it is not
        // deferred by a post.
        if (handler.getLooper() == Looper.myLooper()) {
          command.run();
        } else {
          handler.post(command);
        }
    }
  }
}
