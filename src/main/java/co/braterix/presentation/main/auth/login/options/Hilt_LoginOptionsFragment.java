/*
 * Supplies the dependency component for a login options binding fragment and fills three of its
 * fields. After either onAttach overload makes the m_2 context, inject() runs once per instance.
 * It takes the component from a(), which builds the h_2 lazily under a lock, and copies a
 * FacebookLoginSession, a GoogleSignInClient and a LoginFragmentNavigator from its providers into
 * the LoginOptionsFragment. getContext and onGetLayoutInflater return m_2 objects tied to this
 * fragment, and the default view-model factory comes from d.a.
 */
package co.braterix.presentation.main.auth.login.options;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.base.android.fragment.BindingFragment;

import com.facebook.appevents.c;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import app.di.FragmentComponent;

import navigation2.FacebookLoginSession;
import navigation2.LoginFragmentNavigator;
import navigation2.LoginOptionsComponent;

import te.d;

import ue.h_2;
import ue.m_2;

import we.b;

public abstract class Hilt_LoginOptionsFragment<Binding extends ViewDataBinding> extends BindingFragment<Binding> implements b {
    /**
     * Null until the first attach, or the first getContext call while a base context exists; later
     * calls reuse the same m_2.
     */
    public m_2 componentManager;
    public boolean contextReady;
    /**
     * Volatile because a() reads it outside the lock and must never see a partly built h_2.
     */
    public volatile h_2 componentHolder;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped to true before the fields are filled, so a second onAttach overload in the same
     * attach does no second lookup.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Accepts the attach only when there is no m_2 yet or h_2.c of the existing m_2 is this
        // same activity; otherwise it fails with the message about retained fragments.
        m_2 wrapper = componentManager;
        com.ibm.icu.impl.m_2.g(
                wrapper == null || h_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Object a() {
        // Double-checked locking: at most one h_2 is ever stored, and after that the lock is
        // skipped.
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
            // super.getContext() avoids the overridden getContext, which calls this method and
            // would recurse without end.
            Context context = super.getContext();
            componentManager = new m_2(context, this);
            contextReady = c.z(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The component must be both a LoginOptionsComponent and a FragmentComponent, and this
            // must be a LoginOptionsFragment, or a ClassCastException is thrown during attach.
            LoginOptionsComponent component = (LoginOptionsComponent) a();
            LoginOptionsFragment fragment = (LoginOptionsFragment) this;
            FragmentComponent component1 = (FragmentComponent) component;
            fragment.facebookFactory = (FacebookLoginSession) component1.facebookLoginSession.get();
            // Unlike the other two fields, the Google client comes from the component's
            // appComponent providers, not from the fragment component's own.
            fragment.googleSignInClient = (GoogleSignInClient) component1.appComponent.googleSignInClient.get();
            fragment.navigation = (LoginFragmentNavigator) component1.loginFragmentNavigator.get();
            component1.contextHolder.get();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and contextReady false, callers get null; in every other case they
        // get the m_2, created on demand.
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
        // Cloning with a new m_2 makes views inflated for this fragment carry that m_2 as their
        // context.
        return inflater.cloneInContext(new m_2(inflater, this));
    }
}
