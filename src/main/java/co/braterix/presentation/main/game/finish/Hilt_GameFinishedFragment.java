/*
 * Prepares the game-finished fragment by wrapping its host context and, on first attach, filling
 * six fields of GameFinishedFragment. Five come from component providers and one from a static ad
 * request call. Both onAttach overloads run initContext and then inject, and the injected flag
 * stops a second pass. a() lazily creates the component manager that supplies the component
 * object. getContext, the inflater and the view model factory all hand out values built around
 * this fragment.
 */
package co.braterix.presentation.main.game.finish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.braterix.ads.interstitial.InterstitialAdHelper;
import com.google.android.gms.ads.AdRequest;
import app.account.AdsHelper;
import co.braterix.base.android.fragment.BindingBackFragment;
import co.braterix.base.android.permission.PermissionsRequest;

import com.facebook.appevents.c;

import app.gamefinished.GameFinishedEntryPoint;
import app.gamefinished.FragmentNavigation;
import app.gamefinished.NavigationResources;

import app.di.FragmentComponent;

import ads.InterstitialAdsCoordinator;

public abstract class Hilt_GameFinishedFragment<Binding extends ViewDataBinding>
        extends BindingBackFragment<Binding> implements we.b {

    /**
     * This field is read without the lock in a(), so the volatile write lets other threads see the
     * finished manager.
     */
    public volatile ue.h_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void initContext() {
        if (contextWrapper == null) {
            boolean baseContextFlag;
            Context currentContext = super.getContext();
            contextWrapper = new ue.m_2(currentContext, this);

            baseContextFlag = c.z(super.getContext());

            this.hasBaseContext = baseContextFlag;
        }
    }

    public final void inject() {
        if (!injected) {
            // The flag is raised before any provider call. If one throws partway through, the
            // fields assigned so far stay set, and the next attach does not retry.
            injected = true;
            GameFinishedEntryPoint entryPoint =
                    (GameFinishedEntryPoint) a();
            // The runtime types must line up: the subclass must be GameFinishedFragment and the
            // component object a FragmentComponent, otherwise ClassCastException stops injection.
            Fragment unsafeFragment = ((Fragment) this);
            GameFinishedFragment safeFragment = (GameFinishedFragment) unsafeFragment;
            FragmentComponent component = (FragmentComponent) entryPoint;
            safeFragment.externalStoragePermissions =
                    (InterstitialAdsCoordinator) component.interstitialAdsCoordinatorProvider.get();
            // The interstitial and the permission request come from the activity component, the
            // ad request from the app component. The other fields come from the fragment
            // component's own providers.
            safeFragment.interstitialAd = (InterstitialAdHelper) component.activityComponent.interstitialAdHelperProvider.get();
            // Unlike the other fields, this value comes from a static AdsHelper call, not from any
            // component provider.
            safeFragment.adRequest = AdsHelper.createAdRequest();
            safeFragment.navigation = (FragmentNavigation) component.fragmentNavigationProvider.get();
            safeFragment.permissions = (PermissionsRequest) component.activityComponent.permissionsRequestProvider.get();
            safeFragment.navigationResources = (NavigationResources) component.navigationResourcesProvider.get();
        }
    }

    public ue.m_2 contextWrapper;
    public boolean hasBaseContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // True on the first attach, since no wrapper exists yet. Afterwards it is true only if
        // ue.h_2.c on the stored wrapper returns the identical activity passed in.
        boolean isNotNull = contextWrapper == null;
        if (!isNotNull) {
            Context activityC = ue.h_2.c(contextWrapper);
            isNotNull = activityC == activity;
        }

        com.ibm.icu.impl.m_2.g(isNotNull, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");

        initContext();
        inject();
    }

    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ue.h_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the superclass context is null and hasBaseContext is false.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The superclass factory is fetched first and handed to te.d.a together with the fragment.
        // The result of te.d.a replaces the default.
        return te.d.a(this, defaultFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone gets a context built from the inflater and this fragment; cloneInContext
        // leaves the original inflater unchanged.
        Context baseContext = new ue.m_2(result, this);
        return result.cloneInContext(baseContext);
    }
}
