/*
 * Wraps the consents dialog fragment's host context and injects its fragmentScreen field the first
 * time it attaches. initContext builds contextWrapper and records hasBaseContext once. inject then
 * casts the object from a() to reach the fragment screen provider. getContext serves the stored
 * wrapper, while the inflater and view model factory are produced on each call around the
 * fragment.
 */
package co.braterix.presentation.main.consents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.base.android.dialog.BindingDialogFragment;

import com.facebook.appevents.c;

import app.di.FragmentComponent;

import consent.ConsentsEntryPoint;
import app.auth.ui.FragmentScreen;




public abstract class Hilt_ConsentsDialogFragment<Binding extends ViewDataBinding>
        extends BindingDialogFragment<Binding> implements we.b {
    public volatile ue.h_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void initContext() {
        if (contextWrapper == null) {
            boolean baseContextFlag;
            Context currentContext = super.getContext();
            contextWrapper = new ue.m_2(currentContext, this);

            // hasBaseContext keeps c.z's result for the context seen when the wrapper was first
            // built. getContext consults it later, when super.getContext() is null.
            baseContextFlag = c.z(super.getContext());

            this.hasBaseContext = baseContextFlag;
        }
    }

    public final void inject() {
        // Because injected is set first, repeated attaches, or both onAttach overloads running,
        // reach the provider at most once for this instance.
        if (!injected) {
            injected = true;
            ConsentsEntryPoint entryPoint =
                    (ConsentsEntryPoint) a();
            ((ConsentsDialogFragment) this).fragmentScreen =
                    (FragmentScreen) ((FragmentComponent) entryPoint).fragmentScreenProvider.get();
        }
    }

    public ue.m_2 contextWrapper;
    public boolean hasBaseContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // The check uses reference identity. It holds when no wrapper exists yet, or when ue.h_2.c
        // on the wrapper returns this exact activity object.
        boolean isNotNull = contextWrapper == null;
        if (!isNotNull) {
            Context activityC = ue.h_2.c(contextWrapper);
            isNotNull = activityC == activity;
        }

        com.ibm.icu.impl.m_2.g(isNotNull, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");

        initContext();
        inject();
    }

    @Override
    public final Object a() {
        // Double-checked creation: the unlocked read skips the lock once the manager exists, and
        // the locked read stops two first callers from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ue.h_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return te.d.a(this, defaultFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a fresh ue.m_2 from the inflater and this fragment rather than reusing
        // contextWrapper, so the clone carries its own context.
        Context baseContext = new ue.m_2(result, this);
        return result.cloneInContext(baseContext);
    }
}
