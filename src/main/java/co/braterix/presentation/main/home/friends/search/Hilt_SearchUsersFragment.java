/*
 * Attaches three dependencies to the user search fragment when it joins its host, and routes
 * context and inflater requests through ue.m_2 objects. onAttach builds the wrapper and flag
 * first, then inject gets the component from a() and fills the navigation, adapter and toolbar
 * fields of SearchUsersFragment. The ue.h_2 behind a() is built on first use and cached for the
 * fragment's lifetime. getContext and onGetLayoutInflater both hand out ue.m_2 instances in place
 * of the raw host context.
 */
package co.braterix.presentation.main.home.friends.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;

import app.search.di.SearchUsersAdapters;
import app.search.di.SearchUsersEntryPoint;
import app.search.di.SearchUsersFragmentWrapper;

import co.braterix.base.android.fragment.BindingBackFragment;
import co.braterix.common.ui.search.SearchToolbar;

import com.facebook.appevents.c;


public abstract class Hilt_SearchUsersFragment<Binding extends ViewDataBinding>
    extends BindingBackFragment<Binding> implements we.b {
  public ue.m_2 contextWrapper;

  /**
   * Records c.z for the first base context; getContext uses it only to decide what to return when
   * the base context is null.
   */
  public boolean disableGetContextFallback;

  // Lazily created and cached.
  public volatile ue.h_2 componentManager;

  // Used to create component in a thread-safe way.
  public final Object componentLock = new Object();

  // Used to ensure injection is only done once.
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition is true on the first attach or when ue.h_2.c of the stored wrapper is the same
    // activity object, so one wrapper serves one activity.
    com.ibm.icu.impl.m_2.g(
        contextWrapper == null || ue.h_2.c(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
         + "retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Implements we.b. Concurrent first calls synchronize on componentLock and recheck the volatile
   * field, so at most one ue.h_2 is ever assigned.
   */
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

  /**
   * A no-op after the first call, which keeps the wrapper and flag tied to the first base context
   * even when both onAttach overloads run.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ue.m_2(super.getContext(), this);
      disableGetContextFallback = c.z(super.getContext());
    }
  }

  public final void inject() {
    // Set first, so injection runs at most once per instance, even if a provider below throws.
    if (!injected) {
      injected = true;
      // The toolbar comes from searchToolbarProvider rather than the binding, so it exists as soon
      // as injection has run.
      SearchUsersEntryPoint entryPoint =
               ((SearchUsersEntryPoint) a());SearchUsersFragment dataBinding = ((SearchUsersFragment) Hilt_SearchUsersFragment.this);FragmentComponent component = (FragmentComponent)entryPoint;dataBinding.navigation =
            (SearchUsersFragmentWrapper) component.searchUsersFragmentWrapper.get();dataBinding.searchUsersAdapter =
            (SearchUsersAdapters) component.searchUsersAdapters.get();dataBinding.toolbar =
             (SearchToolbar) component.searchToolbarProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Without a base context this returns null unless the flag is set; with the flag set, a
    // wrapper is returned and may be built over a null base.
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return te.d.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment receive a ue.m_2, built from the inherited inflater and
    // this fragment, as their context.
    return inflater.cloneInContext(
        new ue.m_2(inflater, this));
  }
}
