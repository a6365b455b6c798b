/*
 * Base for the photo dialog that, on attach, builds a per-fragment context object once and then
 * sets PhotoDialogFragment's viewModelFactory from a provider on the component that a() returns.
 * Both attach overloads create the context object before injecting, and each step is guarded, so
 * repeated attaches do not redo either. getContext hands back the stored object in place of the
 * parent's context. The layout inflater is cloned around a new object wrapping this dialog. The
 * view-model factory comes from te.d.a given this dialog and the parent's default.
 */
package co.braterix.presentation.main.home.profile.edit.avatar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;

import co.braterix.base.android.dialog.BindingDialogFragment;

import com.facebook.appevents.c;

import profile.EditProfileFragmentNavigator;
import profile.PhotoDialogFragmentComponent;


public abstract class Hilt_PhotoDialogFragment<Binding extends ViewDataBinding> extends BindingDialogFragment<Binding> implements we.b {
   /**
    * Used only to serialize the first assignment of componentManager.
    */
   public final Object componentLock = new Object();
   /**
    * Volatile so the first, unlocked check in a() sees a fully constructed
    * manager. componentLock prevents two being built.
    */
   public volatile ue.h_2 componentManager;
   /**
    * Set once with viewComponentManager's creation; true means getContext will not return null.
    */
   public boolean disableGetContextFix;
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
      // With nothing stored yet the attach is treated as the first one and passes.
      if (contextWrapper == null) {
         sameActivity = true;
      } else {
         Context attachedActivity = ue.h_2.c(contextWrapper);
         sameActivity = true;
         // Reference inequality: a different activity object fails the check even if it is equal
         // by other means.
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
            // Rechecked inside the lock to keep a single manager per instance.
            if (this.componentManager == null) {
               this.componentManager = new ue.h_2(this);
            }
         }
      }

      // The result must cast to PhotoDialogFragmentComponent and FragmentComponent, as inject
      // requires.
      return this.componentManager.a();
   }

   public final void createComponentManager() {
      if (this.viewComponentManager == null) {
         this.viewComponentManager = new ue.m_2(super.getContext(), this);
         // Only reached on the first creation, so the flag is never recomputed.
         this.disableGetContextFix = c.z(super.getContext());
      }
   }

   public final void inject() {
      if (!this.injected) {
         // Set before the provider call, so an exception there is not retried on a later attach.
         this.injected = true;
         PhotoDialogFragmentComponent component = (PhotoDialogFragmentComponent) this.a();
         ((PhotoDialogFragment) this).viewModelFactory = (EditProfileFragmentNavigator) ((FragmentComponent) component).editProfileFragmentNavigatorProvider.get();
      }
   }

   @Override
   public final Context getContext() {
      // Null results only when the parent context is null and the flag is false. Otherwise the
      // stored object is returned, built first if absent.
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
      // Clones the parent's inflater around a fresh ue.m_2 of the inflater and this dialog on each
      // call.
      return inflater.cloneInContext(new ue.m_2(inflater, this));
   }
}
