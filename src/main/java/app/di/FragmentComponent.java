/*
 * Builds the per-fragment object graph for one Fragment. The constructor stores the application
 * component, the activity component, the fragment and a CategoryStatusConverter, then initialize
 * fills 74 Provider fields, indices 0 through 73. Every builder is given the application
 * component, the activity component, this component and its own index. The class implements many
 * entry-point and component interfaces, and the provider fields are the state they share. Provider
 * fields are declared in index order, so the Nth provider field counting from zero holds index N,
 * while initialize assigns them in a different order.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.categories2.CategoriesEntryPoint;
import app.categories2.GameCategoriesEntryPoint;
import app.categories2.HomeCategoriesEntryPoint;
import app.categories2.RanksCategoriesEntryPoint;
import app.categories.di.CategoryDetailsEntryPoint;
import app.await.AwaitQuestionEntryPoint;
import app.editprofile.EditProfileFragmentComponent;
import app.friends.FriendsEntryPoint;
import app.gamefinished.GameFinishedEntryPoint;
import app.gameinit.GameInitEntryPoint;
import app.mode.GameModeEntryPoint;
import app.navigation.NotificationsFragmentComponent;
import app.profile.AboutFragmentComponent;
import app.profile.ui.ProfileFragmentComponent;
import app.question.QuestionEntryPoint;
import app.report.ReportQuestionEntryPoint;
import app.search.di.SearchUsersEntryPoint;
import addquestion.AddQuestionFormEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import di.SingleCheck;

import display.CategoryStatusConverter;

import javax.inject.Provider;
import navigation.challenge.ChallengeFriendsEntryPoint;
import navigation.friends.MyFriendsEntryPoint;
import profile.PhotoDialogFragmentComponent;
import registration.RegistrationFormEntryPoint;

/**
 * A single instance stands in for all the interfaces listed, so every entry point resolved from it
 * shares the same provider fields.
 */
