/*
 * Supplies the dependency component for a binding dialog fragment and builds its context objects
 * on demand. Either onAttach overload first creates the m_2 context. Then, once per instance, it
 * fetches the component through a() and casts it to DebugUrlsEntryPoint and this instance to
 * DebugUrlsDialogFragment, so a wrong component or subclass fails at attach time. getContext and
 * onGetLayoutInflater hand out m_2 objects built around this fragment.
 */
package co.braterix.presentation.main.auth.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.base.android.dialog.BindingDialogFragment;

import com.facebook.appevents.c;

import navigation3.DebugUrlsEntryPoint;

import te.d;

import ue.h_2;
import ue.m_2;

import we.b;

public abstract class Hilt_DebugUrlsDialogFragment<Binding extends ViewDataBinding> extends BindingDialogFragment<Binding> implements b {
    /**
     * Stays null until the first onAttach, or the first getContext call while a base context
     * exists, and is then kept for the life of the instance.
     */
    public m_2 componentManager;
    public boolean contextReady;
    /**
     * Volatile so that the unlocked null test in a() sees an h_2 fully built by another thread.
     */
    public volatile h_2 componentHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag keeps the casts to a single run, even if both onAttach overloads fire for the
        // same attach.
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            DebugUrlsEntryPoint entryPoint = (DebugUrlsEntryPoint) a();
            DebugUrlsDialogFragment fragment = (DebugUrlsDialogFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        m_2 wrapper = componentManager;
        // The check passes when no m_2 exists yet, or when h_2.c of the existing one returns this
        // same activity; attaching to a different activity trips it with the message shown.
        com.ibm.icu.impl.m_2.g(
                wrapper == null || h_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            DebugUrlsEntryPoint entryPoint = (DebugUrlsEntryPoint) a();
            DebugUrlsDialogFragment fragment = (DebugUrlsDialogFragment) this;
        }
    }

    @Override
    public final Object a() {
        // Double-checked locking: the outer test skips the lock once a holder exists, and the
        // inner test stops two threads from each building an h_2.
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
            // Reads super.getContext() rather than the override, because the override calls back
            // into this method and would recurse.
            Context context = super.getContext();
            componentManager = new m_2(context, this);
            contextReady = c.z(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context and contextReady is false, even if an m_2
        // already exists; when c.z gave true, the m_2 keeps being returned after the base context
        // is gone.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a new m_2, built from the inflater and this
        // fragment, as their context instead of the inflater's own.
        return inflater.cloneInContext(new m_2(inflater, this));
    }
}
