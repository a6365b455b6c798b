/*
 * Attaches dependencies to the add-question form fragment when it joins its host, and routes
 * context and inflater requests through ue.m_2 objects. Each onAttach overload first builds the
 * wrapper and flag, then runs inject, which gets the component from a() and fills five
 * AddQuestionFormFragment fields from providers. One of those providers is reached through
 * component.activityComponent rather than the fragment component. The ue.h_2 behind a() is created
 * lazily, once per fragment, and kept for later calls.
 */
package co.braterix.presentation.main.home.categories.details.question;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import addquestion.AddQuestionFormEntryPoint;
import addquestion.AddQuestionFormFragmentBinding;
import addquestion.ContextHolder;

import app.di.FragmentComponent;

import co.braterix.base.android.fragment.BindingBackFragment;
import co.braterix.base.android.permission.PermissionsRequest;
import co.braterix.base.android.photo.PickFromGalleryRequest;

import com.facebook.appevents.c;

import ads.InterstitialAdsCoordinator;

public abstract class Hilt_AddQuestionFormFragment<Binding extends ViewDataBinding>
    extends BindingBackFragment<Binding> implements we.b {
  public ue.m_2 contextWrapper;

  /**
   * Set from c.z when the wrapper is first made; getContext consults it only when the base context
   * is null.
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
    // Passes when no wrapper exists yet or when ue.h_2.c of the stored wrapper is the same
    // activity instance, so the stored wrapper stays tied to one activity across repeated attach
    // calls.
    com.ibm.icu.impl.m_2.g(
        contextWrapper == null || ue.h_2.c(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
         + "retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Implements we.b. The volatile field plus the locked second null check mean concurrent first
   * callers share a single ue.h_2 rather than each building one.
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
   * Both the wrapper and the flag are fixed from the first base context seen; later calls leave
   * them unchanged.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ue.m_2(super.getContext(), this);
      disableGetContextFallback = c.z(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      // Marked before the provider calls, so injection is attempted at most once per instance even
      // if one of the get() calls fails.
      injected = true;
      // The same component object is cast to both AddQuestionFormEntryPoint and FragmentComponent,
      // and every field below is read from the FragmentComponent view of it.
      AddQuestionFormEntryPoint entryPoint =
               ((AddQuestionFormEntryPoint) a());AddQuestionFormFragment dataBinding = ((AddQuestionFormFragment) Hilt_AddQuestionFormFragment.this);FragmentComponent component = (FragmentComponent)entryPoint;dataBinding.externalStoragePermissions =
            (InterstitialAdsCoordinator) component.interstitialAdsCoordinatorProvider.get();dataBinding.navigation =
            (AddQuestionFormFragmentBinding) component.addQuestionFormFragmentBinding.get();dataBinding.permissions =
             (PermissionsRequest) component.activityComponent.permissionsRequestProvider.get();dataBinding.pickFromGallery =
            (PickFromGalleryRequest) component.pickFromGalleryRequestProvider.get();dataBinding.resources =
             (ContextHolder) component.addQuestionFormContextHolderProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null without a base context unless c.z set the flag; in that case the stored wrapper
    // is returned, or one is built over a null base.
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
    // The inherited inflater is cloned so that views inflated for this fragment get a ue.m_2 over
    // that inflater and this fragment as their context.
    return inflater.cloneInContext(
        new ue.m_2(inflater, this));
  }
}
