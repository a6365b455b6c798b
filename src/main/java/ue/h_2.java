package ue;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.context.ContextHolder;
import app.di.AppComponent;
import app.logging.SharedLogHolder;

import co.braterix.account.usecase.AccountUseCase;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import display.CategoryStatusConverter;

import network.NetworkModule;

/**
 * Component manager of the application (built around the application's use case, whose target is
 * the Application: the app component is built with its modules) or of a fragment (built around
 * the fragment, asking its activity's component for a fragment component). The component is
 * created on the first a() and kept.
 */
public final class h_2 {
    public final GeneratedComponentManager<Object> manager;

    public h_2(AccountUseCase creator) {
        this.manager = new ApplicationComponentManager(() -> new AppComponent(new CategoryStatusConverter(),
                new ContextHolder((Application) creator.getTarget()), new SharedLogHolder(),
                new CategoryStatusConverter(), new NetworkModule()));
    }

    public h_2(Fragment fragment) {
        this.manager = new FragmentComponentManager(fragment);
    }

    public final Object a() {
        return manager.generatedComponent();
    }

    /**
     * Unwraps context wrappers down to the activity.
     */
    public static Context c(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
