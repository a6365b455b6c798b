/*
 * Injects the my-friends screen's four friends-list dependencies, reusing the component manager
 * inherited through a(). Its own numbered wrapper, flag and marker keep its state apart from the
 * parent's. Each attach builds the wrapper from the parent chain's context, then runs this class's
 * inject, which does not call super.inject().
 */
package co.braterix.presentation.main.home.friends.my;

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

import navigation.friends.MyFriendsEntryPoint;


public abstract class Hilt_MyFriendsFragment
    extends FriendsFragment {
  public ue.m_2 contextWrapper3;

  public boolean disableGetContextFallback3;

  public boolean injected6 = false;

  @Override
  public final void onAttach(Context context) {
    // If the parent's onAttach calls inject(), the override below runs there and sets injected6,
    // leaving the following call with nothing to do.
    super.onAttach(context);
    ensureContextWrapper3();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on a first attach or when ue.h_2.c of contextWrapper3 is the identical activity
    // object.
    com.ibm.icu.impl.m_2.g(
        contextWrapper3 == null || ue.h_2.c(contextWrapper3) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
         + "retained.");
    ensureContextWrapper3();
    inject();
  }

  /**
   * The base comes from the parent chain's getContext, so contextWrapper3 can wrap another wrapper
   * rather than the host context directly.
   */
  private void ensureContextWrapper3() {
    if (contextWrapper3 == null) {
      contextWrapper3 = new ue.m_2(super.getContext(), this);
      disableGetContextFallback3 = c.z(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Set before the provider calls, so a failure in any of them is not retried on a later attach.
    if (!injected6) {
      injected6 = true;
      MyFriendsEntryPoint entryPoint =
               ((MyFriendsEntryPoint) a());MyFriendsFragment dataBinding = ((MyFriendsFragment) Hilt_MyFriendsFragment.this);FragmentComponent component = (FragmentComponent)entryPoint;dataBinding.dialogHelper =
            (FragmentDependencies) component.fragmentDependencies.get();dataBinding.friendsAdapter =
            (FriendsAdapterSupplier) component.friendsAdapterSupplier.get();dataBinding.navigation =
            (FriendsFragmentNavigator) component.friendsFragmentNavigator.get();dataBinding.toolbar =
             (FriendsMenuHolder) component.friendsMenuHolder.get();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null without a base context unless disableGetContextFallback3 was set from the first
    // base context.
    if (super.getContext() == null && !disableGetContextFallback3) {
      return null;
    }
    ensureContextWrapper3();
    return contextWrapper3;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the inflater returned by the parent chain again, around a new ue.m_2 for this
    // fragment.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        new ue.m_2(inflater, this));
  }
}
