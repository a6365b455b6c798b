/*
 * Wires three dependencies into SettingsFragment when it attaches: fragmentResources,
 * gameFinishedNavigator and navigation come from providers on a FragmentComponent obtained through
 * a(). The component manager behind a() is created once under componentManagerLock.
 * componentContext and disableGetContextFix are set together on the first
 * initializeComponentContext call. getContext returns that stored ue.m_2, while
 * onGetLayoutInflater and getDefaultViewModelProviderFactory wrap the superclass results.
 */
package co.braterix.presentation.main.home.profile.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.base.android.fragment.BindingBackFragment;

import com.facebook.appevents.c;

import app.di.FragmentComponent;

import gamefinished.GameFinishedNavigator;

import dialog.FragmentResources;

import app.nav.settings.FragmentHelper;
import settings.SettingsEntryPoint;

public abstract class Hilt_SettingsFragment<Binding extends ViewDataBinding> extends BindingBackFragment<Binding> implements we.b {
    public ue.m_2 componentContext;

    public volatile ue.h_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean disableGetContextFix;

    /**
     * Stays true after the first inject, so later attaches of the same instance keep the fields
     * that were already injected.
     */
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
            componentContext = new ue.m_2(super.getContext(), this);
            // Computed once from the host context; while it is true, getContext keeps returning
            // componentContext even after super.getContext() becomes null.
            disableGetContextFix = c.z(super.getContext());
        }
    }

    // The component manager is created lazily with double-checked locking.
    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ue.h_2(this);
                }
            }
        }
        return componentManager.a();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            SettingsEntryPoint data = (SettingsEntryPoint) a();
            SettingsFragment fragment = (SettingsFragment) this;
            fragment.fragmentResources = (FragmentResources) ((FragmentComponent) data).supportFragmentResourcesProvider.get();
            fragment.gameFinishedNavigator = (GameFinishedNavigator) ((FragmentComponent) data).gameFinishedNavigatorProvider.get();
            fragment.navigation = (FragmentHelper) ((FragmentComponent) data).userNavigationSettingsProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Runs after super.onAttach and after the context is built; onAttach comes before onCreate
        // in the fragment lifecycle, so the three fields are set by then.
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        com.ibm.icu.impl.m_2.g(componentContext == null || ue.h_2.c(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return te.d.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext copies the inflater onto a new one whose context is a fresh ue.m_2, built
        // from the original inflater and this fragment.
        return inflater.cloneInContext(new ue.m_2(inflater, this));
    }
}
