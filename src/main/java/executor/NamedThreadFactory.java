/*
 * Names each thread it creates with a fixed prefix and a running number, so pool threads can be
 * told apart.
 */
package executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
  public final AtomicInteger threadNumber = new AtomicInteger(1);

  @Override
  public final Thread newThread(Runnable r) {
    // getAndIncrement is atomic, so concurrent calls still get distinct names: #1, then #2, and so
    // on.
    return new Thread(r, "ConcurrencyUtil#" + threadNumber.getAndIncrement());
  }
}
