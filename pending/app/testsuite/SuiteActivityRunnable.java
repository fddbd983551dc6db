/*
 * Wraps one of two static TestSuiteActivity calls as a Runnable on the stored activity, chosen by
 * an action code fixed at construction.
 */
package app.testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class SuiteActivityRunnable implements Runnable {

    public final TestSuiteActivity activity;
    public final int action;

    public SuiteActivityRunnable(TestSuiteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Action 0 selects BMLrEylDuE; any other value, negative ones included, selects
        // kiQQg1AYYq.
        switch (this.action) {
            case 0:
                TestSuiteActivity.BMLrEylDuE(this.activity);
                return;
            default:
                TestSuiteActivity.kiQQg1AYYq(this.activity);
                return;
        }
    }
}
