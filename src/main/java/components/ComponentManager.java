/*
 * Builds one ActivityComponent per manager on the first generatedComponent call and hands the same
 * one back afterwards. Double-checked locking on componentLock keeps concurrent first callers from
 * building two.
 */
package components;

import android.app.Activity;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.ServiceComponent;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Component manager of an activity: builds its ActivityComponent on the first call, below the
 * application's app component and a retained component of its own.
 */
public final class ComponentManager implements GeneratedComponentManager<Object> {
    public final Activity activity;

    public final Object componentLock = new Object();

    /**
     * Volatile, so a thread that skips the lock sees a fully built component; it stays null until
     * the first call.
     */
    public volatile Object component;

    public ComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // Checked again under the lock, so a thread that waited here reuses the component
                // another thread just built.
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        // An application that is not a we.b fails here with its class named, not with a
        // ClassCastException below.
        if (!(activity.getApplication() instanceof we.b)) {
            throw new IllegalStateException(
                    "Hilt Activity must be attached to an @HiltAndroidApp Application. Found: "
                            + activity.getApplication().getClass());
        }
        AppComponent applicationComponent = (AppComponent) ((we.b) activity.getApplication()).a();
        return new ActivityComponent(applicationComponent, new ServiceComponent(applicationComponent), activity);
    }
}
