/*
 * Supplies the dependency component for an indirect-login binding fragment and fills its
 * viewModelFactory field. Either onAttach overload creates the m_2 context first and then calls
 * inject(). inject() runs only once per instance, takes the component from a(), and stores the
 * LoginFragmentHelper its provider returns in the LoginIndirectFragment. getContext, the default
 * view-model factory and the layout inflater are all routed through objects built around this
 * fragment.
 */
package co.braterix.presentation.main.auth.login.indirect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.base.android.fragment.BindingFragment;

import com.facebook.appevents.c;

import app.di.FragmentComponent;

import app.login2.LoginFragmentHelper;
import login2.LoginIndirectComponent;

import te.d;

import ue.h_2;
import ue.m_2;

import we.b;

public abstract class Hilt_LoginIndirectFragment<Binding extends ViewDataBinding> extends BindingFragment<Binding> implements b {
    /**
     * Built lazily by ensureComponentManager and then reused; it is the value getContext returns.
     */
    public m_2 componentManager;
    public boolean contextReady;
    public volatile h_2 componentHolder;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject() so that the helper is fetched from the provider at most once, however often
     * onAttach runs.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The m_2 must exist before injection, so ensureComponentManager comes first.
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        m_2 wrapper = componentManager;
        // Holds when there is no m_2 yet, or when h_2.c of the current m_2 is this activity; a
        // different activity means the fragment was attached twice to different hosts.
        com.ibm.icu.impl.m_2.g(
                wrapper == null || h_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Object a() {
        // The first test avoids locking on every call, and the second, under the lock, stops a
        // second h_2 from replacing one another thread just built.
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
            // Calling the overridden getContext here would re-enter this method, so the base
            // version is read directly.
            Context context = super.getContext();
            componentManager = new m_2(context, this);
            contextReady = c.z(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component is also a FragmentComponent and this
            // instance is a LoginIndirectFragment.
            LoginIndirectComponent component = (LoginIndirectComponent) a();
            ((LoginIndirectFragment) this).viewModelFactory = (LoginFragmentHelper) ((FragmentComponent) component).loginFragmentHelperProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only if there is no base context and contextReady is false; a true
        // contextReady keeps the m_2 reachable after detach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflated for this fragment get a new m_2 made from the inflater and this
        // fragment as their context.
        return inflater.cloneInContext(new m_2(inflater, this));
    }
}
