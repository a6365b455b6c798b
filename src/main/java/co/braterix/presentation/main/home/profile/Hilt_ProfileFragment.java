/*
 * Base for the profile screen: on attach it builds a per-fragment context object once, then pulls
 * seven dependencies from providers on the component returned by a() and stores them in
 * ProfileFragment fields. The permissions dependency comes from the activity-level component
 * reached through activityComponent; the rest come from the fragment-level providers. Both attach
 * overloads create before injecting, and each step guards itself against repeats. Unlike the
 * sibling screens, the attach, inject, getContext and onGetLayoutInflater methods are not final,
 * so a subclass may override them. componentManager is the one field guarded for concurrent
 * access.
 */
package co.braterix.presentation.main.home.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;
import app.profile.ui.AndroidContextResources;
import app.profile.ui.FragmentHolder;
import app.profile.ui.GameFinishedUseCasesSupplier;
import app.profile.ui.ProfileFragmentComponent;
import app.profile.ui.ProfilePopupHelper;
import app.profile.ui.RankAdapters;

import co.braterix.base.android.fragment.BindingFragment;
import co.braterix.base.android.permission.PermissionsRequest;

import com.facebook.appevents.c;

import ads.InterstitialAdsCoordinator;

public abstract class Hilt_ProfileFragment<Binding extends ViewDataBinding> extends BindingFragment<Binding> implements we.b {
   /**
    * Lock object used only for the double-checked creation of componentManager.
    */
   public final Object componentLock = new Object();
   /**
    * Volatile for the unlocked first check in a(). Creation happens at most once,
    * under componentLock.
    */
   public volatile ue.h_2 componentManager;
   /**
    * Decided from super.getContext() in the same step that first builds viewComponentManager; when
    * true, getContext does not return null.
    */
   public boolean disableGetContextFix;
   /**
    * Flips to true on the first inject call and is never reset, so injection happens at most once
    * per instance.
    */
   public boolean injected = false;
   public ue.m_2 viewComponentManager;

   @Override
   public void onAttach(Context context) {
      // An override of this method that skips super also skips the creation and injection that
      // follow.
      super.onAttach(context);
      this.createComponentManager();
      this.inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ue.m_2 contextWrapper = this.viewComponentManager;
      boolean sameActivity;
      // First attach: no object stored yet, so the activity check passes.
      if (contextWrapper == null) {
         sameActivity = true;
      } else {
         Context attachedActivity = ue.h_2.c(contextWrapper);
         sameActivity = true;
         // Compared by reference, not by equals, against the activity this attach receives.
         if (attachedActivity != activity) {
            sameActivity = false;
         }
      }

      // A retained fragment must not be attached to a different activity
      com.ibm.icu.impl.m_2.g(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.createComponentManager();
      this.inject();
   }

   @Override
   public final Object a() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            // Second test inside the lock stops a thread that waited from replacing a manager
            // another thread just built.
            if (this.componentManager == null) {
               this.componentManager = new ue.h_2(this);
            }
         }
      }

      // The value returned here must cast to both ProfileFragmentComponent and FragmentComponent
      // for inject to succeed.
      return this.componentManager.a();
   }

   public final void createComponentManager() {
      if (this.viewComponentManager == null) {
         this.viewComponentManager = new ue.m_2(super.getContext(), this);
         // Runs only with the first creation, so later changes to the parent context never update
         // the flag.
         this.disableGetContextFix = c.z(super.getContext());
      }
   }

   public void inject() {
      if (!this.injected) {
         // Marked before the providers run, so a provider that throws leaves the fragment
         // permanently uninjected instead of retrying.
         this.injected = true;
         ProfileFragmentComponent component = (ProfileFragmentComponent) this.a();
         // Fails with ClassCastException unless the concrete class is ProfileFragment.
         ProfileFragment fragment = (ProfileFragment) this;
         FragmentComponent fragmentComponent = (FragmentComponent) component;
         fragment.externalStoragePermissions = (InterstitialAdsCoordinator) fragmentComponent.interstitialAdsCoordinatorProvider.get();
         fragment.navigation = (FragmentHolder) fragmentComponent.profileFragmentComponentProvider.get();
         // Reached through the activity component, so this value is shared with whatever else
         // reads that provider at the activity level.
         fragment.permissions = (PermissionsRequest) fragmentComponent.activityComponent.permissionsRequestProvider.get();
         fragment.spanSize = (GameFinishedUseCasesSupplier) fragmentComponent.fragmentResourcesAdapterProvider.get();
         fragment.resources = (AndroidContextResources) fragmentComponent.androidContextResourcesProvider.get();
         fragment.popupWindow = (ProfilePopupHelper) fragmentComponent.profilePopupHelperProvider.get();
         fragment.profileAdapter = (RankAdapters) fragmentComponent.fragmentResourcesHolderProvider.get();
      }
   }

   @Override
   public Context getContext() {
      // Null comes back only when there is no parent context and the flag is false; otherwise the
      // stored object is created if needed and returned in place of the parent context.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.createComponentManager();
         return this.viewComponentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return te.d.a(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // A new ue.m_2 is made per call from the parent's inflater and this fragment, rather than
      // reusing viewComponentManager.
      return inflater.cloneInContext(new ue.m_2(inflater, this));
   }
}
