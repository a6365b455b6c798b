/*
 * Base activity that wires Hilt injection. Its constructor registers a MainActivityInjector that
 * runs when the context becomes available. generatedComponent creates one ComponentManager on
 * first use with double-checked locking. The default ViewModel factory is wrapped in a
 * HiltViewModelFactory. Because the constructor casts this to MainActivity, constructing any other
 * subclass throws ClassCastException.
 */
package app.main;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.presentation.main.MainActivity;

import components.ComponentManager;


import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponentManager;

import viewmodel.ViewModelComponent;
import viewmodel.ViewModelFactory;

import viewmodels.DelegateFactory;

import java.util.Set;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so the unlocked null check in generatedComponent sees a fully constructed manager.
   */
  public volatile ComponentManager component;
  public final Object componentLock = new Object();
  /**
   * MainActivityInjector sets this to true on first injection.
   */
  public boolean injected = false;
  public InjectableActivity() {
    // Injection runs as soon as the activity's context becomes available.
    addOnContextAvailableListener(new MainActivityInjector((MainActivity) this));
  }
  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new ComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models whose keys are in hiltViewModelKeys go through the delegate factory; all others
    // fall back to this framework factory.
    ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
    ViewModelFactory viewModelComponent = com.ibm.icu.impl.m_2.m(this, ViewModelComponent.class).viewModelFactory();
    DelegateFactory delegateFactory = viewModelComponent.delegateFactory;
    Set hiltViewModelKeys = viewModelComponent.hiltViewModelKeys;
    return new HiltViewModelFactory(hiltViewModelKeys, defaultViewModelProviderFactory, delegateFactory);
  }
}
