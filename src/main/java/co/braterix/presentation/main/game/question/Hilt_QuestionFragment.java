/*
 * Adds dependency injection to a binding fragment and fills four collaborators of
 * QuestionFragment: a dialog holder, an interstitial ad helper, a game navigator and a sound
 * listener. Attaching creates the wrapped context first and then runs a single injection pass
 * against a component that is created lazily and shared through a(). After that, getContext and
 * onGetLayoutInflater return wrapped contexts, and the ViewModel factory goes through te.d.a. The
 * wrapper, its flag and the injected guard are plain fields that only the attach and getter paths
 * set.
 */
package co.braterix.presentation.main.game.question;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.ads.interstitial.InterstitialAdHelper;
import co.braterix.base.android.fragment.BindingFragment;

import com.facebook.appevents.c;

import app.di.FragmentComponent;

import app.question.DialogHolder;
import app.question.FragmentGameNavigator;
import app.question.QuestionEntryPoint;

import sound.SoundCompletionListener;

/**
 * Injection base for {@link QuestionFragment}: wraps the fragment context and injects its dependencies.
 */
public abstract class Hilt_QuestionFragment<Binding extends ViewDataBinding> extends BindingFragment<Binding>
    implements we.b {

  public ue.m_2 componentContext;
  public boolean disableGetContextFix;
  /**
   * Volatile so that the unsynchronized first null check in a() sees either null or a fully
   * constructed manager.
   */
  public volatile ue.h_2 generatedComponentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Not cleared on detach, so re-attaching the same instance keeps the dependencies from the first
   * injection.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ue.m_2 ctx = this.componentContext;
    // Passes only if no wrapper exists yet or ue.h_2.c on the wrapper is this very activity; the
    // first attach always passes because ctx is still null.
    com.ibm.icu.impl.m_2.g(
        ctx == null || ue.h_2.c(ctx) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object a() {
    // Lazily creates the component manager once, guarded by double-checked locking.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new ue.h_2(this);
        }
      }
    }
    return generatedComponentManager.a();
  }

  public final void initializeComponentContext() {
    // Only the first call builds anything; later calls leave both the wrapper and the flag as they
    // are, even after the host changes.
    if (componentContext == null) {
      Context context = super.getContext();
        componentContext = new ue.m_2(context, this);
        disableGetContextFix = c.z(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      // The guard flips before any provider is asked, so a provider that throws leaves it true and
      // the fragment is never injected again.
      injected = true;
      QuestionEntryPoint entryPoint = (QuestionEntryPoint) a();
      QuestionFragment questionFragment = (QuestionFragment) this;
      FragmentComponent component = (FragmentComponent) entryPoint;
      questionFragment.dialog = (DialogHolder) component.dialogHolderProvider.get();
      // Unlike the other three dependencies, the ad helper comes from the activity-level component
      // reached through activityComponent.
      questionFragment.interstitialAd =
          (InterstitialAdHelper) component.activityComponent.interstitialAdHelperProvider.get();
      questionFragment.navigation = (FragmentGameNavigator) component.fragmentGameNavigatorProvider.get();
      // The fields are assigned one after another, so a failure partway leaves the earlier fields
      // set and the later ones null.
      questionFragment.soundPlayer = (SoundCompletionListener) component.soundCompletionListenerProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Stays null while detached unless the context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // When the fix is disabled and no wrapper exists yet, this builds one around a null base
    // context.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return te.d.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone resolve their context to the new wrapper, not to the
    // inflater's original one.
    return baseInflater.cloneInContext(
        new ue.m_2(baseInflater, this));
  }
}
