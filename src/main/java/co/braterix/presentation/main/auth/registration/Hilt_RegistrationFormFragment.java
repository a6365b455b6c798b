/*
 * Wraps the registration fragment's host context and fills one subclass field the first time the
 * fragment attaches. Either onAttach overload calls initContext, which builds contextWrapper once,
 * and then inject, which asks a() for the component object and sets registrationFragmentHost from
 * its provider. getContext hands out that same wrapper. The layout inflater and the default view
 * model factory are rebuilt around the fragment on each call.
 */
package co.braterix.presentation.main.auth.registration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.base.android.fragment.BindingFragment;

import com.facebook.appevents.c;

import app.di.FragmentComponent;

import registration.RegistrationFormEntryPoint;
import registration.RegistrationFragmentHost;




public abstract class Hilt_RegistrationFormFragment<Binding extends ViewDataBinding>
        extends BindingFragment<Binding> implements we.b {
    /**
     * a() creates this only while it is null, under componentLock. It is volatile, so a thread
     * that skips the lock still sees the assigned reference.
     */
    public volatile ue.h_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void initContext() {
        // Builds the wrapper and reads the flag only once. Later calls keep both, because nothing
        // in this class sets contextWrapper back to null.
        if (contextWrapper == null) {
            boolean baseContextFlag;
            Context currentContext = super.getContext();
            contextWrapper = new ue.m_2(currentContext, this);
            baseContextFlag = c.z(super.getContext());

            this.hasBaseContext = baseContextFlag;
        }
    }

    /**
     * The flag is set before the lookup, so if a() or the provider throws, a
     * later attach does not retry the injection.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            // The object from a() must be both a RegistrationFormEntryPoint and a
            // FragmentComponent, and this instance must be a RegistrationFormFragment, or these
            // casts throw ClassCastException.
            RegistrationFormEntryPoint entryPoint = (RegistrationFormEntryPoint) a();
            ((RegistrationFormFragment) this).registrationFragmentHost =
                    (RegistrationFragmentHost) ((FragmentComponent) entryPoint).registrationFragmentHostProvider.get();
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

        // On the first attach no wrapper exists, so the flag starts true. On any later attach,
        // m_2.g receives false unless the context ue.h_2.c returns for the existing wrapper is
        // this exact activity object (== identity, not equals).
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
        // If hasBaseContext was set true earlier, the wrapper is still returned after
        // super.getContext() becomes null.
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
        Context baseContext = new ue.m_2(result, this);
        return result.cloneInContext(baseContext);
    }
}
