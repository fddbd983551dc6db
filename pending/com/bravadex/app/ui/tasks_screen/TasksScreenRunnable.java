/*
 * Runnable that calls back into TasksScreenFragment, choosing runPostedAction when action is 0 and
 * runDelayedAction for any other value.
 */
package com.bravadex.app.ui.tasks_screen;

public final class TasksScreenRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                TasksScreenFragment.runPostedAction(this.fragment);
                return;
            default:
                TasksScreenFragment.runDelayedAction(this.fragment);
                return;
        }
    }

    /**
     * Only 0 is singled out, so 1, -1 or any other value all reach runDelayedAction.
     */
    public final int action;
    public final TasksScreenFragment fragment;

    public TasksScreenRunnable(TasksScreenFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }
}
