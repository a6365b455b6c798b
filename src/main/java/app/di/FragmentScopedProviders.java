package app.di;

import di.DoubleCheck;

import javax.inject.Provider;

/**
 * Builder of the fragment component's scoped providers (moved out of
 * com.applovin.impl.adview.t_2, which keeps the app component's builder, so that the app
 * component does not depend on the fragment component).
 */
public final class FragmentScopedProviders {
    private FragmentScopedProviders() {
    }

    /**
     * The fragment-scoped (cached) provider of the fragment component's binding at index.
     */
    public static Provider c(AppComponent component, ActivityComponent activityComponent,
                             FragmentComponent fragmentComponent, int index) {
        return DoubleCheck.of(new SwitchingProvider2(component, activityComponent, fragmentComponent, index));
    }
}
