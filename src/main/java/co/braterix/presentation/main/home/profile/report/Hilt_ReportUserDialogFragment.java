package co.braterix.presentation.main.home.profile.report;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.base.android.dialog.BindingDialogFragment;

import com.facebook.appevents.c;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di.FragmentComponent;

import networkerror.ReportUserEntryPoint;
import networkerror.ReportUserNavigator;

/**
 * Only ReportUserDialogFragment may extend this class. inject casts this to
 * ReportUserDialogFragment, so any other subclass fails with ClassCastException on attach.
 */
public abstract class Hilt_ReportUserDialogFragment<Binding extends ViewDataBinding> extends BindingDialogFragment<Binding> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;

    /**
     * Volatile so the unlocked first check in generatedComponent never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set only when componentContext is first built, from the base context at that moment.
     */
    public boolean disableGetContextFix;

    public boolean injected = false;

    // Once detached, no context is reported unless the get-context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = c.z(super.getContext());
        }
    }

    // The component manager is created lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        if (!injected) {
            // Set before the provider lookup, so if it throws, injection is not retried on a later
            // attach.
            injected = true;
            ReportUserEntryPoint data = (ReportUserEntryPoint) generatedComponent();
            ReportUserDialogFragment fragment = (ReportUserDialogFragment) this;
            fragment.navigator = (ReportUserNavigator) ((FragmentComponent) data).reportUserNavigatorProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on first attach or on re-attach to the same activity. componentContext is never
        // reset, so a different activity fails it.
        com.ibm.icu.impl.m_2.g(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gets a context tied to this dialog fragment, and the inflater from super stays
        // unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
