/*
 * Implements Hilt's view-model component builder. The caller sets a SavedStateHandle, may pass a
 * lifecycle, then calls build, which wraps the two held components and the handle into a
 * ViewModelDependencies. The handle is mutable state on this builder, so it has to be set before
 * build for each view model.
 */
package viewmodels;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.ServiceComponent;
import app.di.ViewModelDependencies;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the dependencies of one view model: its SavedStateHandle with the app component and the
 * activity-retained component.
 */
public final class DelegateFactory implements ViewModelComponentBuilder {
    public final AppComponent applicationComponent;

    public final ServiceComponent serviceComponent;

    /**
     * Stays null until savedStateHandle is called; build passes whatever it holds at that moment.
     */
    public SavedStateHandle savedStateHandle;

    public DelegateFactory(AppComponent applicationComponent, ServiceComponent serviceComponent) {
        this.applicationComponent = applicationComponent;
        this.serviceComponent = serviceComponent;
    }

    @Override
    public DelegateFactory savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public DelegateFactory viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // The lifecycle is accepted to meet the builder contract but is not kept, so build never
        // passes it on.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelDependencies(applicationComponent, serviceComponent, savedStateHandle);
    }
}
