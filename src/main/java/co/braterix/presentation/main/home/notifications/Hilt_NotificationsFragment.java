/*
 * Base for the notifications screen: on attach it builds a per-fragment context object and then
 * fills the subclass's adapterSupplier and notificationsPagerAdapter from providers on the
 * component that a() returns. Both attach overloads run the same order: parent attach,
 * createComponentManager, inject. Each of those steps guards itself, so a repeat attach adds no
 * work. getContext and onGetLayoutInflater hand out objects built around this fragment rather than
 * the parent's own context. Only componentManager is shared across threads, through volatile plus
 * componentLock; the other fields are written without locking.
 */
package co.braterix.presentation.main.home.notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;
import app.navigation.AdapterSupplier;
import app.navigation.NotificationsFragmentComponent;
import app.navigation.NotificationsPagerAdapter;

import co.braterix.base.android.fragment.BindingFragment;

import com.facebook.appevents.c;


public abstract class Hilt_NotificationsFragment<Binding extends ViewDataBinding>
  extends BindingFragment<Binding> implements we.b {
   /**
    * Used only to serialize creation of componentManager in a().
    */
   public final Object componentLock = new Object();
   /**
    * Volatile so the unlocked null check in a() sees a fully assigned manager.
    * componentLock makes sure only one is ever created.
    */
   public volatile ue.h_2 componentManager;
   /**
    * Set once, from super.getContext(), when viewComponentManager is first built; while true,
    * getContext never returns null.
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
      // No stored object means this is the first attach, so there is nothing to compare and the
      // check passes.
      if (contextWrapper == null) {
         sameActivity = true;
      } else {
         Context attachedActivity = ue.h_2.c(contextWrapper);
         sameActivity = true;
         // Identity comparison: the activity obtained from the stored object must be the same
         // instance as the one attaching now.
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
            // Re-tested under the lock because another thread may have built the manager while
            // this one waited.
            if (this.componentManager == null) {
               this.componentManager = new ue.h_2(this);
            }
         }
      }

      // inject casts this result to NotificationsFragmentComponent and then to FragmentComponent,
      // so it must be both, or inject throws ClassCastException.
      return this.componentManager.a();
   }

   public final void createComponentManager() {
      if (this.viewComponentManager == null) {
         this.viewComponentManager = new ue.m_2(super.getContext(), this);
         // Inside the null guard, so the flag reflects the parent context at first creation and is
         // never recomputed.
         this.disableGetContextFix = c.z(super.getContext());
      }
   }

   public final void inject() {
      if (!this.injected) {
         // Set before any provider is read, so if one throws, later calls will not retry
         // injection.
         this.injected = true;
         NotificationsFragmentComponent component = (NotificationsFragmentComponent) this.a();
         // Holds only when the concrete class is NotificationsFragment; any other subclass fails
         // this cast.
         NotificationsFragment fragment = (NotificationsFragment) this;
         FragmentComponent fragmentComponent = (FragmentComponent) component;
         fragment.adapterSupplier = (AdapterSupplier) fragmentComponent.adapterSupplierProvider.get();
         fragment.notificationsPagerAdapter = (NotificationsPagerAdapter) fragmentComponent.notificationsPagerAdapterProvider.get();
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only when the parent has no context and the flag is false. When detached with
      // the flag true, it still returns the stored object, building one from a null parent context
      // if none exists yet.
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
      // Each call wraps the inflater and this fragment in a fresh ue.m_2, so views inflated
      // through it receive that object as their context.
      return inflater.cloneInContext(new ue.m_2(inflater, this));
   }
}
