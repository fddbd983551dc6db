/*
 * Runnable that shows a not-found toast for a share target. It passes the captured activity and
 * fragment to the Instagram helper when action is 0 and to the Twitter helper otherwise.
 */
package com.bravadex.app.ui.tasks_screen;

import androidx.fragment.app.FragmentActivity;

public final class TasksScreenShareRunnable implements Runnable {
    public final int action;
    /**
     * Held alongside the fragment because both toast helpers take the activity as their first
     * argument.
     */
    public final FragmentActivity activity;
    public final TasksScreenFragment fragment;

    public TasksScreenShareRunnable(FragmentActivity activity, TasksScreenFragment fragment, int i) {
        this.action = i;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                TasksScreenFragment$loadImageAndShareToInstagram$1.showNotFoundToast(this.activity, this.fragment);
                return;
            default:
                TasksScreenFragment$loadImageAndShareToTwitter$1.showTwitterNotFoundToast(this.activity, this.fragment);
                return;
        }
    }
}
