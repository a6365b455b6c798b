/*
 * Runs one of two static TestSuiteActivity actions on the given activity, chosen by mode when the
 * task runs.
 */
package app.testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

// A small Runnable wrapper.
public final class TestSuiteTask implements Runnable {

    public final TestSuiteActivity activity;

    public final int mode;

    public TestSuiteTask(TestSuiteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 calls c, and every other value calls d.
        switch (mode) {
            case 0:
                TestSuiteActivity.c(activity);
                break;
            default:
                TestSuiteActivity.d(activity);
                break;
        }
    }
}
