/*
 * Base for the about screen that, on attach, builds a per-fragment context object once and then
 * sets the single viewModelFactory field of AboutFragment from the component returned by a(). Both
 * attach overloads call createComponentManager before inject, and each step does nothing when
 * repeated. getContext returns the stored object instead of the parent's context. The layout
 * inflater is cloned around a new wrapper of this fragment. The view-model factory is routed
 * through te.d.a.
 */
package co.braterix.presentation.main.home.profile.about;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;
import app.profile.AboutFragmentComponent;
import app.profile.FragmentDelegate;

import co.braterix.base.android.fragment.BindingBackFragment;

import com.facebook.appevents.c;


public abstract class Hilt_AboutFragment<Binding extends ViewDataBinding> extends BindingBackFragment<Binding> implements we.b {
   /**
    * Synchronized on only while componentManager is first created.
    */
   public final Object componentLock = new Object();
   /**
    * Volatile for the double-checked creation in a(). componentLock keeps it to
    * one manager per instance.
    */
   public volatile ue.h_2 componentManager;
   /**
    * Fixed when viewComponentManager is first created; a true value keeps getContext from
    * returning null.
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
      // Nothing stored yet means a first attach, which passes the check.
      if (contextWrapper == null) {
         sameActivity = true;
      } else {
         Context attachedActivity = ue.h_2.c(contextWrapper);
         sameActivity = true;
         // Reference comparison: any other activity instance fails the check.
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
            // Rechecked after taking the lock so only one manager is ever assigned.
            if (this.componentManager == null) {
               this.componentManager = new ue.h_2(this);
            }
         }
      }

      // Must cast to AboutFragmentComponent and FragmentComponent, as inject requires.
      return this.componentManager.a();
   }

   public final void createComponentManager() {
      if (this.viewComponentManager == null) {
         this.viewComponentManager = new ue.m_2(super.getContext(), this);
         // Same branch as the creation, so the flag is computed exactly once.
         this.disableGetContextFix = c.z(super.getContext());
      }
   }

   public final void inject() {
      if (!this.injected) {
         // Set before reading the provider, so a failure there is not retried on a later attach.
         this.injected = true;
         AboutFragmentComponent component = (AboutFragmentComponent) this.a();
         ((AboutFragment) this).viewModelFactory = (FragmentDelegate) ((FragmentComponent) component).fragmentDelegateProvider.get();
      }
   }

   @Override
   public final Context getContext() {
      // For example, with no parent context and the flag false this returns null. With the flag
      // true it returns the stored object, creating it first if needed.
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
      // Each call clones the parent inflater around a new ue.m_2 holding the inflater and this
      // fragment.
      return inflater.cloneInContext(new ue.m_2(inflater, this));
   }
}
