package app.di;

import android.app.Activity;

import com.google.common.collect.ImmutableSet;

import di.DoubleCheck;
import di.SingleCheck;

import hilt.ActivityInjector;

import inject.AdsProvider;

import injector.ComponentInjector;

import main.MainComponent;

import viewmodel.ViewModelComponent;
import viewmodel.ViewModelFactory;

/**
 * Per-activity component. Each provider field is created once, in the constructor, and reused
 * afterwards.
 */
public final class ActivityComponent implements MainComponent, ViewModelComponent, ActivityInjector,
        ComponentInjector {
    /**
     * A field initializer runs before the constructor body, so initialize() already passes a
     * non-null self.
     */
    public final ActivityComponent self = this;

    public AdsProvider providerAt0;

    public AdsProvider providerAt1;

    public AdsProvider providerAt2;

    public AdsProvider providerAt3;

    public AdsProvider providerAt4;

    public AdsProvider providerAt5;

    public AdsProvider providerAt6;

    public AdsProvider providerAt7;

    public AdsProvider providerAt8;

    public final AppComponent applicationComponent;

    public final ServiceComponent serviceComponent;

    public final Activity activity;

    /**
     * The three fields must be assigned before initialize(), because the providers capture
     * applicationComponent when they are built.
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
        // The third argument picks which binding the SwitchingProvider produces and matches the
        // field's suffix. The fourth is 0 for all of them. Indexes 1, 6 and 8 use SingleCheck and
        // the rest use DoubleCheck, so moving an index between wrappers changes how its instance
        // is held.
        providerAt0 = DoubleCheck.of(new SwitchingProvider(applicationComponent, self, 0, 0));
        providerAt1 = SingleCheck.of(new SwitchingProvider(applicationComponent, self, 1, 0));
        providerAt2 = DoubleCheck.of(new SwitchingProvider(applicationComponent, self, 2, 0));
        providerAt3 = DoubleCheck.of(new SwitchingProvider(applicationComponent, self, 3, 0));
        providerAt4 = DoubleCheck.of(new SwitchingProvider(applicationComponent, self, 4, 0));
        providerAt5 = DoubleCheck.of(new SwitchingProvider(applicationComponent, self, 5, 0));
        providerAt6 = SingleCheck.of(new SwitchingProvider(applicationComponent, self, 6, 0));
        providerAt7 = DoubleCheck.of(new SwitchingProvider(applicationComponent, self, 7, 0));
        providerAt8 = SingleCheck.of(new SwitchingProvider(applicationComponent, self, 8, 0));
    }

    /**
     * Builds a new name set and a new handler on every call. The set holds fully qualified class
     * names, and ImmutableSet drops any duplicate entry.
     */
    public final ViewModelFactory viewModelFactory() {
        final ImmutableSet viewModelNames =
                ImmutableSet.of("co.braterix.presentation.main.home.profile.about.AboutViewModel", "co.braterix.presentation.main.home.categories.details.question.AddQuestionFormViewModel", "co.braterix.presentation.main.game.question.await.AwaitForQuestionViewModel", "co.braterix.presentation.main.common.billing.BillingViewModel", "co.braterix.presentation.main.home.categories.CategoriesViewModel", "co.braterix.presentation.main.home.categories.details.CategoryDetailsViewModel", new String[]{"co.braterix.presentation.main.consents.ConsentsDialogViewModel", "co.braterix.presentation.main.auth.debug.DebugUrlsDialogViewModel", "co.braterix.presentation.main.home.profile.edit.EditProfileViewModel", "co.braterix.presentation.main.home.profile.faq.FaqViewModel", "co.braterix.presentation.main.home.friends.FriendsViewModel", "co.braterix.presentation.main.game.finish.GameFinishedViewModel", "co.braterix.presentation.main.game.init.GameInitViewModel", "co.braterix.presentation.main.game.mode.GameModeViewModel", "co.braterix.presentation.main.game.GameViewModel", "co.braterix.presentation.main.home.categories.HomeCategoriesViewModel", "co.braterix.presentation.main.home.profile.invitations.InvitationsViewModel", "co.braterix.presentation.main.auth.login.form.LoginFormViewModel", "co.braterix.presentation.main.auth.login.indirect.LoginIndirectViewModel", "co.braterix.presentation.main.auth.login.options.LoginOptionsViewModel", "co.braterix.presentation.main.MainViewModel", "co.braterix.presentation.main.home.notifications.NotificationsViewModel", "co.braterix.presentation.main.home.profile.edit.avatar.PhotoDialogViewModel", "co.braterix.presentation.main.home.profile.settings.privacy.PrivacyPolicyViewModel", "co.braterix.presentation.main.home.profile.ProfileViewModel", "co.braterix.presentation.main.game.question.QuestionViewModel", "co.braterix.presentation.main.ranks.RankingsViewModel", "co.braterix.presentation.main.auth.registration.RegistrationFormViewModel", "co.braterix.presentation.main.home.profile.settings.regulations.RegulationsViewModel", "co.braterix.presentation.main.home.profile.settings.remove.RemoveAccountDialogViewModel", "co.braterix.presentation.main.game.finish.report.ReportQuestionViewModel", "co.braterix.presentation.main.home.profile.report.ReportUserDialogViewModel", "co.braterix.presentation.main.auth.password.ResetPasswordViewModel", "co.braterix.presentation.main.home.friends.search.SearchUsersViewModel", "co.braterix.presentation.main.home.profile.settings.SettingsViewModel", "co.braterix.presentation.main.home.profile.vouchers.VouchersViewModel"});
        // Uses the two-component constructor, which sets only state and callback. Context and
        // source stay null.
        final AdRequestHandler assistedFactoryContainer
                = new AdRequestHandler(applicationComponent, serviceComponent);
        return new ViewModelFactory(viewModelNames, assistedFactoryContainer);
    }
}
