/*
 * Supplies the dependency component for a login form binding fragment and fills in its navigator
 * field. Attaching through either onAttach overload first creates the m_2 context. inject() then
 * asks a() for the component, which is built once under a lock, and copies a LoginFormNavigation
 * from the component's provider into the LoginFormFragment. getContext and the inflater hook
 * return m_2 objects tied to this fragment.
 */
package co.braterix.presentation.main.auth.login.form;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.base.android.fragment.BindingFragment;

import com.facebook.appevents.c;

import app.di.FragmentComponent;

import login.LoginFormComponent;
import app.login.LoginFormNavigation;

import te.d;

import ue.h_2;
import ue.m_2;

import we.b;

public abstract class Hilt_LoginFormFragment<Binding extends ViewDataBinding> extends BindingFragment<Binding> implements b {
    public m_2 componentManager;
    public boolean contextReady;
    public volatile h_2 componentHolder;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the component lookup in inject(), so a later attach or the second onAttach
     * overload never reassigns navigator.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // ensureComponentManager runs before inject(), so the m_2 already exists by the time the
        // component is first requested.
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        m_2 wrapper = componentManager;
        // Passes only if no m_2 has been made yet or h_2.c of it returns this activity; a retained
        // fragment reattached to a new activity fails here.
        com.ibm.icu.impl.m_2.g(
                wrapper == null || h_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Object a() {
        // Double-checked locking on componentManagerLock builds at most one h_2 per fragment; the
        // volatile field makes the fast path safe.
        if (componentHolder == null) {
            synchronized (componentManagerLock) {
                if (componentHolder == null) {
                    componentHolder = new h_2(this);
                }
            }
        }
        return componentHolder.a();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Uses super.getContext() because this class's getContext calls ensureComponentManager
            // and would loop.
            Context context = super.getContext();
            componentManager = new m_2(context, this);
            contextReady = c.z(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // Both casts are preconditions: the component must also be a FragmentComponent and
            // this must be a LoginFormFragment, or the attach throws ClassCastException.
            LoginFormComponent component = (LoginFormComponent) a();
            ((LoginFormFragment) this).navigator = (LoginFormNavigation) ((FragmentComponent) component).loginFormNavigationProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and contextReady false the result is null; otherwise the m_2 is
        // created if needed and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // d.a receives this fragment and the inherited factory, and whatever it returns becomes
        // the default view-model factory.
        return d.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a fresh m_2 as its context, so layouts inflated here see that
        // m_2 rather than the host's context.
        return inflater.cloneInContext(new m_2(inflater, this));
    }
}
