/*
 * Builds one main-thread Handler and one small background pool, both created once when this class
 * first loads and then shared by every caller.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {
  public final static Handler mainHandler = new Handler(Looper.getMainLooper());
  public final static ThreadPoolExecutor executor;

  static {
    final NamedThreadFactory factory = new NamedThreadFactory();
    final DiscardingRejectionHandler handler = new DiscardingRejectionHandler();
    final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(5);
    // A second thread starts only once five tasks are waiting; with two threads busy and five
    // queued, an eighth task is silently dropped.
    executor = new ThreadPoolExecutor(1, 2, 30, TimeUnit.SECONDS, queue, factory, handler);
    // Even the core thread ends after 30 idle seconds, so an idle pool holds no threads at all.
    executor.allowCoreThreadTimeOut(true);
  }
}
