/*
 * Per-activity dependency container. The constructor stores the application component, the service
 * component and the activity, then fills ten provider fields from SwitchingProvider objects that
 * receive the application component and this component. viewModelFactory hands a fixed set of view
 * model class names and a DelegateFactory built from the two parent components to a new
 * ViewModelFactory. fragmentComponentBuilder returns a builder whose build step creates a
 * FragmentComponent from both parent components, this component, a new CategoryStatusConverter and
 * the fragment set on the builder.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import di.DoubleCheck;
import di.SingleCheck;

import display.CategoryStatusConverter;

import hilt.ActivityInjector;

import javax.inject.Provider;

import injector.ComponentInjector;

import main.MainComponent;

import scope.ScopeComponent;

import viewmodel.ViewModelComponent;
import viewmodel.ViewModelFactory;

import viewmodels.DelegateFactory;

public final class ActivityComponent implements MainComponent, ViewModelComponent, ActivityInjector,
        ComponentInjector, ScopeComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    /**
     * Same object as this. It is what initialize and the fragment builder hand on as the
     * activity-level component, so the anonymous builder reaches the outer instance without
     * ActivityComponent.this.
     */
    public final ActivityComponent self = this;

    /**
     * The provider fields stay null until initialize runs at the end of the constructor. They are
     * public and not final, so any code holding the component can replace them.
     */
    public Provider topLevelDestinationsProvider;

    public Provider contextHolderProvider;

    public Provider navigatorProvider;

    public Provider mainActivityProvider;

    public Provider bottomNavAnimatorProvider;

    public Provider navControllerProvider;

    public Provider deepLinkResolverProvider;

    public Provider sessionProvider;

    public Provider permissionsRequestProvider;

    public Provider interstitialAdHelperProvider;

    public final AppComponent applicationComponent;

    public final ServiceComponent serviceComponent;

    public final Activity activity;

    /**
     * The three parents are assigned before initialize is called because initialize passes
     * applicationComponent into every SwitchingProvider; calling it first would hand them null.
     */
    public ActivityComponent(final AppComponent applicationComponent,
                             final ServiceComponent serviceComponent,
                             final Activity activity) {
        this.applicationComponent = applicationComponent;
        this.serviceComponent = serviceComponent;
        this.activity = activity;

        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // Each provider is a SwitchingProvider built with the application component, this
        // component, a distinct first number from 0 to 9 and a second number of 0, wrapped by
        // DoubleCheck.of or SingleCheck.of. Only the number and the wrapper differ between these
        // lines.
        topLevelDestinationsProvider = DoubleCheck.of(new SwitchingProvider(applicationComponent, self, 0, 0));
        contextHolderProvider = SingleCheck.of(new SwitchingProvider(applicationComponent, self, 1, 0));
        navigatorProvider = DoubleCheck.of(new SwitchingProvider(applicationComponent, self, 2, 0));
        mainActivityProvider = DoubleCheck.of(new SwitchingProvider(applicationComponent, self, 3, 0));
        bottomNavAnimatorProvider = DoubleCheck.of(new SwitchingProvider(applicationComponent, self, 4, 0));
        navControllerProvider = DoubleCheck.of(new SwitchingProvider(applicationComponent, self, 5, 0));
        deepLinkResolverProvider = SingleCheck.of(new SwitchingProvider(applicationComponent, self, 6, 0));
        sessionProvider = DoubleCheck.of(new SwitchingProvider(applicationComponent, self, 7, 0));
        permissionsRequestProvider = SingleCheck.of(new SwitchingProvider(applicationComponent, self, 8, 0));
        interstitialAdHelperProvider = DoubleCheck.of(new SwitchingProvider(applicationComponent, self, 9, 0));
    }

    @Override
    public final ViewModelFactory viewModelFactory() {
        // ImmutableSet.of takes six names as separate arguments and the rest as an array, and the
        // set holds all of them. They are fully qualified class names, listed in alphabetical
        // order of simple name.
        final ImmutableSet viewModelNames =
                ImmutableSet.of("co.braterix.presentation.main.home.profile.about.AboutViewModel", "co.braterix.presentation.main.home.categories.details.question.AddQuestionFormViewModel", "co.braterix.presentation.main.game.question.await.AwaitForQuestionViewModel", "co.braterix.presentation.main.common.billing.BillingViewModel", "co.braterix.presentation.main.home.categories.CategoriesViewModel", "co.braterix.presentation.main.home.categories.details.CategoryDetailsViewModel", new String[]{"co.braterix.presentation.main.consents.ConsentsDialogViewModel", "co.braterix.presentation.main.auth.debug.DebugUrlsDialogViewModel", "co.braterix.presentation.main.home.profile.edit.EditProfileViewModel", "co.braterix.presentation.main.home.profile.faq.FaqViewModel", "co.braterix.presentation.main.home.friends.FriendsViewModel", "co.braterix.presentation.main.game.finish.GameFinishedViewModel", "co.braterix.presentation.main.game.init.GameInitViewModel", "co.braterix.presentation.main.game.mode.GameModeViewModel", "co.braterix.presentation.main.game.GameViewModel", "co.braterix.presentation.main.home.categories.HomeCategoriesViewModel", "co.braterix.presentation.main.home.profile.invitations.InvitationsViewModel", "co.braterix.presentation.main.auth.login.form.LoginFormViewModel", "co.braterix.presentation.main.auth.login.indirect.LoginIndirectViewModel", "co.braterix.presentation.main.auth.login.options.LoginOptionsViewModel", "co.braterix.presentation.main.MainViewModel", "co.braterix.presentation.main.home.notifications.NotificationsViewModel", "co.braterix.presentation.main.home.profile.edit.avatar.PhotoDialogViewModel", "co.braterix.presentation.main.home.profile.settings.privacy.PrivacyPolicyViewModel", "co.braterix.presentation.main.home.profile.ProfileViewModel", "co.braterix.presentation.main.game.question.QuestionViewModel", "co.braterix.presentation.main.ranks.RankingsViewModel", "co.braterix.presentation.main.auth.registration.RegistrationFormViewModel", "co.braterix.presentation.main.home.profile.settings.regulations.RegulationsViewModel", "co.braterix.presentation.main.home.profile.settings.remove.RemoveAccountDialogViewModel", "co.braterix.presentation.main.game.finish.report.ReportQuestionViewModel", "co.braterix.presentation.main.home.profile.report.ReportUserDialogViewModel", "co.braterix.presentation.main.auth.password.ResetPasswordViewModel", "co.braterix.presentation.main.home.friends.search.SearchUsersViewModel", "co.braterix.presentation.main.home.profile.settings.SettingsViewModel", "co.braterix.presentation.main.home.profile.vouchers.VouchersViewModel"});
        // The builder makes one ViewModelDependencies per view model, from the two components and
        // the view model's SavedStateHandle.
        final DelegateFactory assistedFactoryContainer
                = new DelegateFactory(applicationComponent, serviceComponent);
        // A new factory is built on each call. Only the name set and the DelegateFactory reach it,
        // not this component's provider fields.
        return new ViewModelFactory(viewModelNames, assistedFactoryContainer);
    }

    /**
     * Builds the component of a fragment of this activity, below this component and the two it was
     * built with.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            // Stays null until fragment(...) is called. build passes whatever was set last, so a
            // build without a prior fragment call passes null.
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Each build call creates a new FragmentComponent and a new
                // CategoryStatusConverter, so two builds give two separate components.
                return new FragmentComponent(applicationComponent, serviceComponent, self,
                        new CategoryStatusConverter(), fragment);
            }
        };
    }
}
