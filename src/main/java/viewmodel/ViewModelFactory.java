package viewmodel;

import java.util.Set;

import viewmodels.DelegateFactory;

/**
 * The parts of the injected view-model factory: the class names of the view models built through
 * the DI, and the builder of each such view model's dependencies.
 */
public final class ViewModelFactory {
    public final Set<String> hiltViewModelKeys;

    public final DelegateFactory delegateFactory;

    public ViewModelFactory(Set<String> hiltViewModelKeys, DelegateFactory delegateFactory) {
        this.hiltViewModelKeys = hiltViewModelKeys;
        this.delegateFactory = delegateFactory;
    }
}
