/*
 * Click handler for the work-free activity that always opens the main screen, passing a boolean
 * chosen by an index fixed at construction. Indices 0 and 1 pass false; every other index passes
 * true.
 */
package app.ui.workfree;

import android.view.View;

import com.bravadex.app.ui.work_free.WorkFreeActivity;

public final class WorkFreeClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final WorkFreeActivity activity;

    public WorkFreeClickListener(WorkFreeActivity workFreeActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = workFreeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WorkFreeActivity workFreeActivity = this.activity;
        // Example: a caseIndex of 2 or -1 reaches the default branch and calls
        // openMainScreen(true).
        switch (caseIndex) {
            case 0: {
                int index = WorkFreeActivity.DEFAULT_INDEX;
                workFreeActivity.openMainScreen(false);
                return;
            }
            case 1: {
                int index = WorkFreeActivity.DEFAULT_INDEX;
                workFreeActivity.openMainScreen(false);
                return;
            }
            default: {
                int index = WorkFreeActivity.DEFAULT_INDEX;
                workFreeActivity.openMainScreen(true);
                return;
            }
        }
    }
}
