/*
 * Adds dependency injection to the shared categories fragment and fills its adapter supplier,
 * navigation, span-size supplier and search toolbar. Unlike the other bases shown, its onAttach
 * overloads, inject, getContext and onGetLayoutInflater are not final. Subclasses override them,
 * and because onAttach calls inject virtually, a subclass instance runs its own inject there.
 * Component creation through a() and the ViewModel factory stay final and are shared with every
 * subclass.
 */
package co.braterix.presentation.main.home.categories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.categories2.CategoriesEntryPoint;
import app.categories2.CategoriesNavigation;
import app.categories2.FastAdapterSupplier;
import app.categories2.MainAdapterSupplier;

import co.braterix.base.android.fragment.BindingFragment;
import co.braterix.common.ui.search.SearchToolbar;

import com.facebook.appevents.c;

import app.di.FragmentComponent;


/**
 * Injection base for {@link CategoriesFragment}: wraps the fragment context and injects its dependencies.
 */
public abstract class Hilt_CategoriesFragment<Binding extends ViewDataBinding> extends BindingFragment<Binding>
    implements we.b {

  /**
   * For subclass instances this is still built by this class's attach path, and the subclasses
   * wrap it again in their own wrapper.
   */
  public ue.m_2 componentContext;
  public boolean disableGetContextFix;
  public volatile ue.h_2 generatedComponentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Stays false in subclasses that override inject, since only this class's inject sets it.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // In a subclass, this runs before the subclass's own wrapper setup, and the inject() below
    // already reaches the subclass override.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ue.m_2 ctx = this.componentContext;
    // Only a first attach, or one back to the same activity, satisfies this condition; ue.h_2.c is
    // applied to the stored wrapper.
    com.ibm.icu.impl.m_2.g(
        ctx == null || ue.h_2.c(ctx) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Final and keyed to this, so subclasses share a single lazily created manager instead of
   * building their own.
   */
  @Override
  public final Object a() {
    // Lazily creates the component manager once, guarded by double-checked locking.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new ue.h_2(this);
        }
      }
    }
    return generatedComponentManager.a();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
        componentContext = new ue.m_2(context, this);
        disableGetContextFix = c.z(super.getContext());
    }
  }

  /**
   * Non-final so that subclasses can substitute their own entry point and fields; this version
   * runs only on plain CategoriesFragment instances.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      // For a CategoriesFragment instance, a() must yield an object implementing both
      // CategoriesEntryPoint and FragmentComponent.
      CategoriesEntryPoint entryPoint = (CategoriesEntryPoint) a();
      CategoriesFragment categoriesFragment = (CategoriesFragment) this;
      FragmentComponent component = (FragmentComponent) entryPoint;
      categoriesFragment.mainAdapter = (FastAdapterSupplier) component.fastAdapterSupplierProvider.get();
      categoriesFragment.navigation = (CategoriesNavigation) component.categoriesNavigationProvider.get();
      categoriesFragment.spanSize = (MainAdapterSupplier) component.mainAdapterSupplierProvider.get();
      // The four providers are asked in this fixed order, and a throw stops the remaining
      // assignments after the guard is already set.
      categoriesFragment.toolbar = (SearchToolbar) component.searchToolbarProvider.get();
    }
  }

  /**
   * Subclasses override this, so on their instances it runs only through their super calls.
   */
  @Override
  public Context getContext() {
    // Stays null while detached unless the context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return te.d.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // A subclass that calls this through super gets an inflater already cloned once around this
    // wrapper.
    return baseInflater.cloneInContext(
        new ue.m_2(baseInflater, this));
  }
}
