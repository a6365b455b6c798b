/*
 * Sets up OtherProfileFragment the same way as the other ProfileFragment subclass. Attaching
 * builds one ue.m_2 around the host context and copies seven provider results into the inherited
 * ProfileFragment fields; these come from an OtherProfileEntryPoint cast to FragmentComponent. The
 * entry point comes from the inherited a(), and in both onAttach overloads injection runs only
 * after the context is made.
 */
package co.braterix.presentation.main.home.profile.other;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import actions.OtherProfileEntryPoint;

import ads.InterstitialAdsCoordinator;

import co.braterix.base.android.permission.PermissionsRequest;
import co.braterix.presentation.main.home.profile.ProfileFragment;

import com.facebook.appevents.c;

import app.di.FragmentComponent;

import app.profile.ui.AndroidContextResources;
import app.profile.ui.FragmentHolder;
import app.profile.ui.GameFinishedUseCasesSupplier;
import app.profile.ui.ProfilePopupHelper;
import app.profile.ui.RankAdapters;

public abstract class Hilt_OtherProfileFragment extends ProfileFragment {
    public ue.m_2 componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    // Once detached, no context is reported unless the get-context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Only a true flag lets a null super context reach here, and the flag is set in the same
        // step as componentContext, so initialization is then a no-op.
        initializeProfileContext();
        return componentContext;
    }

    private void initializeProfileContext() {
        if (componentContext == null) {
            componentContext = new ue.m_2(super.getContext(), this);
            disableGetContextFix = c.z(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before the first get(), so if a provider throws, the flag stays true and a later
            // call does not fill the remaining fields.
            injected = true;
            OtherProfileEntryPoint data = (OtherProfileEntryPoint) a();
            // Cast to OtherProfileFragment and widened to ProfileFragment, so it throws
            // ClassCastException for any other subclass, and the assignments below write
            // ProfileFragment fields.
            ProfileFragment fragment = (OtherProfileFragment) this;
            fragment.externalStoragePermissions = (InterstitialAdsCoordinator) ((FragmentComponent) data).interstitialAdsCoordinatorProvider.get();
            fragment.navigation = (FragmentHolder) ((FragmentComponent) data).profileFragmentComponentProvider.get();
            fragment.permissions = (PermissionsRequest) ((FragmentComponent) data).activityComponent.permissionsRequestProvider.get();
            fragment.popupWindow = (ProfilePopupHelper) ((FragmentComponent) data).profilePopupHelperProvider.get();
            fragment.profileAdapter = (RankAdapters) ((FragmentComponent) data).fragmentResourcesHolderProvider.get();
            fragment.resources = (AndroidContextResources) ((FragmentComponent) data).androidContextResourcesProvider.get();
            fragment.spanSize = (GameFinishedUseCasesSupplier) ((FragmentComponent) data).fragmentResourcesAdapterProvider.get();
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
        com.ibm.icu.impl.m_2.g(componentContext == null || ue.h_2.c(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeProfileContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh ue.m_2 is built from the inflater on every call rather than reusing
        // componentContext, and the clone inflates views with it as their context.
        return inflater.cloneInContext(new ue.m_2(inflater, this));
    }
}
