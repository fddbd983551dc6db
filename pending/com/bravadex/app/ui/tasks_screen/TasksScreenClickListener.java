/*
 * One click listener class serves several TasksScreenFragment buttons. The action code picked at
 * construction decides which static handler gets the fragment and the clicked view: 0 Twitter
 * share, 1 Instagram share, 2 review, anything else back.
 */
package com.bravadex.app.ui.tasks_screen;

import android.view.View;

public final class TasksScreenClickListener implements View.OnClickListener {
    public final int action;
    public final TasksScreenFragment fragment;

    public TasksScreenClickListener(TasksScreenFragment tasksScreenFragment, int i) {
        this.action = i;
        this.fragment = tasksScreenFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TasksScreenFragment.onTwitterShareClick(this.fragment, view);
                return;
            case 1:
                TasksScreenFragment.onInstagramShareClick(this.fragment, view);
                return;
            case 2:
                TasksScreenFragment.onReviewClick(this.fragment, view);
                return;
            // Any code outside 0 to 2, including negatives, reaches the back handler.
            default:
                TasksScreenFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
