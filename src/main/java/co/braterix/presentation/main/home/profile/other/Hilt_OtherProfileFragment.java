package co.braterix.presentation.main.home.profile.other;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import actions.OtherProfileEntryPoint;

import ads.InterstitialAdsCoordinator;

import co.braterix.base.android.permission.PermissionsRequest;
import co.braterix.presentation.main.home.profile.ProfileFragment;

import com.facebook.appevents.c;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.FragmentComponent;

import app.profile.ui.AndroidContextResources;
import app.profile.ui.FragmentHolder;
import app.profile.ui.GameFinishedUseCasesSupplier;
import app.profile.ui.ProfilePopupHelper;
import app.profile.ui.RankAdapters;

/**
 * Only OtherProfileFragment may extend this class. inject casts this to OtherProfileFragment, so
 * any other subclass fails with ClassCastException on attach.
 */
public abstract class Hilt_OtherProfileFragment extends ProfileFragment {
    public ContextWrapper componentContext;

    /**
     * Set only when componentContext is first built, from the base context at that moment.
     */
    public boolean disableGetContextFix;

    public boolean injected = false;

    // Once detached, no context is reported unless the get-context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeProfileContext();
        return componentContext;
    }

    /**
     * The body runs once. Later calls keep the first wrapper even if the base context changes.
     */
    private void initializeProfileContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = c.z(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before the provider lookups, so if one throws, injection is not retried on a
            // later attach.
            injected = true;
            OtherProfileEntryPoint data = (OtherProfileEntryPoint) generatedComponent();
            ProfileFragment fragment = (OtherProfileFragment) this;
            fragment.interstitialAdsCoordinator = (InterstitialAdsCoordinator) ((FragmentComponent) data).interstitialAdsCoordinatorProvider.get();
            fragment.fragmentHolder = (FragmentHolder) ((FragmentComponent) data).fragmentHolderProvider.get();
            // Unlike the other fields, this provider is reached through the component's scope.
            fragment.permissionsRequest = (PermissionsRequest) ((FragmentComponent) data).scope.permissionsRequestProvider.get();
            fragment.profilePopupHelper = (ProfilePopupHelper) ((FragmentComponent) data).profilePopupHelperProvider.get();
            fragment.rankAdapters = (RankAdapters) ((FragmentComponent) data).rankAdaptersProvider.get();
            fragment.androidContextResources = (AndroidContextResources) ((FragmentComponent) data).androidContextResourcesProvider.get();
            fragment.gameFinishedUseCasesSupplier = (GameFinishedUseCasesSupplier) ((FragmentComponent) data).gameFinishedUseCasesSupplierProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeProfileContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on first attach or on re-attach to the same activity. componentContext is never
        // reset, so a different activity fails it.
        com.ibm.icu.impl.m_2.g(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeProfileContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
