/*
 * Attaches the account removal dialog to its per-fragment component, fills its
 * removeAccountDelegate field once, and routes its context, layout inflater and default view-model
 * factory through generated helpers. Both onAttach overloads create componentManager if needed and
 * then call injectIfNeeded. That method resolves the component via a() and reads the delegate from
 * settingsFragmentHostProvider. getContext and onGetLayoutInflater hand out ue.m_2 instances built
 * with this fragment.
 */
package co.braterix.presentation.main.home.profile.settings.remove;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.base.android.dialog.BindingDialogFragment;

import app.di.FragmentComponent;

import removal.RemoveAccountDelegate;
import removal.RemoveAccountDialogFragmentComponent;

public abstract class Hilt_RemoveAccountDialogFragment<Binding extends ViewDataBinding> extends BindingDialogFragment<Binding> implements we.b {
    public ue.m_2 componentManager;

    public boolean disableGetContextFix;

    /**
     * Set before resolution, so the two onAttach overloads run injection only once per instance.
     * This class never resets it, so a later reattach does not inject again.
     */
    public boolean injected;

    public volatile ue.h_2 generatedComponentManager;

    public final Object lock = new Object();

    public Hilt_RemoveAccountDialogFragment() {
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
        // attach, ue.h_2.c(componentManager) must be this same activity. The check therefore has
        // to run before createComponentManager here.
        com.ibm.icu.impl.m_2.g(componentManager == null || ue.h_2.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectIfNeeded();
    }

    @Override
    public final Object a() {
        if (generatedComponentManager == null) {
            // The lock plus the volatile field create at most one ue.h_2 per
            // fragment.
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

    /**
     * Runs after createComponentManager in both onAttach paths. The delegate is whatever
     * settingsFragmentHostProvider.get() returns at the first attach.
     */
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The casts only hold when the concrete class is RemoveAccountDialogFragment and the
            // component is FragmentComponent. Otherwise a ClassCastException is thrown.
            RemoveAccountDialogFragmentComponent component = (RemoveAccountDialogFragmentComponent) a();
            ((RemoveAccountDialogFragment) this).removeAccountDelegate = (RemoveAccountDelegate) ((FragmentComponent) component).settingsFragmentHostProvider.get();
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
        return te.d.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ue.m_2(inflater, this));
    }
}
