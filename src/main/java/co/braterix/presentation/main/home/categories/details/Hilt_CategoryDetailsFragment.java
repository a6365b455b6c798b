/*
 * Attaches dependencies to the category details fragment when it joins its host, and routes
 * context and inflater requests through ue.m_2 objects. Both onAttach overloads call
 * ensureContextWrapper before inject, so the wrapper and flag exist before injection runs. inject
 * gets the component from a(), which lazily builds one ue.h_2 per fragment, and copies an ad
 * request and a binding object into CategoryDetailsFragment fields.
 */
package co.braterix.presentation.main.home.categories.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.account.AdsHelper;
import app.categories.di.CategoryDetailsEntryPoint;
import app.categories.di.CategoryDetailsFragmentBinding;
import app.di.FragmentComponent;

import co.braterix.base.android.fragment.BindingBackFragment;

import com.facebook.appevents.c;


public abstract class Hilt_CategoryDetailsFragment<Binding extends ViewDataBinding>
    extends BindingBackFragment<Binding> implements we.b {
  public ue.m_2 contextWrapper;

  /**
   * Set from c.z on the first base context, together with contextWrapper; getContext reads it only
   * when the base context is null.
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
    // The condition holds on a first attach, when there is no wrapper yet, or when ue.h_2.c of the
    // stored wrapper is the very same activity object, compared by identity.
    com.ibm.icu.impl.m_2.g(
        contextWrapper == null || ue.h_2.c(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
         + "retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Implements we.b. Double-checked creation keeps one ue.h_2 even if two threads arrive at once,
   * and volatile lets the unlocked first read see a fully built manager.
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
   * Does work only until the wrapper exists, so a second onAttach overload changes nothing and the
   * wrapper stays bound to the first base context.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ue.m_2(super.getContext(), this);
      disableGetContextFallback = c.z(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      // The flag is set before the lookups, so if any get() below throws, a later attach does not
      // retry injection.
      injected = true;
      CategoryDetailsEntryPoint entryPoint =
               ((CategoryDetailsEntryPoint) a());CategoryDetailsFragment dataBinding = ((CategoryDetailsFragment) Hilt_CategoryDetailsFragment.this);FragmentComponent component = (FragmentComponent)entryPoint;dataBinding.adRequest =
            AdsHelper.createAdRequest();dataBinding.adsManager =
             (CategoryDetailsFragmentBinding) component.categoryDetailsFragmentBinding.get();
    }
  }

  @Override
  public final Context getContext() {
    // With no base context, before attach or after detach, null is returned unless the flag was
    // set; if it was, a wrapper is returned, and one created here would wrap a null base.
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
    // Views inflated for this fragment get a new ue.m_2, built from the inherited inflater and
    // this fragment, as their context.
    return inflater.cloneInContext(
        new ue.m_2(inflater, this));
  }
}
