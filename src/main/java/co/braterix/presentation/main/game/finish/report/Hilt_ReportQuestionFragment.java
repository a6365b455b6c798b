/*
 * Wraps the report-question fragment's host context and sets its adapter and navigation fields
 * once, from the component object returned by a(). Both onAttach overloads call initContext before
 * inject. getContext also builds the wrapper itself when it is still missing. The inflater and
 * view model factory overrides build their results around this fragment on every call.
 */
package co.braterix.presentation.main.game.finish.report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.base.android.fragment.BindingBackFragment;

import com.facebook.appevents.c;

import app.report.ReportQuestionEntryPoint;
import app.report.QuestionsAdapterHolder;
import app.report.FragmentHelper;

import app.di.FragmentComponent;

public abstract class Hilt_ReportQuestionFragment<Binding extends ViewDataBinding>
        extends BindingBackFragment<Binding> implements we.b {
    public volatile ue.h_2 componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards inject so the two fields are assigned from their providers at most once per instance,
     * even across repeated attaches.
     */
    public boolean injected = false;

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
            injected = true;
            ReportQuestionEntryPoint entryPoint =
                    (ReportQuestionEntryPoint) a();
            Fragment unsafeFragment = ((Fragment) this);
            ReportQuestionFragment safeFragment = (ReportQuestionFragment) unsafeFragment;
            FragmentComponent component = (FragmentComponent) entryPoint;
            // Both values come from providers on the fragment component itself. The entry point
            // object must also be a FragmentComponent for this cast to succeed.
            safeFragment.adapter =
                    (QuestionsAdapterHolder) component.questionsAdapterHolderProvider.get();
            safeFragment.navigation = (FragmentHelper) component.fragmentHelperProvider.get();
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

        // On the first attach the flag is true because contextWrapper is still null. Later it
        // depends on an == comparison between ue.h_2.c's result and the activity.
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
        // Two threads entering together can both see null here, but only the first to hold
        // componentLock creates the manager; the other finds it already set.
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
        // Once hasBaseContext is true, the wrapper keeps being returned even when
        // super.getContext() is null.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Replaces the default factory with te.d.a's result. The superclass factory is passed in,
        // so it is evaluated first.
        return te.d.a(this, defaultFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        Context baseContext = new ue.m_2(result, this);
        return result.cloneInContext(baseContext);
    }
}
