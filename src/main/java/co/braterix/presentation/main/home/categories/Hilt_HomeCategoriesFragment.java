/*
 * Specializes the categories fragment for the home screen, injecting the four shared category
 * fields plus an exit dialog resource. Its own wrapper, flag and guard sit beside the inherited
 * ones and are set after the parent's attach step. That parent step already dispatches to this
 * inject, so injection happens while CategoriesFragment is attaching. Contexts and inflaters
 * handed out here wrap the ones the parent produces.
 */
package co.braterix.presentation.main.home.categories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.categories2.CategoriesNavigation;
import app.categories2.FastAdapterSupplier;
import app.categories2.HomeCategoriesEntryPoint;
import app.categories2.MainAdapterSupplier;

import co.braterix.common.ui.search.SearchToolbar;

import com.facebook.appevents.c;

import app.di.FragmentComponent;

import dialog.FragmentResources;


/**
 * Injection base for {@link HomeCategoriesFragment}: wraps the fragment context and injects its dependencies.
 */
public abstract class Hilt_HomeCategoriesFragment extends CategoriesFragment {

  /**
   * Kept separate from CategoriesFragment's componentContext; this one wraps whatever the parent's
   * getContext returns.
   */
  public ue.m_2 componentContext3;
  public boolean disableGetContextFix3;
  /**
   * Guards this class's inject only; the parent's injected flag stays false on this instance.
   */
  public boolean injected3 = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext3();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext3, so on a first attach it is null and the condition
    // holds regardless of the activity.
    ue.m_2 ctx = this.componentContext3;
    com.ibm.icu.impl.m_2.g(
        ctx == null || ue.h_2.c(ctx) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext3();
    inject();
  }

  private void initializeComponentContext3() {
    if (componentContext3 == null) {
      Context context = super.getContext();
        // The first argument is the parent's wrapper when attached, so this layer wraps a wrapper
        // instead of the host context.
        componentContext3 = new ue.m_2(context, this);
        disableGetContextFix3 = c.z(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected3) {
      injected3 = true;
      // The parent's a() must return an object implementing both HomeCategoriesEntryPoint and
      // FragmentComponent, or the casts throw after injected3 is already true.
      HomeCategoriesEntryPoint entryPoint = (HomeCategoriesEntryPoint) a();
      HomeCategoriesFragment homeCategoriesFragment = (HomeCategoriesFragment) this;
      FragmentComponent component = (FragmentComponent) entryPoint;
      homeCategoriesFragment.mainAdapter = (FastAdapterSupplier) component.fastAdapterSupplierProvider.get();
      homeCategoriesFragment.navigation = (CategoriesNavigation) component.categoriesNavigationProvider.get();
      homeCategoriesFragment.spanSize = (MainAdapterSupplier) component.mainAdapterSupplierProvider.get();
      homeCategoriesFragment.toolbar = (SearchToolbar) component.searchToolbarProvider.get();
      // exitDialog is set only here, after the four shared fields; the parent's inject never
      // assigns it.
      homeCategoriesFragment.exitDialog = (FragmentResources) component.fragmentResourcesProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Stays null while detached unless the context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix3) {
      return null;
    }
    // Lazily builds this layer's wrapper if an attach has not already done so.
    initializeComponentContext3();
    return componentContext3;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // The base inflater comes from CategoriesFragment's override, already cloned once, and is
    // cloned again around a new wrapper.
    return baseInflater.cloneInContext(
        new ue.m_2(baseInflater, this));
  }
}
