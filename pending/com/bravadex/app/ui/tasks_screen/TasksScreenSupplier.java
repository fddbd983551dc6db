/*
 * Zero-argument Kotlin function that forwards to one of nine TasksScreenFragment.onClick$lambda$
 * methods chosen by the action code, returning whatever that method returns. Codes 0 through 7 map
 * to the method with the same index. Every other code, including 8 and negatives, maps to
 * onClick$lambda$8.
 */
package com.bravadex.app.ui.tasks_screen;

import kotlin.jvm.functions.Function0;

public final class TasksScreenSupplier implements Function0 {
    /**
     * Fixed at construction, so each instance always calls the same target; for example, action 3
     * always invokes onClick$lambda$3.
     */
    public final int action;
    public final TasksScreenFragment fragment;

    public TasksScreenSupplier(TasksScreenFragment tasksScreenFragment, int i) {
        this.action = i;
        this.fragment = tasksScreenFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return TasksScreenFragment.onClick$lambda$0(this.fragment);
            case 1:
                return TasksScreenFragment.onClick$lambda$1(this.fragment);
            case 2:
                return TasksScreenFragment.onClick$lambda$2(this.fragment);
            case 3:
                return TasksScreenFragment.onClick$lambda$3(this.fragment);
            case 4:
                return TasksScreenFragment.onClick$lambda$4(this.fragment);
            case 5:
                return TasksScreenFragment.onClick$lambda$5(this.fragment);
            case 6:
                return TasksScreenFragment.onClick$lambda$6(this.fragment);
            case 7:
                return TasksScreenFragment.onClick$lambda$7(this.fragment);
            default:
                return TasksScreenFragment.onClick$lambda$8(this.fragment);
        }
    }
}
