/*
 * Attaches four dependencies to the friends fragment when it joins its host, and routes context
 * and inflater requests through ue.m_2 objects. onAttach builds the wrapper and flag, then inject
 * takes the component from a(), which lazily creates one ue.h_2. Unlike the sibling classes, its
 * onAttach, inject, getContext and onGetLayoutInflater are not final, so the FriendsFragment
 * subclasses in this document replace them. a() stays final, so those subclasses share this
 * component manager.
 */
package co.braterix.presentation.main.home.friends;

import app.friends.FriendsAdapterSupplier;
import app.friends.FriendsEntryPoint;
import app.friends.FriendsFragmentNavigator;
import app.friends.FriendsMenuHolder;
import app.friends.model.FragmentDependencies;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;

import co.braterix.base.android.fragment.BindingFragment;

import com.facebook.appevents.c;


public abstract class Hilt_FriendsFragment<Binding extends ViewDataBinding>
    extends BindingFragment<Binding> implements we.b {
  public ue.m_2 contextWrapper;

  /**
   * Holds the c.z result for the first base context; only consulted by getContext when the base
   * context is null.
   */
  public boolean disableGetContextFallback;

  // Lazily created and cached.
  public volatile ue.h_2 componentManager;

  // Used to create component in a thread-safe way.
  public final Object componentLock = new Object();

  // Used to ensure injection is only done once.
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // inject() dispatches virtually, so for a subclass that overrides it, this call runs the
    // subclass version and not the body below.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds on a first attach or when ue.h_2.c of the existing wrapper is the same activity
    // instance as the one now passed in.
    com.ibm.icu.impl.m_2.g(
        contextWrapper == null || ue.h_2.c(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
         + "retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Implements we.b and is final, so subclasses that keep their own wrappers still reach this one
   * ue.h_2, built under componentLock at most once.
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ue.m_2(super.getContext(), this);
      // Wrapper and flag are set together and only once, so they always describe the same first
      // base context.
      disableGetContextFallback = c.z(super.getContext());
    }
  }

  public void inject() {
    // Set before the lookups: a failing get() below is not retried on a later attach.
    if (!injected) {
      injected = true;
      FriendsEntryPoint entryPoint =
               ((FriendsEntryPoint) a());FriendsFragment dataBinding = ((FriendsFragment) Hilt_FriendsFragment.this);FragmentComponent component = (FragmentComponent)entryPoint;dataBinding.dialogHelper =
            (FragmentDependencies) component.fragmentDependencies.get();dataBinding.friendsAdapter =
            (FriendsAdapterSupplier) component.friendsAdapterSupplier.get();dataBinding.navigation =
            (FriendsFragmentNavigator) component.friendsFragmentNavigator.get();dataBinding.toolbar =
             (FriendsMenuHolder) component.friendsMenuHolder.get();
    }
  }

  @Override
  public Context getContext() {
    // No base context gives null unless the flag was set, in which case the cached wrapper, or a
    // new one over a null base, is returned.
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning gives views inflated for this fragment a ue.m_2, made from the inherited inflater
    // and this fragment, as their context.
    return inflater.cloneInContext(
        new ue.m_2(inflater, this));
  }
}
