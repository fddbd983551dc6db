/*
 * Adapts a Kotlin one-argument callback that receives a Bitmap. It forwards the bitmap, with the
 * captured view and fragment, to TasksScreenFragment.setDialogBackground and returns that method's
 * result.
 */
package com.bravadex.app.ui.tasks_screen;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class TasksScreenBitmapCallback implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = this.view;
        TasksScreenFragment tasksScreenFragment = this.fragment;
        // The cast throws ClassCastException if the argument is not a Bitmap.
        Bitmap bitmap = (Bitmap) obj;
        return TasksScreenFragment.setDialogBackground(view, tasksScreenFragment, bitmap);
    }

    public final View view;
    public final TasksScreenFragment fragment;

    public TasksScreenBitmapCallback(TasksScreenFragment fragment, View view) {
        this.view = view;
        this.fragment = fragment;
    }
}
