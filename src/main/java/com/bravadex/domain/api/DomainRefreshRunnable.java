/*
 * Runnable that calls refresh on the NetworkRuntime it was given, so the refresh can be scheduled
 * as a task.
 */
package com.bravadex.domain.api;

public final class DomainRefreshRunnable implements Runnable {
    public final NetworkRuntime refresher;

    public DomainRefreshRunnable(NetworkRuntime networkRuntime) {
        this.refresher = networkRuntime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NetworkRuntime instance = NetworkRuntime.INSTANCE;
        this.refresher.refresh();
    }
}
