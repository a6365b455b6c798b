/*
 * Specializes the categories fragment for rankings, filling the same four fields as the parent
 * through RanksCategoriesEntryPoint. The parent's onAttach reaches this inject virtually, so
 * injection runs during the parent's attach, and this class's own attach steps then add its
 * wrapper and find the guard set. getContext and onGetLayoutInflater each wrap the parent's result
 * once more. The component itself comes from the inherited a(), so this layer has no manager of
 * its own.
 */
package co.braterix.presentation.main.home.categories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.categories2.CategoriesNavigation;
import app.categories2.FastAdapterSupplier;
import app.categories2.MainAdapterSupplier;
import app.categories2.RanksCategoriesEntryPoint;

import co.braterix.common.ui.search.SearchToolbar;

import com.facebook.appevents.c;

import app.di.FragmentComponent;


/**
 * Injection base for {@link RanksCategoriesFragment}: wraps the fragment context and injects its dependencies.
 */
public abstract class Hilt_RanksCategoriesFragment extends CategoriesFragment {

  /**
   * Written once by initializeComponentContext4 and kept through detach.
   */
  public ue.m_2 componentContext4;
  public boolean disableGetContextFix4;
  /**
   * Separate from the parent's injected flag; both are never reset in the classes shown.
   */
  public boolean injected4 = false;

  @Override
  public final void onAttach(Context context) {
    // The parent's onAttach already ran inject() through virtual dispatch, so injection has
    // happened before this line returns.
    super.onAttach(context);
    initializeComponentContext4();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Only this layer's wrapper is checked here; the parent has already run its own check on its
    // wrapper.
    ue.m_2 ctx = this.componentContext4;
    com.ibm.icu.impl.m_2.g(
        ctx == null || ue.h_2.c(ctx) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext4();
    inject();
  }

  private void initializeComponentContext4() {
    if (componentContext4 == null) {
      Context context = super.getContext();
        componentContext4 = new ue.m_2(context, this);
        // The flag is derived from the parent's getContext result, not from the raw host context.
        disableGetContextFix4 = c.z(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected4) {
      injected4 = true;
      // Resolves through the parent's lazily built manager; that object must implement
      // RanksCategoriesEntryPoint as well as FragmentComponent.
      RanksCategoriesEntryPoint entryPoint = (RanksCategoriesEntryPoint) a();
      RanksCategoriesFragment ranksCategoriesFragment = (RanksCategoriesFragment) this;
      FragmentComponent component = (FragmentComponent) entryPoint;
      ranksCategoriesFragment.mainAdapter = (FastAdapterSupplier) component.fastAdapterSupplierProvider.get();
      ranksCategoriesFragment.navigation = (CategoriesNavigation) component.categoriesNavigationProvider.get();
      ranksCategoriesFragment.spanSize = (MainAdapterSupplier) component.mainAdapterSupplierProvider.get();
      ranksCategoriesFragment.toolbar = (SearchToolbar) component.searchToolbarProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Stays null while detached unless the context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix4) {
      return null;
    }
    initializeComponentContext4();
    return componentContext4;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The base inflater here is already a clone made by CategoriesFragment, and the result wraps
    // it once more for this fragment.
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseInflater.cloneInContext(
        new ue.m_2(baseInflater, this));
  }
}
