/*
 * Ties a Job to a Lifecycle. start() registers this observer, a destroy callback cancels the job,
 * and complete() unregisters it. Under GlobalLifecycle no destroy callback arrives, so the job is
 * not cancelled this way.
 */
package image.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coroutines.Job;

public final class LifecycleObserverRegistration implements RequestLifecycleObserver {
    public final Job job;
    public final Lifecycle lifecycle;

    public LifecycleObserverRegistration(Lifecycle lifecycle, Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void complete() {
        this.lifecycle.removeObserver(this);
    }

    @Override  // androidx.lifecycle.DefaultLifecycleObserver
    public void onDestroy(LifecycleOwner owner) {
        this.job.cancel(null);
    }

    @Override
    public void start() {
        this.lifecycle.addObserver(this);
    }
}
