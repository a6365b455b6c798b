/*
 * Wraps the game-init fragment's host context and injects gameInitFragmentWrapper on first attach.
 * initContext fixes contextWrapper and hasBaseContext on its first run. inject casts the object
 * from a() to reach a fragment component provider. getContext returns the stored wrapper, and the
 * inflater and view model factory are rebuilt around the fragment on each call.
 */
package co.braterix.presentation.main.game.init;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.base.android.fragment.BindingFragment;

import com.facebook.appevents.c;

import app.di.FragmentComponent;

import app.gameinit.GameInitEntryPoint;
import app.gameinit.GameInitFragmentWrapper;

public abstract class Hilt_GameInitFragment<Binding extends ViewDataBinding>
        extends BindingFragment<Binding> implements we.b {
    public volatile ue.h_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Later calls find a non-null contextWrapper and leave both fields as first set.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            boolean baseContextFlag;
            Context currentContext = super.getContext();
            contextWrapper = new ue.m_2(currentContext, this);

            baseContextFlag = c.z(super.getContext());

            this.hasBaseContext = baseContextFlag;
        }
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before the lookup, so if a() or the provider throws, no later attach
            // tries again.
            injected = true;
            GameInitEntryPoint entryPoint =
                    (GameInitEntryPoint) a();
            ((GameInitFragment) this).gameInitFragmentWrapper =
                    (GameInitFragmentWrapper) ((FragmentComponent) entryPoint).questionFormFragmentWrapperProvider.get();
        }
    }

    public ue.m_2 contextWrapper;
    public boolean hasBaseContext;

    @Override
    public final void onAttach(Context context) {
        // The superclass runs first so that super.getContext() returns the host context inside
        // initContext.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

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
        // componentManager is volatile, so this unlocked null check sees a manager built by
        // another thread.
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
        // Returns null only if the superclass context is null and hasBaseContext is false.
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
        // The clone's context is a new ue.m_2 built from the inflater and this fragment, separate
        // from contextWrapper.
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        Context baseContext = new ue.m_2(result, this);
        return result.cloneInContext(baseContext);
    }
}
