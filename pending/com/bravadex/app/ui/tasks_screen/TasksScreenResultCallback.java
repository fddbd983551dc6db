/*
 * One object serves two roles for TasksScreenFragment. As an activity-result callback it forwards
 * the ActivityResult to onShareResult. As a Play services task listener it routes the completed
 * Task by action code.
 */
package com.bravadex.app.ui.tasks_screen;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TasksScreenResultCallback implements OnCompleteListener, ActivityResultCallback {
    /**
     * Selects the onComplete target: 0 goes to onReviewRequestComplete and any other value to
     * onReviewFlowComplete. onActivityResult ignores it.
     */
    public final int action;
    public final TasksScreenFragment fragment;

    public TasksScreenResultCallback(TasksScreenFragment tasksScreenFragment, int i) {
        this.action = i;
        this.fragment = tasksScreenFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        TasksScreenFragment.onShareResult(this.fragment, (ActivityResult) obj);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        switch (this.action) {
            case 0:
                TasksScreenFragment.onReviewRequestComplete(this.fragment, task);
                return;
            default:
                TasksScreenFragment.onReviewFlowComplete(this.fragment, task);
                return;
        }
    }
}
