/*
 * Attaches the rankings fragment to its per-fragment component and, on the first attach, fills
 * five of its fields: externalStoragePermissions, ranksAdapter, permissions, resources and
 * navigation. Four come from providers on the fragment component, and permissions comes from the
 * activityComponent it holds. Both onAttach overloads create componentManager before calling
 * injectIfNeeded, which gets the component from a(). getContext and onGetLayoutInflater hand out
 * ue.m_2 instances built with this fragment.
 */
package co.braterix.presentation.main.ranks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ads.InterstitialAdsCoordinator;

import co.braterix.base.android.fragment.BindingBackFragment;

import co.braterix.base.android.permission.PermissionsRequest;

import app.di.FragmentComponent;

import app.network.ContextHolder;
import app.network.RankingsAdapters;
import rankings.RankingsFragmentComponent;
import app.network.RankingsFragmentDelegate;

public abstract class Hilt_RankingsFragment<Binding extends ViewDataBinding> extends BindingBackFragment<Binding> implements we.b {
    public ue.m_2 componentManager;

    public boolean disableGetContextFix;

    /**
     * Set before resolution, so the two onAttach overloads run injection only once per instance.
     * It is never reset here.
     */
    public boolean injected;

    public volatile ue.h_2 generatedComponentManager;

    public final Object lock = new Object();

    public Hilt_RankingsFragment() {
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach componentManager is still null and the condition holds. On any later
        // attach, ue.h_2.c(componentManager) must be this same activity. The check therefore runs
        // before createComponentManager.
        com.ibm.icu.impl.m_2.g(componentManager == null || ue.h_2.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectIfNeeded();
    }

    @Override
    public final Object a() {
        if (generatedComponentManager == null) {
            // The lock plus the volatile field create at most one ue.h_2 per
            // fragment, and other threads see it fully built.
            synchronized (lock)  {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ue.h_2(this);
                }
            }
        }
        return generatedComponentManager.a();
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            componentManager = new ue.m_2(super.getContext(), this);
            disableGetContextFix = com.facebook.appevents.c.z(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            RankingsFragmentComponent component = (RankingsFragmentComponent) a();
            // These casts only hold when the concrete class is RankingsFragment and the component
            // is FragmentComponent.
            RankingsFragment fragment = (RankingsFragment) this;
            FragmentComponent componentImpl = (FragmentComponent) component;
            // Fields are set in this order from each provider's get(). If one throws, the later
            // fields stay unset while injected is already true, so the next attach does not retry.
            fragment.externalStoragePermissions = (InterstitialAdsCoordinator) componentImpl.interstitialAdsCoordinatorProvider.get();
            fragment.ranksAdapter = (RankingsAdapters) componentImpl.rankingsAdaptersProvider.get();
            // The only value read through componentImpl.activityComponent instead of a provider
            // held directly by the fragment component.
            fragment.permissions = (PermissionsRequest) componentImpl.activityComponent.permissionsRequestProvider.get();
            fragment.resources = (ContextHolder) componentImpl.rankingsContextHolderProvider.get();
            fragment.navigation = (RankingsFragmentDelegate) componentImpl.rankingsFragmentDelegateProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false this returns null. Otherwise it returns
        // componentManager, creating it first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // te.d.a receives this fragment and the superclass default factory, and its result becomes
        // this fragment's default factory.
        return te.d.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ue.m_2(inflater, this));
    }
}
