/*
 * Injects the challenge screen's four friends-list dependencies, reusing the component manager
 * inherited from the parent chain through a(). The attach, context and inflater overrides repeat
 * the parent's pattern on numbered fields, so they layer their own wrapper over what the parent
 * chain returns. Its inject replaces the inherited one and does not call super.inject(), so these
 * four fields are filled through ChallengeFriendsEntryPoint instead.
 */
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


/**
 * Keeps its own wrapper, flag and injection marker with numbered names so they stay apart from the
 * parent's fields; the component still comes from the inherited a().
 */
public abstract class Hilt_ChallengeFriendsFragment
    extends FriendsFragment {
  public ue.m_2 contextWrapper2;

  public boolean disableGetContextFallback2;

  public boolean injected5 = false;

  @Override
  public final void onAttach(Context context) {
    // super.onAttach runs the parent chain first; if that chain calls inject(), virtual dispatch
    // reaches the override below, which sets injected5, so the next inject() call does nothing.
    super.onAttach(context);
    ensureContextWrapper2();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Same identity rule as the parent, but applied to contextWrapper2: a first attach passes, a
    // later one passes only with the same activity.
    com.ibm.icu.impl.m_2.g(
        contextWrapper2 == null || ue.h_2.c(contextWrapper2) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
         + "retained.");
    ensureContextWrapper2();
    inject();
  }

  /**
   * super.getContext() here resolves through FriendsFragment, not straight to the platform
   * fragment, so contextWrapper2 wraps whatever context the parent chain returns.
   */
  private void ensureContextWrapper2() {
    if (contextWrapper2 == null) {
      contextWrapper2 = new ue.m_2(super.getContext(), this);
      disableGetContextFallback2 = c.z(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Uses its own marker, so it does not depend on whether the parent's injected flag was already
    // set.
    if (!injected5) {
      injected5 = true;
      ChallengeFriendsEntryPoint entryPoint =
               ((ChallengeFriendsEntryPoint) a());ChallengeFriendsFragment dataBinding = ((ChallengeFriendsFragment) Hilt_ChallengeFriendsFragment.this);FragmentComponent component = (FragmentComponent)entryPoint;dataBinding.dialogHelper =
            (FragmentDependencies) component.fragmentDependencies.get();dataBinding.friendsAdapter =
            (FriendsAdapterSupplier) component.friendsAdapterSupplier.get();dataBinding.navigation =
            (FriendsFragmentNavigator) component.friendsFragmentNavigator.get();dataBinding.toolbar =
             (FriendsMenuHolder) component.friendsMenuHolder.get();
    }
  }

  @Override
  public final Context getContext() {
    // Same null rule as the parent, decided by the flag computed from this class's first base
    // context.
    if (super.getContext() == null && !disableGetContextFallback2) {
      return null;
    }
    ensureContextWrapper2();
    return contextWrapper2;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater already comes from the parent chain's override, so this clone puts one more
    // ue.m_2 over whatever that returned.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        new ue.m_2(inflater, this));
  }
}
