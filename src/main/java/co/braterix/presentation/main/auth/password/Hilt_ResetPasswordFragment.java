/*
 * Supplies the dependency component for a reset password binding fragment and fills its navigator
 * field. Either onAttach overload creates the m_2 context and then calls inject(). inject() asks
 * a() for the component once per instance and stores the ResetPasswordFragmentBinding from its
 * provider in the ResetPasswordFragment. getContext and the layout inflater expose m_2 objects
 * built around this fragment.
 */
package co.braterix.presentation.main.auth.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.base.android.fragment.BindingFragment;

import com.facebook.appevents.c;

import app.di.FragmentComponent;

import resetpassword.ResetPasswordComponent;
import resetpassword.ResetPasswordFragmentBinding;

import te.d;

import ue.h_2;
import ue.m_2;

import we.b;

public abstract class Hilt_ResetPasswordFragment<Binding extends ViewDataBinding> extends BindingFragment<Binding> implements b {
    /**
     * Made once by ensureComponentManager; getContext returns it as this fragment's context.
     */
    public m_2 componentManager;
    public boolean contextReady;
    /**
     * Read without the lock on the fast path of a(), so it is volatile.
     */
    public volatile h_2 componentHolder;
    public final Object componentManagerLock = new Object();
    /**
     * Makes injection one-shot per instance, even across repeated onAttach calls.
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
        // Succeeds if there is no m_2 yet or h_2.c of it returns this activity; reattaching to
        // another activity fails with the retained-fragment message.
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
        // The lock is taken only while no holder exists, and the second check inside stops two
        // threads from each building an h_2.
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
            // Goes to the base getContext, since the override calls ensureComponentManager and
            // would recurse.
            Context context = super.getContext();
            componentManager = new m_2(context, this);
            contextReady = c.z(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // Requires the component to be a FragmentComponent and this to be a
            // ResetPasswordFragment; either cast failing throws ClassCastException at attach.
            ResetPasswordComponent component = (ResetPasswordComponent) a();
            ((ResetPasswordFragment) this).navigator = (ResetPasswordFragmentBinding) ((FragmentComponent) component).resetPasswordFragmentBindingProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context and contextReady is false; otherwise the m_2
        // is built if needed and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory and this fragment go to d.a, and its result is used as the default
        // factory.
        return d.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a new m_2 from the inflater and this fragment as
        // their context.
        return inflater.cloneInContext(new m_2(inflater, this));
    }
}
