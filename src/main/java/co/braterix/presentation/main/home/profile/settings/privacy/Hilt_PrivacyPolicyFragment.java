/*
 * Attaches the privacy policy fragment to its per-fragment component and routes its context,
 * layout inflater and default view-model factory through generated helpers. Each onAttach overload
 * creates componentManager if needed, then resolves the component through a() once. With no fields
 * to fill, that resolution is the whole injection step. getContext and onGetLayoutInflater hand
 * out ue.m_2 instances built with this fragment.
 */
package co.braterix.presentation.main.home.profile.settings.privacy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.base.android.fragment.BindingBackFragment;

import privacy.PrivacyPolicyFragmentComponent;

public abstract class Hilt_PrivacyPolicyFragment<Binding extends ViewDataBinding> extends BindingBackFragment<Binding> implements we.b {
    public ue.m_2 componentManager;

    public boolean disableGetContextFix;

    /**
     * Set before the component is resolved, so a second onAttach call for the same attach,
     * arriving through the other overload, skips the step.
     */
    public boolean injected;

    public volatile ue.h_2 generatedComponentManager;

    public final Object lock = new Object();

    public Hilt_PrivacyPolicyFragment() {
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        if (!injected) {
            injected = true;
            // PrivacyPolicyFragment has no injected members; the component is only resolved.
            PrivacyPolicyFragmentComponent component = (PrivacyPolicyFragmentComponent) a();
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach componentManager is still null and the condition holds. On any later
        // attach, ue.h_2.c(componentManager) must be this same activity. The check therefore has
        // to run before createComponentManager in this method.
        com.ibm.icu.impl.m_2.g(componentManager == null || ue.h_2.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        if (!injected) {
            injected = true;
            // PrivacyPolicyFragment has no injected members; the component is only resolved.
            PrivacyPolicyFragmentComponent component = (PrivacyPolicyFragmentComponent) a();
            component.getClass();
        }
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
        // Views inflated through the clone receive, as their Context, a ue.m_2 built from the
        // original inflater and this fragment.
        return inflater.cloneInContext(new ue.m_2(inflater, this));
    }
}
