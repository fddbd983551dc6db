/*
 * Drops any task the pool cannot accept without throwing, so the submitting caller never learns
 * that the task was lost.
 */
package executor;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardingRejectionHandler implements RejectedExecutionHandler {
  @Override
  public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
    // Purposefully left empty
  }
}
