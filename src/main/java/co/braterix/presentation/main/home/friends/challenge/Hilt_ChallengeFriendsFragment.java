package co.braterix.presentation.main.home.friends.challenge;

import app.friends.FriendsAdapterSupplier;
import app.friends.FriendsFragmentNavigator;
import app.friends.FriendsMenuHolder;
import app.friends.model.FragmentDependencies;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.FragmentComponent;

import co.braterix.presentation.main.home.friends.FriendsFragment;

import com.facebook.appevents.c;

import navigation.challenge.ChallengeFriendsEntryPoint;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

/**
 * Keeps its own wrapper, flag and injection marker with numbered names so they stay apart from the
 * parent's fields; the component still comes from the inherited generatedComponent().
 */
public abstract class Hilt_ChallengeFriendsFragment
    extends FriendsFragment {
  public FragmentContextWrapper contextWrapper2;

  public boolean disableGetContextFallback2;

  public boolean injected5 = false;

  @Override
  public final void onAttach(Context context) {
    // The parent's attach runs first; the injected5 guard keeps a repeated inject() call from
    // assigning the fields twice.
    super.onAttach(context);
    ensureContextWrapper2();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Same activity rule as the parent, checked against this class's own wrapper.
    com.ibm.icu.impl.m_2.g(
        contextWrapper2 == null || FragmentComponentManager.unwrap(contextWrapper2) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
         + "retained.");
    ensureContextWrapper2();
    inject();
  }

  private void ensureContextWrapper2() {
    if (contextWrapper2 == null) {
      contextWrapper2 = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFallback2 = c.z(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Uses a separate flag from the parent's, so this override injects once no matter what the
    // parent recorded.
    if (!injected5) {
      injected5 = true;
      ChallengeFriendsEntryPoint entryPoint =
               ((ChallengeFriendsEntryPoint) generatedComponent());ChallengeFriendsFragment dataBinding = ((ChallengeFriendsFragment) Hilt_ChallengeFriendsFragment.this);FragmentComponent component = (FragmentComponent)entryPoint;dataBinding.fragmentDependencies =
            (FragmentDependencies) component.fragmentDependencies.get();dataBinding.supplier =
            (FriendsAdapterSupplier) component.friendsAdapterSupplier.get();dataBinding.navigator =
            (FriendsFragmentNavigator) component.friendsFragmentNavigator.get();dataBinding.holder =
             (FriendsMenuHolder) component.friendsMenuHolder.get();
    }
  }

  @Override
  public final Context getContext() {
    // Decided by this class's flag, not the parent's.
    if (super.getContext() == null && !disableGetContextFallback2) {
      return null;
    }
    ensureContextWrapper2();
    return contextWrapper2;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps whatever inflater the parent returns in a context tied to this fragment.
    return inflater.cloneInContext(
        new FragmentContextWrapper(inflater, this));
  }
}
