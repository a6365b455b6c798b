package te;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponentManager;

import viewmodel.ViewModelFactory;

/**
 * The default view-model factory of a Hilt fragment: view models listed in the activity
 * component's keys are built through their own view-model component, all others by the fragment's
 * default factory.
 */
public final class d {
    private d() {
    }

    public static ViewModelProvider.Factory a(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        ActivityComponent component = (ActivityComponent) ((GeneratedComponentManager<?>) fragment.requireActivity()).generatedComponent();
        ViewModelFactory factory = component.viewModelFactory();
        return new HiltViewModelFactory(factory.hiltViewModelKeys, delegateFactory, factory.delegateFactory);
    }
}
