/*
 * Service-level container holding one provider, filled at construction with
 * ProviderFactory(applicationComponent, 0, 0) wrapped by DoubleCheck.of, so get yields
 * EmptyViewModelInitializer objects. applicationComponent is assigned first so the factory never
 * receives null.
 */
package app.di;

import application.ApplicationInjector;

import di.DoubleCheck;

import hilt.ReceiverInjector;
import hilt.ServiceInjector;

import javax.inject.Provider;

import injector.ComponentInjector;

public final class ServiceComponent implements ApplicationInjector, ServiceInjector,
        ReceiverInjector, ComponentInjector {
    public final ServiceComponent self = this;

    public Provider provider;

    public final AppComponent applicationComponent;

    public ServiceComponent(final AppComponent applicationComponent) {
        this.applicationComponent = applicationComponent;

        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        provider = DoubleCheck.of(new ProviderFactory(applicationComponent, 0, 0));
    }
}
