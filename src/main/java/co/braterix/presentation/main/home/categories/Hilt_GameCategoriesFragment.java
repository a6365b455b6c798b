/*
 * Specializes the categories fragment for game categories, keeping a second wrapper, flag and
 * guard next to those it inherits. The inherited onAttach calls inject virtually, so this class's
 * inject fills the adapter supplier, navigation, span-size supplier and toolbar during the
 * parent's step. This class's own attach work then finds the guard set. It reuses the inherited
 * a() for the component and adds one more layer of wrapping to both its context and its inflater.
 */
package co.braterix.presentation.main.home.categories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.categories2.CategoriesNavigation;
import app.categories2.FastAdapterSupplier;
import app.categories2.GameCategoriesEntryPoint;
import app.categories2.MainAdapterSupplier;

import co.braterix.common.ui.search.SearchToolbar;

import com.facebook.appevents.c;

import app.di.FragmentComponent;


/**
 * Injection base for {@link GameCategoriesFragment}: wraps the fragment context and injects its dependencies.
 */
public abstract class Hilt_GameCategoriesFragment extends CategoriesFragment {

  /**
   * Suffixed fields keep this layer's state apart from CategoriesFragment's componentContext,
   * disableGetContextFix and injected, which keep their own values.
   */
  public ue.m_2 componentContext2;
  public boolean disableGetContextFix2;
  public boolean injected2 = false;

  @Override
  public final void onAttach(Context context) {
    // By the time this returns, the parent's onAttach has already called this class's inject, so
    // the inject() below finds injected2 true.
    super.onAttach(context);
    initializeComponentContext2();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ue.m_2 ctx = this.componentContext2;
    // Compares against this layer's wrapper, so a parent-level wrapper from an earlier attach does
    // not decide this check.
    com.ibm.icu.impl.m_2.g(
        ctx == null || ue.h_2.c(ctx) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext2();
    inject();
  }

  private void initializeComponentContext2() {
    if (componentContext2 == null) {
      // super.getContext() here is CategoriesFragment.getContext(), so the base context is that
      // class's wrapper, or null when detached and its own flag is unset.
      Context context = super.getContext();
        componentContext2 = new ue.m_2(context, this);
        disableGetContextFix2 = c.z(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected2) {
      injected2 = true;
      // a() comes from CategoriesFragment and returns its shared component; that object must also
      // implement GameCategoriesEntryPoint.
      GameCategoriesEntryPoint entryPoint = (GameCategoriesEntryPoint) a();
      GameCategoriesFragment gameCategoriesFragment = (GameCategoriesFragment) this;
      FragmentComponent component = (FragmentComponent) entryPoint;
      gameCategoriesFragment.mainAdapter = (FastAdapterSupplier) component.fastAdapterSupplierProvider.get();
      gameCategoriesFragment.navigation = (CategoriesNavigation) component.categoriesNavigationProvider.get();
      gameCategoriesFragment.spanSize = (MainAdapterSupplier) component.mainAdapterSupplierProvider.get();
      // The fields set are the ones CategoriesFragment declares; CategoriesFragment's own inject
      // never runs on this instance.
      gameCategoriesFragment.toolbar = (SearchToolbar) component.searchToolbarProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Stays null while detached unless the context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix2) {
      return null;
    }
    initializeComponentContext2();
    return componentContext2;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The parent already returns an inflater cloned around its wrapper, so the result is cloned a
    // second time, around a wrapper for this layer.
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseInflater.cloneInContext(
        new ue.m_2(baseInflater, this));
  }
}
