/*
 * Base for the edit-profile screen that, on attach, builds a per-fragment context object once and
 * then fills seven EditProfileFragment fields from providers. The providers live on the component
 * returned by a(); permissions comes through the activity component instead. The attach sequence
 * is parent attach, createComponentManager, then inject. Each step is guarded, so a second attach
 * changes nothing unless the activity check fails first. The getContext and onGetLayoutInflater
 * overrides supply objects that wrap this fragment. componentManager alone is published across
 * threads with volatile and componentLock.
 */
package co.braterix.presentation.main.home.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;
import app.editprofile.EditProfileFragmentComponent;
import app.editprofile.EditProfileFragmentWrapper;
import app.editprofile.EditProfileMenuController;
import app.editprofile.EditProfileNavigator;

import co.braterix.base.android.fragment.BindingBackFragment;
import co.braterix.base.android.permission.PermissionsRequest;
import co.braterix.base.android.photo.PickFromGalleryRequest;
import co.braterix.base.android.photo.TakePhotoRequest;

import com.facebook.appevents.c;

import ads.InterstitialAdsCoordinator;

public abstract class Hilt_EditProfileFragment<Binding extends ViewDataBinding>
  extends BindingBackFragment<Binding> implements we.b {
   /**
    * Held only around the first creation of componentManager.
    */
   public final Object componentLock = new Object();
   /**
    * Volatile so the lock-free check in a() sees a fully built manager.
    * Construction is serialized on componentLock.
    */
   public volatile ue.h_2 componentManager;
   /**
    * Captured from super.getContext() at first creation of viewComponentManager; while true,
    * getContext skips its null return.
    */
   public boolean disableGetContextFix;
   /**
    * Guards inject so the seven fields are assigned at most once per instance.
    */
   public boolean injected = false;
   public ue.m_2 viewComponentManager;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.createComponentManager();
      this.inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ue.m_2 contextWrapper = this.viewComponentManager;
      boolean sameActivity;
      // First attach has no stored object, so there is nothing to compare and the check passes.
      if (contextWrapper == null) {
         sameActivity = true;
      } else {
         Context attachedActivity = ue.h_2.c(contextWrapper);
         sameActivity = true;
         // Identity test: the activity obtained from the stored object must be the exact instance
         // passed in.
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
            // Checked again under the lock so a thread that waited does not overwrite a manager
            // built meanwhile.
            if (this.componentManager == null) {
               this.componentManager = new ue.h_2(this);
            }
         }
      }

      // inject needs this value to cast to both EditProfileFragmentComponent and
      // FragmentComponent.
      return this.componentManager.a();
   }

   public final void createComponentManager() {
      if (this.viewComponentManager == null) {
         this.viewComponentManager = new ue.m_2(super.getContext(), this);
         // Computed only alongside the first creation, so it is not refreshed when the parent
         // context later changes.
         this.disableGetContextFix = c.z(super.getContext());
      }
   }

   public final void inject() {
      if (!this.injected) {
         // Marked before the seven provider calls; if any throws partway, the fields already set
         // stay set and the rest are never filled.
         this.injected = true;
         EditProfileFragmentComponent component = (EditProfileFragmentComponent) this.a();
         // Only an EditProfileFragment passes this cast; any other subclass throws here.
         EditProfileFragment fragment = (EditProfileFragment) this;
         FragmentComponent fragmentComponent = (FragmentComponent) component;
         fragment.factory = (InterstitialAdsCoordinator) fragmentComponent.interstitialAdsCoordinatorProvider.get();
         fragment.navigation = (EditProfileFragmentWrapper) fragmentComponent.editProfileFragmentWrapperProvider.get();
         // This one comes from the activity-level component, unlike the fragment-level providers
         // around it.
         fragment.permissions = (PermissionsRequest) fragmentComponent.activityComponent.permissionsRequestProvider.get();
         fragment.toolbar = (EditProfileMenuController) fragmentComponent.editProfileMenuControllerProvider.get();
         fragment.resources = (EditProfileNavigator) fragmentComponent.editProfileNavigatorProvider.get();
         fragment.pickFromGallery = (PickFromGalleryRequest) fragmentComponent.pickFromGalleryRequestProvider.get();
         fragment.takePhoto = (TakePhotoRequest) fragmentComponent.takePhotoRequestProvider.get();
      }
   }

   @Override
   public final Context getContext() {
      // Gives null only when the parent context is missing and the flag is false; any other case
      // returns viewComponentManager, creating it first if absent.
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
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Builds a new ue.m_2 from the inflater and this fragment on each call, so views inflated
      // through the clone see that object as their context.
      return inflater.cloneInContext(new ue.m_2(inflater, this));
   }
}
