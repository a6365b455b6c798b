/*
 * Provider that builds a new object on each get. providerId 0 gives an EmptyViewModelInitializer,
 * and any other id picks by variant between a DeepLinkResolver and a NotificationFactory, both
 * given the application component's resource provider. ServiceComponent passes variant 0 and id 0,
 * so its provider yields an EmptyViewModelInitializer.
 */
package app.di;

import android.content.Context;

import co.braterix.push.notification.NotificationFactory;

import deeplink.DeepLinkResolver;
import deeplink.ResourceProvider;

import javax.inject.Provider;

import viewmodel.EmptyViewModelInitializer;

public final class ProviderFactory implements Provider {
    public final int providerId;

    public final AppComponent component;

    public final int variant;

    /**
     * Parameters come in the order component, variant, providerId, which differs from the field
     * order.
     */
    public ProviderFactory(AppComponent component, int variant, int providerId) {
        this.providerId = providerId;
        this.component = component;
        this.variant = variant;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                // Id 0 accepts only variant 0; any other variant throws an AssertionError carrying
                // it.
                if (variant != 0)
                    throw new AssertionError(variant);
                return new EmptyViewModelInitializer();
            default: {
                final AppComponent component = this.component;
                switch (variant) {
                    case 0: {
                        return new DeepLinkResolver((ResourceProvider) component.resourceProviderProvider.get());
                    }
                    case 1: {
                        final Context context = component.contextHolder.context;
                        // A static call on the context runs before the NotificationFactory is
                        // created.
                        com.facebook.appevents.c.d(context);
                        return new NotificationFactory(context, (ResourceProvider) component.resourceProviderProvider.get());
                    }
                    default:
                        throw new AssertionError(variant);
                }
            }
        }
    }
}