public final class FragmentComponent implements navigation3.DebugUrlsEntryPoint, login.LoginFormComponent, login2.LoginIndirectComponent, navigation2.LoginOptionsComponent, resetpassword.ResetPasswordComponent, RegistrationFormEntryPoint, consent.ConsentsEntryPoint, GameFinishedEntryPoint, ReportQuestionEntryPoint, GameInitEntryPoint, GameModeEntryPoint, QuestionEntryPoint, AwaitQuestionEntryPoint, CategoriesEntryPoint, GameCategoriesEntryPoint, HomeCategoriesEntryPoint, RanksCategoriesEntryPoint, CategoryDetailsEntryPoint, AddQuestionFormEntryPoint, FriendsEntryPoint, ChallengeFriendsEntryPoint, MyFriendsEntryPoint, SearchUsersEntryPoint, NotificationsFragmentComponent, ProfileFragmentComponent, AboutFragmentComponent, EditProfileFragmentComponent, PhotoDialogFragmentComponent, faq.FaqEntryPoint, invitations.InvitationsEntryPoint, navigation.MyProfileEntryPoint, actions.OtherProfileEntryPoint, networkerror.ReportUserEntryPoint, settings.SettingsEntryPoint, privacy.PrivacyPolicyFragmentComponent, regulations.RegulationsFragmentComponent, removal.RemoveAccountDialogFragmentComponent, vouchers.VouchersFragmentComponent, rankings.RankingsFragmentComponent, te.b, GeneratedComponent,
    dagger.hilt.android.components.FragmentComponent {
  /**
   * Application component passed to every provider builder in initialize.
   */
  public final AppComponent appComponent;

  /**
   * Stored from the fourth constructor argument, ahead of initialize, so builders reading it
   * through this component find it set.
   */
  public final CategoryStatusConverter lifecycleOwner;

  /**
   * Activity-level component, the second argument to every builder.
   */
  public final ActivityComponent activityComponent;

  /**
   * The fragment this component was created for; set before initialize, like the other final
   * fields.
   */
  public final Fragment fragment;

  /**
   * Index 0; provider fields start here and end with index 73 at rankingsContextHolderProvider.
   */
  public Provider loginFormNavigationProvider;

  public Provider loginFragmentHelperProvider;

  /**
   * Index 2; the name lacks the Provider suffix, yet the field is a Provider like its neighbours.
   */
  public Provider facebookLoginSession;

  /**
   * Index 3, the last FragmentScopedProviders.c index before the first SingleCheck one.
   */
  public Provider loginFragmentNavigator;

  /**
   * Index 4; despite the name it holds a Provider, unlike AppComponent.contextHolder, which is the
   * plain object.
   */
  public Provider contextHolder;

  public Provider resetPasswordFragmentBindingProvider;

  public Provider registrationFragmentHostProvider;

  public Provider fragmentScreenProvider;

  public Provider interstitialAdsCoordinatorProvider;

  public Provider fragmentNavigationProvider;

  /**
   * Index 10; its neighbour gameFinishedHelperProvider is index 11 even though initialize assigns
   * 11 first.
   */
  public Provider gameFinishedNavigatorProvider;

  public Provider gameFinishedHelperProvider;

  public Provider navigationResourcesProvider;

  public Provider questionsAdapterHolderProvider;

  public Provider fragmentHelperProvider;

  public Provider questionFormFragmentWrapperProvider;

  public Provider childFragmentAdapterProvider;

  /**
   * Index 17, assigned after dialogBuilderHolderProvider (18) in initialize.
   */
  public Provider dialogHolderProvider;

  public Provider dialogBuilderHolderProvider;

  /**
   * Index 19, assigned directly after 17.
   */
  public Provider fragmentGameNavigatorProvider;

  /**
   * Index 20; sounds is 21 and is assigned before it.
   */
  public Provider soundCompletionListenerProvider;

  public Provider soundsProvider;

  public Provider fragmentViewBindingPropertyProvider;

  public Provider fastAdapterSupplierProvider;

  public Provider categoriesNavigationProvider;

  public Provider mainAdapterSupplierProvider;

  public Provider searchToolbarProvider;

  public Provider fragmentResourcesProvider;

  /**
   * Index 28, assigned before index 27 in initialize.
   */
  public Provider feedContextHolderProvider;

  /**
   * Index 29; this and the next field (30) lack the Provider suffix but hold Providers like the
   * rest.
   */
  public Provider categoryDetailsFragmentBinding;

  public Provider addQuestionFormFragmentBinding;

  /**
   * Indices 31, 32 and 33 for this and the next two fields are assigned in reverse, 33 first.
   */
  public Provider pickFromGalleryRequestProvider;

  public Provider cropLauncherProvider;

  public Provider cropContextHolderProvider;

  public Provider addQuestionFormContextHolderProvider;

  /**
   * Index 35; assigned right after index 36.
   */
  public Provider fragmentDependencies;

  public Provider friendsContextHolderProvider;

  public Provider friendsAdapterSupplier;

  /**
   * Index 38, declared after friendsAdapterSupplier (37) but assigned before it.
   */
  public Provider paginationAdapterSupplierProvider;

  /**
   * Index 39; this, friendsMenuHolder (40) and friendsFragmentProvider (41) keep their declaration
   * order here, while initialize sets 41 before 40.
   */
  public Provider friendsFragmentNavigator;

  public Provider friendsMenuHolder;

  public Provider friendsFragmentProvider;

  /**
   * Index 42; this and searchUsersAdapters (43) have no Provider suffix.
   */
  public Provider searchUsersFragmentWrapper;

  public Provider searchUsersAdapters;

  public Provider adapterSupplierProvider;

  public Provider notificationsPagerAdapterProvider;

  public Provider profileFragmentComponentProvider;

  public Provider profilePopupHelperProvider;

  /**
   * Index 48; initialize sets it, then 49, and only then 47 (profilePopupHelperProvider).
   */
  public Provider profileFragmentProvider;

  public Provider androidContextResourcesProvider;

  public Provider fragmentResourcesHolderProvider;

  public Provider fragmentResourcesAdapterProvider;

  public Provider fragmentDelegateProvider;

  public Provider editProfileFragmentWrapperProvider;

  public Provider editProfileNavigatorProvider;

  /**
   * Index 55, declared before editProfileFragmentProvider (56) but assigned after it.
   */
  public Provider editProfileMenuControllerProvider;

  public Provider editProfileFragmentProvider;

  public Provider takePhotoRequestProvider;

  public Provider editProfileFragmentNavigatorProvider;

  /**
   * Index 59; initialize sets the next field, index 60, before this one.
   */
  public Provider faqResourcesProvider;

  public Provider faqContextHolderProvider;

  /**
   * Index 61; indices 61 to 63 are assigned in numeric order.
   */
  public Provider invitationsAdaptersProvider;

  public Provider invitationsNavigatorProvider;

  public Provider networkErrorFragmentHelperProvider;

  /**
   * Index 64, assigned after index 65.
   */
  public Provider supportFragmentResourcesProvider;

  public Provider fragmentContextHolderProvider;

  /**
   * Index 66, then 67 for settingsFragmentHostProvider, both in numeric order.
   */
  public Provider userNavigationSettingsProvider;

  public Provider settingsFragmentHostProvider;

  public Provider profileActionsFragmentHelperProvider;

  public Provider profileActionsContextHolderProvider;

  public Provider profileActionsAdapterSupplierProvider;

  /**
   * Index 71; rankingsAdaptersProvider is 72 and rankingsContextHolderProvider 73, the last index.
   */
  public Provider rankingsFragmentDelegateProvider;

  public Provider rankingsAdaptersProvider;

  public Provider rankingsContextHolderProvider;

  /**
   * Stores the application component, the activity component, the fragment and the fourth argument
   * before calling initialize, so every builder it creates is handed a component whose final
   * fields are already set.
   */
  public FragmentComponent(final AppComponent appComponent, final ServiceComponent serviceComponent, final ActivityComponent activityComponent, final CategoryStatusConverter lifecycleOwner,
      final Fragment fragment) {
    // initialize passes appComponent and activityComponent directly to each builder, so both have
    // to be set first; otherwise every builder would get null.
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    this.fragment = fragment;
    this.lifecycleOwner = lifecycleOwner;
    // Called last in the constructor and nowhere else in the class, so each provider field is
    // assigned exactly once.
    initialize();
  }

  /**
   * Fills each provider field with a builder for its own index. Two builders are used: FragmentScopedProviders.c for
   * most indices, and SingleCheck.of wrapping a SwitchingProvider2 for indices 4, 8, 11, 12, 18, 28, 33,
   * 34, 36, 49, 54, 59, 60, 65, 69 and 73. The assignment order is not numeric, so the index
   * passed always comes from the field name, not from its position. Until this method returns, the
   * fields are null.
   */
  private void initialize() {
    // Index 0; the index argument is the only thing that differs between these calls, so a wrong
    // number would give this field another binding without any compile error.
    this.loginFormNavigationProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 0);
    this.loginFragmentHelperProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 1);
    this.facebookLoginSession = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 2);
    this.loginFragmentNavigator = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 3);
    // First of the indices built through SingleCheck.of around a SwitchingProvider2 instead of FragmentScopedProviders.c. Keep
    // the builder per index as is when adding bindings.
    this.contextHolder = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 4));
    this.resetPasswordFragmentBindingProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 5);
    this.registrationFragmentHostProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 6);
    this.fragmentScreenProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 7);
    this.interstitialAdsCoordinatorProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 8));
    this.fragmentNavigationProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 9);
    // Index 11 is assigned before index 10; the order of these lines does not change which index
    // or builder each field gets.
    this.gameFinishedHelperProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 11));
    this.gameFinishedNavigatorProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 10);
    this.navigationResourcesProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 12));
    this.questionsAdapterHolderProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 13);
    this.fragmentHelperProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 14);
    this.questionFormFragmentWrapperProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 15);
    this.childFragmentAdapterProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 16);
    // Index 18 before 17, the same swap pattern as at indices 10 and 11.
    this.dialogBuilderHolderProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 18));
    this.dialogHolderProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 17);
    this.fragmentGameNavigatorProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 19);
    this.soundsProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 21);
    this.soundCompletionListenerProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 20);
    this.fragmentViewBindingPropertyProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 22);
    this.fastAdapterSupplierProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 23);
    this.categoriesNavigationProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 24);
    this.mainAdapterSupplierProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 25);
    this.searchToolbarProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 26);
    // Index 28 is set before 27, and further down 33 before 32 and 31.
    this.feedContextHolderProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 28));
    this.fragmentResourcesProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 27);
    this.categoryDetailsFragmentBinding = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 29);
    this.addQuestionFormFragmentBinding = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 30);
    this.cropContextHolderProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 33));
    this.cropLauncherProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 32);
    this.pickFromGalleryRequestProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 31);
    // Index 34, followed by 36 and then 35.
    this.addQuestionFormContextHolderProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 34));
    this.friendsContextHolderProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 36));
    this.fragmentDependencies = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 35);
    this.paginationAdapterSupplierProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 38);
    this.friendsAdapterSupplier = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 37);
    this.friendsFragmentNavigator = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 39);
    this.friendsFragmentProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 41);
    this.friendsMenuHolder = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 40);
    this.searchUsersFragmentWrapper = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 42);
    this.searchUsersAdapters = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 43);
    this.adapterSupplierProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 44);
    this.notificationsPagerAdapterProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 45);
    this.profileFragmentComponentProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 46);
    this.profileFragmentProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 48);
    // Index 49, set between 48 and 47.
    this.androidContextResourcesProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 49));
    this.profilePopupHelperProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 47);
    this.fragmentResourcesHolderProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 50);
    this.fragmentResourcesAdapterProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 51);
    this.fragmentDelegateProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 52);
    this.editProfileFragmentWrapperProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 53);
    // Index 54; the next two lines set 56 before 55.
    this.editProfileNavigatorProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 54));
    this.editProfileFragmentProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 56);
    this.editProfileMenuControllerProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 55);
    this.takePhotoRequestProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 57);
    this.editProfileFragmentNavigatorProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 58);
    // Index 60 is set before 59, so both faq providers exist only after the next line runs.
    this.faqContextHolderProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 60));
    this.faqResourcesProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 59));
    this.invitationsAdaptersProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 61);
    this.invitationsNavigatorProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 62);
    this.networkErrorFragmentHelperProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 63);
    // Index 65, set before 64 on the next line.
    this.fragmentContextHolderProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 65));
    this.supportFragmentResourcesProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 64);
    this.userNavigationSettingsProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 66);
    this.settingsFragmentHostProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 67);
    // Index 69, set before 68.
    this.profileActionsContextHolderProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 69));
    this.profileActionsFragmentHelperProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 68);
    this.profileActionsAdapterSupplierProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 70);
    this.rankingsFragmentDelegateProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 71);
    this.rankingsAdaptersProvider = FragmentScopedProviders.c(appComponent, this.activityComponent, this, 72);
    // Index 73, the highest; after this line every provider field has been assigned.
    this.rankingsContextHolderProvider = SingleCheck.of(new SwitchingProvider2(appComponent, this.activityComponent, this, 73));
  }
}
