/*
 * Builds the dependency graph that Hilt uses to create this app's view models. The constructor
 * stores the app component and a SavedStateHandle, then initialize fills the provider fields; each
 * provider is created with this component and a distinct id. getHiltViewModelMap gives Hilt a map
 * from view model class name to one of 36 SwitchingProvider fields. The static xxxOf methods
 * expose single provider fields. The static createXxx methods build new use cases on each call
 * from the app component's providers, sharing instance builders such as
 * createAuthenticationUseCase and createProfileUseCase.
 */
package app.di;

import app.account.AuthenticatorStrings;

import actions.SuspendAction;


import android.accounts.AccountManager;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import api.InvitationApi;
import api.RankApi;
import api.UserApi;
import api.UserStatsApi;

import app.gamefinished.GameFinishedUseCases;

import app.profile.ui.ProfileUseCases;

import app.categories.api.CategoryApi;

import app.categories.CategoryLevelDao;

import app.categories.stats.CategoryStatsRepository;

import app.categorystats.dao.CategoryStatisticsDao;

import app.category.store.CategoryDao;

import co.braterix.account.usecase.GetAccountType;
import co.braterix.authentication.domain.usecase.CreateAndDownloadProfile;
import co.braterix.authentication.domain.usecase.LoginViaEmail;
import co.braterix.authentication.domain.usecase.LoginViaFacebook;
import co.braterix.authentication.domain.usecase.LoginViaGoogle;
import co.braterix.authentication.domain.usecase.LogoutUser;
import co.braterix.categories.domain.mapper.CategoryMapper;
import co.braterix.categories.domain.mapper.CategoryStatisticsMapper;
import co.braterix.categories.domain.usecase.statistics.DownloadCategoriesStats;
import co.braterix.categories.domain.usecase.statistics.DownloadCategoryStats;
import co.braterix.game.domain.clock.QuestionTimer;
import co.braterix.game.domain.mapper.GameAbortedMapper;
import co.braterix.game.domain.mapper.GameFinishedMapper;
import co.braterix.game.domain.mapper.QuestionCompletedMapper;
import co.braterix.push.domain.mapper.NotificationMapper;
import co.braterix.push.domain.usecase.GetFirebaseToken;
import co.braterix.summary.domain.mapper.GameSummaryMapper;
import co.braterix.summary.domain.usecase.GetGameSummary;
import co.braterix.user.domain.mapper.RankMapper;
import co.braterix.user.domain.mapper.UserMapper;
import co.braterix.user.domain.mapper.UserStatsMapper;
import co.braterix.user.domain.usecase.friend.DownloadFacebookFriends;
import co.braterix.user.domain.usecase.invitation.AcceptInvitation;
import co.braterix.user.domain.usecase.invitation.DeclineInvitation;
import co.braterix.user.domain.usecase.invitation.DownloadInvitations;
import co.braterix.user.domain.usecase.invitation.FacebookInviteToFriends;
import co.braterix.user.domain.usecase.profile.DownloadMyProfile;
import co.braterix.user.domain.usecase.ranks.DownloadRanks;
import co.braterix.user.domain.usecase.stats.DownloadUserStats;
import co.braterix.user.domain.usecase.user.DownloadUser;
import co.braterix.user.persistence.facebook.FacebookFriendDao;
import co.braterix.user.persistence.user.UserPersistence;
import co.braterix.vouchers.domain.mapper.VoucherMapper;
import co.braterix.vouchers.domain.usecase.DownloadVouchers;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import app.categories.data.CategoryQueries;
import app.categories.data.DatabaseTask;

import dispatchers.DispatcherProvider;


import app.events.EventBus;

import friend.FriendDao;

import app.answer.flow.AnswerFlowFactory;
import app.game.events.ObserveGameAborted;
import app.game.events.ObserveGameFinished;
import app.game.events.ObserveQuestionCompleted;
import co.braterix.game.domain.model.answer.FullAnswerStatus;
import co.braterix.game.domain.model.answer.FullOpponentAnswerStatus;
import co.braterix.game.domain.model.question.FullAwaitQuestionData;
import co.braterix.game.domain.model.question.FullQuestionData;
import app.answer.flow.ResultMetadata;

import co.braterix.user.persistence.invitation.InvitationDao;

import app.social.NetworkConfig;
import app.social.LoginHandles;

import app.game3.GameMessageSender;

import app.api.ApiHolder;

import app.notifications.model.NotificationDao;

import javax.inject.Provider;

import scope.ScopeComponent;

import app.network.RankingsUseCases;

import app.ranking.RankDao;

import app.screenshot.ScreenshotSaver;

import game.GameSession;

import app.mapping2.FacebookSignOutAction;
import app.mapping2.GoogleSignOutAction;
import app.mapping2.RemoveAccountsAction;

import app.invitations.InvitationsUseCases;

import app.summary.api.SummaryApi;

import storage.TokenStore;
import app.profile.ui.UseCasePair;
import userdata.UserPersistenceFlow;

import app.database.EntityDao;

import app.userdata.UserDao;

import voucher.api.VoucherApi;

import app.data.voucher.VoucherDao;

import java.util.Map;

/**
 * Serves as the Hilt view model component and as ViewModelFactoriesEntryPoint, whose
 * getHiltViewModelMap is the only override written here. An instance stays bound to one
 * SavedStateHandle for its whole life.
 */
public final class ViewModelDependencies implements ViewModelComponent, ViewModelFactoriesEntryPoint,
    GeneratedComponent, ScopeComponent {
  /**
   * App-wide bindings. Every createXxx method pulls its APIs, DAOs, mappers and dispatcher from
   * this component's providers with a cast, so if a provider starts yielding a different type, the
   * mismatch shows up only as a ClassCastException at run time.
   */
  public final AppComponent component;

  /**
   * Final, and set once by the constructor before initialize runs; savedHandleOf returns it as is.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Like every plain Provider field below, this is null until initialize assigns it through
   * ProviderHelpers with its own id. The fields are public and non-final, so a later write would
   * change what the xxxOf accessors hand out.
   */
  public Provider aboutConfigProvider;

  public Provider errorMessagesProvider;

  public Provider aboutProfileResourcesHolderProvider;

  public Provider aboutResourcesProvider;

  public Provider aboutResourcesHolderProvider;

  /**
   * Provider behind the AboutViewModel entry in getHiltViewModelMap. As with the other
   * SwitchingProvider fields, the field name is no guide to the view model it serves; the map is
   * the one place that ties them together.
   */
  public SwitchingProvider networkSwitch;

  public Provider appConfigProvider;

  public Provider termsContextProvider;

  public Provider termsTextFactoryProvider;

  public Provider addQuestionResourcesProvider;

  public Provider contentHelperProvider;

  public Provider contentStreamOpenerProvider;

  public Provider imageInserterProvider;

  public Provider addQuestionContextProvider;

  public Provider categoryLabelMapperProvider;

  public Provider addQuestionDependenciesProvider;

  /**
   * Provider behind the AddQuestionFormViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider authSwitch;

  public Provider awaitContextProvider;

  public Provider awaitDependenciesProvider;

  /**
   * Provider behind the AwaitForQuestionViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider roundSwitch;

  public Provider productDetailsSupplierProvider;

  public Provider billingContextProvider;

  public Provider billingConnectorProvider;

  /**
   * Provider behind the BillingViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider questionSwitch;

  public Provider categoriesResourcesProvider;

  public Provider categoriesContextProvider;

  public Provider categoryItemStateFactoryProvider;

  public Provider categoriesModuleProvider;

  /**
   * Provider behind the CategoriesViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider gameSwitch;

  public Provider categoryDetailsResourcesHolderProvider;

  public Provider androidResourcesHolderProvider;

  public Provider categoryDetailsDependenciesProvider;

  /**
   * Provider behind the CategoryDetailsViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider timerSwitch;

  /**
   * Provider behind the ConsentsDialogViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider pushSwitch;

  /**
   * Provider behind the DebugUrlsDialogViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider loginSwitch;

  public Provider editProfileNavigatorProvider;

  public Provider editProfileResourcesProvider;

  public Provider photoUtilityProvider;

  /**
   * Provider behind the EditProfileViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider invitationSwitch;

  /**
   * Provider behind the FaqViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider facebookSwitch;

  public Provider friendsResourceHolderProvider;

  public Provider friendsContextProvider;

  public Provider userItemContextProvider;

  public Provider userItemStateMapperProvider;

  public Provider paginationFactoryProvider;

  public Provider friendsFactoriesProvider;

  /**
   * Provider behind the FriendsViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider notificationSwitch;

  public Provider gameFinishedResourcesProvider;

  public Provider navigationResourcesProvider;

  public Provider gameFinishedDependenciesProvider;

  /**
   * Read directly with get() by createSummaryUseCases, createProfileUseCases and
   * createRankUseCase, so those three draw their ScreenshotSaver from this component rather than
   * from the app component.
   */
  public Provider screenshotSaverProvider;

  /**
   * Provider behind the GameFinishedViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider tokenSwitch;

  public Provider gameContextHolderProvider;

  public Provider gameInitResourcesHolderProvider;

  /**
   * A SwitchingProvider like the ...Switch fields; it sits behind the GameInitViewModel entry in
   * getHiltViewModelMap.
   */
  public SwitchingProvider createCategoryLoaderProvider;

  /**
   * A SwitchingProvider; it sits behind the GameModeViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider createStatisticsProvider;

  public Provider gameHolderProvider;

  /**
   * Provider behind the GameViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider summaryLoaderSwitch;

  /**
   * Provider behind the HomeCategoriesViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider profileSwitch;

  public Provider invitationResourcesProvider;

  public Provider invitationContextProvider;

  public Provider invitationDependenciesProvider;

  /**
   * Provider behind the InvitationsViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider userSwitch;

  public Provider loginContextProvider;

  public Provider loginDependenciesProvider;

  public Provider loginResourcesProvider;

  /**
   * Provider behind the LoginFormViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider voucherSwitch;

  /**
   * Provider behind the LoginIndirectViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider invitationsSwitch;

  public Provider loginOptionsContextProvider;

  public Provider loginResourceHolderProvider;

  /**
   * Provider behind the LoginOptionsViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider friendsSwitch;

  /**
   * Provider behind the MainViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider walletSwitch;

  public Provider deepLinkResolverProvider;

  public Provider notificationResourceHolderProvider;

  public Provider notificationItemStateFactoryProvider;

  public Provider notificationItemsProvider;

  /**
   * Provider behind the NotificationsViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider categorySwitch;

  /**
   * Provider behind the PhotoDialogViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider ranksSwitch;

  /**
   * Provider behind the PrivacyPolicyViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider statsSwitch;

  public Provider profileResourcesHolderProvider;

  public Provider androidContextResourcesProvider;

  public Provider itemFactoryHolderProvider;

  /**
   * Provider behind the ProfileViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider gameStateSwitch;

  public Provider questionArgsHolderProvider;

  /**
   * Provider behind the QuestionViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider abortedSwitch;

  public Provider rankingsResourcesProvider;

  public Provider rankingsContextProvider;

  public Provider rankingsFactoriesProvider;

  /**
   * Provider behind the RankingsViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider completedSwitch;

  public Provider registrationResourcesProvider;

  public Provider registrationDependenciesProvider;

  public Provider registrationDependenciesHolderProvider;

  /**
   * Provider behind the RegistrationFormViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider finishedSwitch;

  /**
   * Provider behind the RegulationsViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider serverSwitch;

  public Provider removeAccountResourcesProvider;

  /**
   * Provider behind the RemoveAccountDialogViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider logoutSwitch;

  public Provider errorResourceHolderProvider;

  public Provider reportContextProvider;

  public Provider reportDependenciesProvider;

  /**
   * Provider behind the ReportQuestionViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider categoryLoaderSwitch;

  public Provider networkErrorHandlerProvider;


  public Provider networkContextHolderProvider;

  /**
   * Provider behind the ReportUserDialogViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider messageSwitch;

  public Provider resetPasswordContextProvider;

  public Provider resetPasswordResourcesProvider;

  public Provider resetPasswordNavigatorProvider;

  /**
   * Provider behind the ResetPasswordViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider rankSwitch;

  public Provider searchUsersResourcesProvider;

  public Provider searchUsersContextProvider;

  public Provider searchUsersFactoryProvider;

  /**
   * Provider behind the SearchUsersViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider userStatsSwitch;

  public Provider settingsResourcesProvider;

  public Provider authManagerProvider;

  public Provider configHolderProvider;

  /**
   * Provider behind the SettingsViewModel entry in getHiltViewModelMap.
   */
  public SwitchingProvider resultSwitch;

  public Provider resourcesWrapperProvider;

  public Provider vouchersContextProvider;

  public Provider resourcesHolderProvider;

  /**
   * Provider behind the VouchersViewModel entry in getHiltViewModelMap, the last of the 36.
   */
  public SwitchingProvider overlaySwitch;

  /**
   * component and savedStateHandle are assigned before initialize, so both are already set by the
   * time initialize hands this to each provider.
   */
  public ViewModelDependencies(AppComponent appComponent, ServiceComponent serviceComponent,
      SavedStateHandle savedStateHandle) {
    this.component = appComponent;
    this.savedStateHandle = savedStateHandle;
    initialize(appComponent);
  }

  /**
   * Returns the provider itself rather than calling get(), so the caller chooses when and how
   * often an instance is requested. The other xxxOf accessors follow the same pattern for their
   * own field.
   */
  public static Provider registrationDependenciesProviderOf(ViewModelDependencies dependencies) {
    return dependencies.registrationDependenciesProvider;
  }

  public static Provider registrationResourcesProviderOf(ViewModelDependencies dependencies) {
    return dependencies.registrationResourcesProvider;
  }

  public static Provider registrationDependenciesHolderProviderOf(ViewModelDependencies dependencies) {
    return dependencies.registrationDependenciesHolderProvider;
  }

  public static Provider appConfigProviderOf(ViewModelDependencies dependencies) {
    return dependencies.appConfigProvider;
  }

  public static Provider removeAccountResourcesProviderOf(ViewModelDependencies dependencies) {
    return dependencies.removeAccountResourcesProvider;
  }

  public static Provider errorResourceHolderProviderOf(ViewModelDependencies dependencies) {
    return dependencies.errorResourceHolderProvider;
  }

  public static Provider reportContextProviderOf(ViewModelDependencies dependencies) {
    return dependencies.reportContextProvider;
  }

  public static Provider reportDependenciesProviderOf(ViewModelDependencies dependencies) {
    return dependencies.reportDependenciesProvider;
  }

  /**
   * Returns the handle given to the constructor, the same instance for every caller of this
   * component.
   */
  public static SavedStateHandle savedHandleOf(ViewModelDependencies dependencies) {
    return dependencies.savedStateHandle;
  }

  public static Provider userItemStateMapperProviderOf(ViewModelDependencies dependencies) {
    return dependencies.userItemStateMapperProvider;
  }

  /**
   * Arguments are positional and must keep the GameFinishedUseCases constructor's order. Every
   * call builds a new GetGameSummary; the mapper, persistence and dispatcher come from the app
   * component.
   */
  public static GameFinishedUseCases createSummaryUseCases(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    // Only the ScreenshotSaver comes from this component. GetGameSummary is built here from the
    // summary API and its mapper, and the last three arguments follow in UserMapper,
    // UserPersistence, DispatcherProvider order.
    return new GameFinishedUseCases((ScreenshotSaver) dependencies.screenshotSaverProvider.get(),
        new GetGameSummary((SummaryApi) appComponent.summaryApiProvider.get(),
            (GameSummaryMapper) appComponent.providesGameSummaryMapperProvider.get()),
        (UserMapper) appComponent.userMapperProvider.get(),
        (UserPersistence) appComponent.userPersistenceProvider.get(),
        (DispatcherProvider) appComponent.dispatcherProvider.get());
  }

  /**
   * Identical to createSessionTransactionUseCase except for the trailing int, 0 here and 1 there.
   * Both read the GameSession from the app component, so swapping the two values swaps what their
   * callers receive.
   */
  public static ResultMetadata createTransactionUseCase(ViewModelDependencies dependencies) {
    return new ResultMetadata((GameSession) dependencies.component.gameSessionProvider.get(), 0);
  }

  public static ResultMetadata createSessionTransactionUseCase(ViewModelDependencies dependencies) {
    return new ResultMetadata((GameSession) dependencies.component.gameSessionProvider.get(), 1);
  }

  /**
   * Seven arguments in constructor order: accept, decline, Facebook friend download, invitation
   * download, Facebook invite, then two DataProvider instances, the first over FacebookFriendDao
   * and the second over InvitationDao. Both DataProviders have the same type, so only their
   * position keeps them apart. The two Facebook use cases each get their own GetAccountType, built
   * from the same account manager and authenticator config providers.
   */
  public static InvitationsUseCases createInvitationUseCases(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new InvitationsUseCases(new AcceptInvitation((InvitationApi) appComponent.invitationApiProvider.get(),
        (InvitationDao) appComponent.invitationDaoProvider.get()),
        new DeclineInvitation((InvitationApi) appComponent.invitationApiProvider.get(),
            (InvitationDao) appComponent.invitationDaoProvider.get()),
        new DownloadFacebookFriends(new GetAccountType((AccountManager) appComponent.accountManagerProvider.get(),
            (AuthenticatorStrings) appComponent.authenticatorConfigProvider.get()),
            (UserApi) appComponent.userApiProvider.get(), (FacebookFriendDao) appComponent.facebookFriendDaoProvider.get(),
            (UserMapper) appComponent.userMapperProvider.get()),
        new DownloadInvitations((InvitationApi) appComponent.invitationApiProvider.get(),
            (InvitationDao) appComponent.invitationDaoProvider.get(),
            (UserMapper) appComponent.userMapperProvider.get()),
        new FacebookInviteToFriends(new GetAccountType((AccountManager) appComponent.accountManagerProvider.get(),
            (AuthenticatorStrings) appComponent.authenticatorConfigProvider.get()),
            (UserApi) appComponent.userApiProvider.get(), (FacebookFriendDao) appComponent.facebookFriendDaoProvider.get()),
        new DataProvider((FacebookFriendDao) appComponent.facebookFriendDaoProvider.get(),
            (DispatcherProvider) appComponent.dispatcherProvider.get(),
            (UserMapper) appComponent.userMapperProvider.get()),
        new DataProvider((InvitationDao) appComponent.invitationDaoProvider.get(),
            (DispatcherProvider) appComponent.dispatcherProvider.get(),
            (UserMapper) appComponent.userMapperProvider.get()));
  }

  /**
   * Each call builds a new CreateAndDownloadProfile through createAuthenticationUseCase, then adds
   * a GetFirebaseToken and the shared ApiHolder. The Google variant takes the same three
   * arguments, while the Facebook one also takes LoginHandles.
   */
  public static LoginViaEmail createLoginUseCase(ViewModelDependencies dependencies) {
    CreateAndDownloadProfile authenticationUseCase = dependencies.createAuthenticationUseCase();
    AppComponent appComponent = dependencies.component;
    return new LoginViaEmail(authenticationUseCase,
        new GetFirebaseToken((FirebaseMessaging) appComponent.firebaseMessagingProvider.get()),
        (ApiHolder) appComponent.apiHolderProvider.get());
  }

  public static LoginViaFacebook createFacebookLoginUseCase(ViewModelDependencies dependencies) {
    CreateAndDownloadProfile authenticationUseCase = dependencies.createAuthenticationUseCase();
    AppComponent appComponent = dependencies.component;
    // LoginHandles pairs the Facebook CallbackManager with the LoginManager. Both come from the
    // app component, which also supplies the LoginManager used for Facebook sign-out in
    // createSignOutUseCase.
    return new LoginViaFacebook(authenticationUseCase,
        new LoginHandles((CallbackManager) appComponent.facebookClient.get(),
            (LoginManager) appComponent.facebookLogin.get()),
        new GetFirebaseToken((FirebaseMessaging) appComponent.firebaseMessagingProvider.get()),
        (ApiHolder) appComponent.apiHolderProvider.get());
  }

  /**
   * Takes no GoogleSignInClient; among these methods, only createSignOutUseCase reads that client.
   */
  public static LoginViaGoogle createGoogleLoginUseCase(ViewModelDependencies dependencies) {
    CreateAndDownloadProfile authenticationUseCase = dependencies.createAuthenticationUseCase();
    AppComponent appComponent = dependencies.component;
    return new LoginViaGoogle(authenticationUseCase,
        new GetFirebaseToken((FirebaseMessaging) appComponent.firebaseMessagingProvider.get()),
        (ApiHolder) appComponent.apiHolderProvider.get());
  }

  /**
   * Builds the logout use case from twelve SuspendAction objects: three sign-out actions, then
   * nine DatabaseTask instances, each over one store or over FirebaseMessaging. Every DatabaseTask
   * is new, but the store it wraps comes from an app component provider.
   */
  public static LogoutUser createSignOutUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    AccountManager accountManager = (AccountManager) appComponent.accountManagerProvider.get();
    AuthenticatorStrings authenticatorConfig = (AuthenticatorStrings) appComponent.authenticatorConfigProvider.get();
    RemoveAccountsAction accountSignOut = new RemoveAccountsAction(accountManager, authenticatorConfig);
    // Each provider sign-out builds its own GetAccountType from a separate pair of get() calls on
    // the same two providers. The account sign-out above takes the AccountManager and
    // AuthenticatorStrings directly.
    AccountManager facebookAccountManager = (AccountManager) appComponent.accountManagerProvider.get();
    AuthenticatorStrings facebookAuthenticatorConfig =
        (AuthenticatorStrings) appComponent.authenticatorConfigProvider.get();
    GetAccountType facebookAccountType = new GetAccountType(facebookAccountManager, facebookAuthenticatorConfig);
    LoginManager loginManager = (LoginManager) appComponent.facebookLogin.get();
    // One sign-out action per provider: the account removal takes an AccountManager with its
    // config, the Facebook one an account type with the login manager, and the Google one an
    // account type with a GoogleSignInClient.
    FacebookSignOutAction facebookSignOut = new FacebookSignOutAction(facebookAccountType, loginManager);
    AccountManager googleAccountManager = (AccountManager) appComponent.accountManagerProvider.get();
    AuthenticatorStrings googleAuthenticatorConfig =
        (AuthenticatorStrings) appComponent.authenticatorConfigProvider.get();
    GetAccountType googleAccountType = new GetAccountType(googleAccountManager, googleAuthenticatorConfig);
    GoogleSignInClient googleSignInClient = (GoogleSignInClient) appComponent.googleSignInClient.get();
    GoogleSignOutAction googleSignOut = new GoogleSignOutAction(googleAccountType, googleSignInClient);
    NotificationDao notificationDao = (NotificationDao) appComponent.notificationDaoProvider.get();
    DatabaseTask notificationTask = new DatabaseTask(notificationDao);
    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) appComponent.firebaseMessagingProvider.get();
    DatabaseTask firebaseTask = new DatabaseTask(firebaseMessaging);
    CategoryDao categoryDao = (CategoryDao) appComponent.categoryDaoProvider.get();
    DatabaseTask categoryTask = new DatabaseTask(categoryDao);
    // Six slots, one per store filled below. The array goes to ImmutableSet.of as the varargs tail
    // after its six fixed arguments, so the set gets 6 + 6 = 12 actions, with the array's entries
    // in index order. Adding a store needs both a larger array and a new index.
    SuspendAction[] otherActions = new SuspendAction[6];
    CategoryLevelDao categoryLevelDao = (CategoryLevelDao) appComponent.categoryLevelDaoProvider.get();
    otherActions[0] = new DatabaseTask(categoryLevelDao);
    CategoryStatisticsDao categoryStatsDao = (CategoryStatisticsDao) appComponent.categoryStatsDaoProvider.get();
    otherActions[1] = new DatabaseTask(categoryStatsDao);
    UserPersistence userPersistence = (UserPersistence) appComponent.userPersistenceProvider.get();
    otherActions[2] = new DatabaseTask(userPersistence);
    UserDao userDao = (UserDao) appComponent.userDaoProvider.get();
    otherActions[3] = new DatabaseTask(userDao);
    EntityDao userStatsDao = (EntityDao) appComponent.userStatsDaoProvider.get();
    otherActions[4] = new DatabaseTask(userStatsDao);
    VoucherDao voucherDao = (VoucherDao) appComponent.voucherDaoProvider.get();
    otherActions[5] = new DatabaseTask(voucherDao);
    // Actions run on logout: provider sign-outs first (they read the account's type, so they come
    // before its removal), then the per-store tasks
    ImmutableSet actions = ImmutableSet.of(facebookSignOut, googleSignOut, accountSignOut, notificationTask,
        firebaseTask, categoryTask, otherActions);
    return new LogoutUser(actions);
  }

  /**
   * The four AnswerFlowFactory builders differ only in type argument and trailing int:
   * FullAnswerStatus takes 0, FullOpponentAnswerStatus 1, FullAwaitQuestionData 2 and
   * FullQuestionData 3. The compiler infers the type argument from the return type and cannot tie
   * it to the int, so any new variant must keep the pair matched by hand.
   */
  public static AnswerFlowFactory<FullAnswerStatus> createGameUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new AnswerFlowFactory<>((DispatcherProvider) appComponent.dispatcherProvider.get(),
        (EventBus) appComponent.eventbusProvider.get(), 0);
  }

  /**
   * The game aborted, game finished and question completed observers share one shape: dispatcher,
   * their own mapper, then the shared event bus, in that order.
   */
  public static ObserveGameAborted createGameAbortedUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new ObserveGameAborted((DispatcherProvider) appComponent.dispatcherProvider.get(),
        (GameAbortedMapper) appComponent.getGameAbortedMapperProvider.get(),
        (EventBus) appComponent.eventbusProvider.get());
  }

  /**
   * Same shape as createGameAbortedUseCase, with the game finished mapper in the middle slot.
   */
  public static ObserveGameFinished createGameFinishedUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new ObserveGameFinished((DispatcherProvider) appComponent.dispatcherProvider.get(),
        (GameFinishedMapper) appComponent.getGameFinishedMapperProvider.get(),
        (EventBus) appComponent.eventbusProvider.get());
  }

  /**
   * The argument order here is DAO, dispatcher, mapper. DataProvider is also built mapper-first
   * and with other DAO types in this class, so the static types of the arguments pick which
   * constructor runs.
   */
  public static DataProvider createNotificationsDataProvider(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new DataProvider((NotificationDao) appComponent.notificationDaoProvider.get(),
        (DispatcherProvider) appComponent.dispatcherProvider.get(),
        (NotificationMapper) appComponent.notificationMapperProvider.get());
  }

  /**
   * Trailing 1, paired with FullOpponentAnswerStatus; createGameUseCase lists all four pairings.
   */
  public static AnswerFlowFactory<FullOpponentAnswerStatus> createQuestionUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new AnswerFlowFactory<>((DispatcherProvider) appComponent.dispatcherProvider.get(),
        (EventBus) appComponent.eventbusProvider.get(), 1);
  }

  /**
   * Trailing 2, paired with FullAwaitQuestionData.
   */
  public static AnswerFlowFactory<FullAwaitQuestionData> createGameTimerUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new AnswerFlowFactory<>((DispatcherProvider) appComponent.dispatcherProvider.get(),
        (EventBus) appComponent.eventbusProvider.get(), 2);
  }

  /**
   * Trailing 3, paired with FullQuestionData.
   */
  public static AnswerFlowFactory<FullQuestionData> createRoundUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new AnswerFlowFactory<>((DispatcherProvider) appComponent.dispatcherProvider.get(),
        (EventBus) appComponent.eventbusProvider.get(), 3);
  }

  /**
   * Like the other accessors, hands out the field as initialize left it, without calling get().
   */
  public static Provider categoryItemStateFactoryProviderOf(ViewModelDependencies dependencies) {
    return dependencies.categoryItemStateFactoryProvider;
  }

  /**
   * Same shape as createGameAbortedUseCase, with the question completed mapper in the middle slot.
   */
  public static ObserveQuestionCompleted createQuestionCompletedUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new ObserveQuestionCompleted((DispatcherProvider) appComponent.dispatcherProvider.get(),
        (QuestionCompletedMapper) appComponent.getQuestionCompletedMapperProvider.get(),
        (EventBus) appComponent.eventbusProvider.get());
  }

  public static Provider categoryLabelMapperProviderOf(ViewModelDependencies dependencies) {
    return dependencies.categoryLabelMapperProvider;
  }

  public static Provider errorMessagesProviderOf(ViewModelDependencies dependencies) {
    return dependencies.errorMessagesProvider;
  }

  /**
   * ProfileUseCases takes two UseCasePair arguments. The first pairs DownloadMyProfile with
   * DownloadUser, and the last pairs the two DataProvider user use cases. Since both have the same
   * type, only the constructor's parameter order keeps them apart.
   */
  public static ProfileUseCases createProfileUseCases(ViewModelDependencies dependencies) {
    ScreenshotSaver screenshotSaver = (ScreenshotSaver) dependencies.screenshotSaverProvider.get();
    AppComponent appComponent = dependencies.component;
    // Eight arguments in constructor order. The category statistics DAO and mapper are fetched
    // twice, once for DownloadCategoriesStats and once for CategoryStatsRepository. The user stats
    // DAO and mapper likewise feed both DownloadUserStats and the mapper-first DataProvider.
    return new ProfileUseCases(screenshotSaver,
        new DownloadCategoriesStats((CategoryApi) appComponent.categoryApiProvider.get(),
            (CategoryStatisticsDao) appComponent.categoryStatsDaoProvider.get(),
            (CategoryStatisticsMapper) appComponent.categoryStatisticsMapperProvider.get()),
        new UseCasePair<>(dependencies.createProfileUseCase(), dependencies.createUserUseCase()),
        new DownloadUserStats((UserStatsApi) appComponent.userStatsApiProvider.get(),
            (EntityDao) appComponent.userStatsDaoProvider.get(),
            (UserStatsMapper) appComponent.userStatisticsMapperProvider.get()),
        appComponent.createUserPersistenceProvider(),
        new CategoryStatsRepository((CategoryStatisticsDao) appComponent.categoryStatsDaoProvider.get(),
            (DispatcherProvider) appComponent.dispatcherProvider.get(),
            (CategoryStatisticsMapper) appComponent.categoryStatisticsMapperProvider.get()),
        new DataProvider((UserStatsMapper) appComponent.userStatisticsMapperProvider.get(),
            (EntityDao) appComponent.userStatsDaoProvider.get(),
            (DispatcherProvider) appComponent.dispatcherProvider.get()),
        new UseCasePair<>(dependencies.createAboutDataProvider(), dependencies.createUserRepositoryUseCase()));
  }

  public static Provider termsTextFactoryProviderOf(ViewModelDependencies dependencies) {
    return dependencies.termsTextFactoryProvider;
  }

  /**
   * Shares the ScreenshotSaver, the category statistics pieces and createUserPersistenceProvider
   * with createProfileUseCases, but uses DownloadCategoryStats where that method uses
   * DownloadCategoriesStats. It also adds a CategoryQueries from createCategoriesUseCase, a rank
   * DataProvider, and a UserPersistenceFlow built with a trailing 0.
   */
  public static RankingsUseCases createRankUseCase(ViewModelDependencies dependencies) {
    ScreenshotSaver screenshotSaver = (ScreenshotSaver) dependencies.screenshotSaverProvider.get();
    AppComponent appComponent = dependencies.component;
    return new RankingsUseCases(screenshotSaver,
        new DownloadRanks((RankApi) appComponent.rankApiProvider.get(),
            (RankDao) appComponent.rankDaoProvider.get(), (RankMapper) appComponent.rankMapperProvider.get()),
        new DownloadCategoryStats((CategoryApi) appComponent.categoryApiProvider.get(),
            (CategoryStatisticsDao) appComponent.categoryStatsDaoProvider.get(),
            (CategoryStatisticsMapper) appComponent.categoryStatisticsMapperProvider.get()),
        appComponent.createUserPersistenceProvider(), dependencies.createCategoriesUseCase(),
        new DataProvider((RankDao) appComponent.rankDaoProvider.get(),
            (DispatcherProvider) appComponent.dispatcherProvider.get(),
            (RankMapper) appComponent.rankMapperProvider.get()),
        new CategoryStatsRepository((CategoryStatisticsDao) appComponent.categoryStatsDaoProvider.get(),
            (DispatcherProvider) appComponent.dispatcherProvider.get(),
            (CategoryStatisticsMapper) appComponent.categoryStatisticsMapperProvider.get()),
        new UserPersistenceFlow((DispatcherProvider) appComponent.dispatcherProvider.get(),
            (UserPersistence) appComponent.userPersistenceProvider.get(), 0));
  }

  public static Provider gameContextHolderProviderOf(ViewModelDependencies dependencies) {
    return dependencies.gameContextHolderProvider;
  }

  /**
   * The registration use case: the auth API behind the shared ApiHolder. CategoryQueries
   * and UserPersistenceFlow are each built with a trailing 0 in this class.
   */
  public static NetworkConfig createRegistrationConfig(ViewModelDependencies dependencies) {
    // Wraps the app component's ApiHolder, the same provider that the three login use cases read.
    return new NetworkConfig((ApiHolder) dependencies.component.apiHolderProvider.get());
  }

  public static Provider gameHolderProviderOf(ViewModelDependencies dependencies) {
    return dependencies.gameHolderProvider;
  }

  /**
   * Reads the context straight from the app component's contextHolder field rather than through a
   * provider, so the TokenStore gets whatever context that holder carries at the moment of the
   * call.
   */
  public static TokenStore createRemoveContext(ViewModelDependencies dependencies) {
    return new TokenStore(dependencies.component.contextHolder.context);
  }

  public static Provider invitationResourcesProviderOf(ViewModelDependencies dependencies) {
    return dependencies.invitationResourcesProvider;
  }

  public static Provider invitationContextProviderOf(ViewModelDependencies dependencies) {
    return dependencies.invitationContextProvider;
  }

  public static Provider invitationDependenciesProviderOf(ViewModelDependencies dependencies) {
    return dependencies.invitationDependenciesProvider;
  }

  public static Provider loginDependenciesProviderOf(ViewModelDependencies dependencies) {
    return dependencies.loginDependenciesProvider;
  }

  public static Provider loginContextProviderOf(ViewModelDependencies dependencies) {
    return dependencies.loginContextProvider;
  }

  public static Provider loginResourcesProviderOf(ViewModelDependencies dependencies) {
    return dependencies.loginResourcesProvider;
  }

  public static Provider loginResourceHolderProviderOf(ViewModelDependencies dependencies) {
    return dependencies.loginResourceHolderProvider;
  }

  public static Provider loginOptionsContextProviderOf(ViewModelDependencies dependencies) {
    return dependencies.loginOptionsContextProvider;
  }

  public static Provider deepLinkResolverProviderOf(ViewModelDependencies dependencies) {
    return dependencies.deepLinkResolverProvider;
  }

  public static Provider notificationItemStateFactoryProviderOf(ViewModelDependencies dependencies) {
    return dependencies.notificationItemStateFactoryProvider;
  }

  public static Provider notificationResourceHolderProviderOf(ViewModelDependencies dependencies) {
    return dependencies.notificationResourceHolderProvider;
  }

  public static Provider notificationItemsProviderOf(ViewModelDependencies dependencies) {
    return dependencies.notificationItemsProvider;
  }

  public static Provider paginationFactoryProviderOf(ViewModelDependencies dependencies) {
    return dependencies.paginationFactoryProvider;
  }

  public static Provider profileResourcesHolderProviderOf(ViewModelDependencies dependencies) {
    return dependencies.profileResourcesHolderProvider;
  }

  public static Provider androidContextResourcesProviderOf(ViewModelDependencies dependencies) {
    return dependencies.androidContextResourcesProvider;
  }

  public static Provider itemFactoryHolderProviderOf(ViewModelDependencies dependencies) {
    return dependencies.itemFactoryHolderProvider;
  }

  public static Provider questionArgsHolderProviderOf(ViewModelDependencies dependencies) {
    return dependencies.questionArgsHolderProvider;
  }

  public static Provider rankingsResourcesProviderOf(ViewModelDependencies dependencies) {
    return dependencies.rankingsResourcesProvider;
  }

  public static Provider rankingsContextProviderOf(ViewModelDependencies dependencies) {
    return dependencies.rankingsContextProvider;
  }

  public static Provider rankingsFactoriesProviderOf(ViewModelDependencies dependencies) {
    return dependencies.rankingsFactoriesProvider;
  }

  /**
   * Calls createProfileUseCase, so each authentication use case owns a new DownloadMyProfile.
   */
  public final CreateAndDownloadProfile createAuthenticationUseCase() {
    // The account manager and authenticator config come from the same providers that
    // GetAccountType is built from elsewhere in this class; the dispatcher comes from the app
    // component.
    return new CreateAndDownloadProfile((AccountManager) component.accountManagerProvider.get(),
        (AuthenticatorStrings) component.authenticatorConfigProvider.get(),
        (DispatcherProvider) component.dispatcherProvider.get(), createProfileUseCase());
  }

  /**
   * Returns a new DownloadMyProfile on each call. createAuthenticationUseCase and the first
   * UseCasePair of createProfileUseCases both call this, so they never share an instance.
   */
  public final DownloadMyProfile createProfileUseCase() {
    return new DownloadMyProfile((UserApi) component.userApiProvider.get(),
        (UserMapper) component.userMapperProvider.get(),
        (UserPersistence) component.userPersistenceProvider.get());
  }

  /**
   * Pairs the user API with UserDao, unlike createProfileUseCase, which takes UserPersistence.
   * This is the second half of the first UseCasePair in createProfileUseCases.
   */
  public final DownloadUser createUserUseCase() {
    return new DownloadUser((UserApi) component.userApiProvider.get(), (UserDao) component.userDaoProvider.get(),
        (UserMapper) component.userMapperProvider.get());
  }

  /**
   * Builds a voucher download from the voucher API, its DAO and its mapper, new on each call. The
   * same VoucherDao provider feeds the voucher DatabaseTask in createSignOutUseCase.
   */
  public final DownloadVouchers createVoucherUseCase() {
    return new DownloadVouchers((VoucherApi) component.voucherApiProvider.get(),
        (VoucherDao) component.voucherDaoProvider.get(), (VoucherMapper) component.voucherMapperProvider.get());
  }

  /**
   * Called from createRankUseCase, which passes the result as its fifth constructor argument.
   */
  public final CategoryQueries createCategoriesUseCase() {
    return new CategoryQueries((CategoryDao) component.categoryDaoProvider.get(),
        (DispatcherProvider) component.dispatcherProvider.get(),
        (CategoryMapper) component.categoryMapperProvider.get(), 0);
  }

  /**
   * Takes mapper first, then dispatcher, then UserPersistence, an order unlike the DAO-first
   * DataProvider calls. It is the first half of the second UseCasePair in createProfileUseCases.
   */
  public final DataProvider createAboutDataProvider() {
    return new DataProvider((UserMapper) component.userMapperProvider.get(),
        (DispatcherProvider) component.dispatcherProvider.get(),
        (UserPersistence) component.userPersistenceProvider.get());
  }

  /**
   * DAO first, like createNotificationsDataProvider. It is the second half of the second
   * UseCasePair in createProfileUseCases, and reads from UserDao where createAboutDataProvider
   * reads UserPersistence.
   */
  public final DataProvider createUserRepositoryUseCase() {
    return new DataProvider((UserDao) component.userDaoProvider.get(),
        (DispatcherProvider) component.dispatcherProvider.get(), (UserMapper) component.userMapperProvider.get());
  }

  /**
   * Fields are assigned in the order below, each with this component, an id and a trailing 1. A
   * provider created early holds this while later fields are still null. No two calls share an id,
   * so a new binding needs an id not used anywhere here.
   */
  private void initialize(final AppComponent appComponent) {
    // The calls are laid out in groups, most of them a run of ProviderHelpers results that ends
    // with a SwitchingProvider; this first run ends with networkSwitch.
    this.aboutConfigProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 1, 1);
    this.errorMessagesProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 3, 1);
    this.aboutProfileResourcesHolderProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 2, 1);
    this.aboutResourcesProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 5, 1);
    this.aboutResourcesHolderProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 4, 1);
    // SwitchingProvider is constructed directly rather than through ProviderHelpers, but it takes
    // the same four arguments, and its id is distinct from every ProviderHelpers id here.
    this.networkSwitch = new SwitchingProvider(appComponent, this, 0, 1);
    this.appConfigProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 7, 1);
    this.termsContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 9, 1);
    this.termsTextFactoryProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 8, 1);
    this.addQuestionResourcesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 10, 1);
    this.contentHelperProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 12, 1);
    this.contentStreamOpenerProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 11, 1);
    this.imageInserterProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 13, 1);
    this.addQuestionContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 14, 1);
    this.categoryLabelMapperProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 16, 1);
    this.addQuestionDependenciesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 15, 1);
    this.authSwitch = new SwitchingProvider(appComponent, this, 6, 1);
    this.awaitContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 19, 1);
    this.awaitDependenciesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 18, 1);
    this.roundSwitch = new SwitchingProvider(appComponent, this, 17, 1);
    this.productDetailsSupplierProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 21, 1);
    this.billingContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 23, 1);
    this.billingConnectorProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 22, 1);
    this.questionSwitch = new SwitchingProvider(appComponent, this, 20, 1);
    this.categoriesResourcesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 25, 1);
    this.categoriesContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 28, 1);
    this.categoryItemStateFactoryProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 27, 1);
    this.categoriesModuleProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 26, 1);
    this.gameSwitch = new SwitchingProvider(appComponent, this, 24, 1);
    this.categoryDetailsResourcesHolderProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 30, 1);
    this.androidResourcesHolderProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 32, 1);
    this.categoryDetailsDependenciesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 31, 1);
    this.timerSwitch = new SwitchingProvider(appComponent, this, 29, 1);
    this.pushSwitch = new SwitchingProvider(appComponent, this, 33, 1);
    this.loginSwitch = new SwitchingProvider(appComponent, this, 34, 1);
    this.editProfileNavigatorProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 37, 1);
    this.editProfileResourcesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 36, 1);
    this.photoUtilityProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 38, 1);
    this.invitationSwitch = new SwitchingProvider(appComponent, this, 35, 1);
    this.facebookSwitch = new SwitchingProvider(appComponent, this, 39, 1);
    this.friendsResourceHolderProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 41, 1);
    this.friendsContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 42, 1);
    this.userItemContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 45, 1);
    this.userItemStateMapperProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 44, 1);
    this.paginationFactoryProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 46, 1);
    this.friendsFactoriesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 43, 1);
    this.notificationSwitch = new SwitchingProvider(appComponent, this, 40, 1);
    this.gameFinishedResourcesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 48, 1);
    this.navigationResourcesProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 49, 1);
    this.gameFinishedDependenciesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 50, 1);
    // Must be assigned here before createSummaryUseCases, createProfileUseCases or
    // createRankUseCase reads it. The constructor ensures this by running initialize before any
    // caller can reach the instance.
    this.screenshotSaverProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 51, 1);
    this.tokenSwitch = new SwitchingProvider(appComponent, this, 47, 1);
    this.gameContextHolderProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 53, 1);
    this.gameInitResourcesHolderProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 54, 1);
    this.createCategoryLoaderProvider = new SwitchingProvider(appComponent, this, 52, 1);
    this.createStatisticsProvider = new SwitchingProvider(appComponent, this, 55, 1);
    this.gameHolderProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 57, 1);
    this.summaryLoaderSwitch = new SwitchingProvider(appComponent, this, 56, 1);
    this.profileSwitch = new SwitchingProvider(appComponent, this, 58, 1);
    this.invitationResourcesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 60, 1);
    this.invitationContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 61, 1);
    this.invitationDependenciesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 62, 1);
    this.userSwitch = new SwitchingProvider(appComponent, this, 59, 1);
    this.loginContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 65, 1);
    this.loginDependenciesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 64, 1);
    this.loginResourcesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 66, 1);
    this.voucherSwitch = new SwitchingProvider(appComponent, this, 63, 1);
    this.invitationsSwitch = new SwitchingProvider(appComponent, this, 67, 1);
    this.loginOptionsContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 70, 1);
    this.loginResourceHolderProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 69, 1);
    this.friendsSwitch = new SwitchingProvider(appComponent, this, 68, 1);
    this.walletSwitch = new SwitchingProvider(appComponent, this, 71, 1);
    this.deepLinkResolverProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 73, 1);
    this.notificationResourceHolderProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 76, 1);
    this.notificationItemStateFactoryProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 75, 1);
    this.notificationItemsProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 74, 1);
    this.categorySwitch = new SwitchingProvider(appComponent, this, 72, 1);
    this.ranksSwitch = new SwitchingProvider(appComponent, this, 77, 1);
    this.statsSwitch = new SwitchingProvider(appComponent, this, 78, 1);
    this.profileResourcesHolderProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 80, 1);
    this.androidContextResourcesProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 81, 1);
    this.itemFactoryHolderProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 82, 1);
    this.gameStateSwitch = new SwitchingProvider(appComponent, this, 79, 1);
    this.questionArgsHolderProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 84, 1);
    this.abortedSwitch = new SwitchingProvider(appComponent, this, 83, 1);
    this.rankingsResourcesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 86, 1);
    this.rankingsContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 87, 1);
    this.rankingsFactoriesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 88, 1);
    this.completedSwitch = new SwitchingProvider(appComponent, this, 85, 1);
    this.registrationResourcesProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 91, 1);
    this.registrationDependenciesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 90, 1);
    this.registrationDependenciesHolderProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 92, 1);
    this.finishedSwitch = new SwitchingProvider(appComponent, this, 89, 1);
    this.serverSwitch = new SwitchingProvider(appComponent, this, 93, 1);
    this.removeAccountResourcesProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 95, 1);
    this.logoutSwitch = new SwitchingProvider(appComponent, this, 94, 1);
    this.errorResourceHolderProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 97, 1);
    this.reportContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 98, 1);
    this.reportDependenciesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 99, 1);
    this.categoryLoaderSwitch = new SwitchingProvider(appComponent, this, 96, 1);
    this.networkErrorHandlerProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 101, 1);
    this.networkContextHolderProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 103, 1);
    this.messageSwitch = new SwitchingProvider(appComponent, this, 100, 1);
    this.resetPasswordContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 106, 1);
    this.resetPasswordResourcesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 105, 1);
    this.resetPasswordNavigatorProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 107, 1);
    this.rankSwitch = new SwitchingProvider(appComponent, this, 104, 1);
    this.searchUsersResourcesProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 109, 1);
    this.searchUsersContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 110, 1);
    this.searchUsersFactoryProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 111, 1);
    this.userStatsSwitch = new SwitchingProvider(appComponent, this, 108, 1);
    this.settingsResourcesProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 113, 1);
    this.authManagerProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 115, 1);
    this.configHolderProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 114, 1);
    this.resultSwitch = new SwitchingProvider(appComponent, this, 112, 1);
    this.resourcesWrapperProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 117, 1);
    this.vouchersContextProvider = ProviderHelpers.singleCheckProvider(appComponent, this, 119, 1);
    this.resourcesHolderProvider = ProviderHelpers.doubleCheckProvider(appComponent, this, 118, 1);
    // The last assignment. Only once it has run does every field that getHiltViewModelMap reads
    // hold a new SwitchingProvider rather than null.
    this.overlaySwitch = new SwitchingProvider(appComponent, this, 116, 1);
  }

  /**
   * The view models that this component builds, by class name (the activity component's keys).
   * Each entry's provider builds a new view model from this component.
   */
  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // The expected size of 36 matches the 36 put calls. buildOrThrow throws
    // IllegalArgumentException on a repeated key, so a view model listed twice fails here instead
    // of one entry silently replacing the other. Each key must equal its view model's fully
    // qualified class name exactly, because Hilt looks entries up by that name.
    return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(36)
        .put("co.braterix.presentation.main.home.profile.about.AboutViewModel", (Provider) networkSwitch)
        .put("co.braterix.presentation.main.home.categories.details.question.AddQuestionFormViewModel", (Provider) authSwitch)
        .put("co.braterix.presentation.main.game.question.await.AwaitForQuestionViewModel", (Provider) roundSwitch)
        .put("co.braterix.presentation.main.common.billing.BillingViewModel", (Provider) questionSwitch)
        .put("co.braterix.presentation.main.home.categories.CategoriesViewModel", (Provider) gameSwitch)
        .put("co.braterix.presentation.main.home.categories.details.CategoryDetailsViewModel", (Provider) timerSwitch)
        .put("co.braterix.presentation.main.consents.ConsentsDialogViewModel", (Provider) pushSwitch)
        .put("co.braterix.presentation.main.auth.debug.DebugUrlsDialogViewModel", (Provider) loginSwitch)
        .put("co.braterix.presentation.main.home.profile.edit.EditProfileViewModel", (Provider) invitationSwitch)
        .put("co.braterix.presentation.main.home.profile.faq.FaqViewModel", (Provider) facebookSwitch)
        .put("co.braterix.presentation.main.home.friends.FriendsViewModel", (Provider) notificationSwitch)
        .put("co.braterix.presentation.main.game.finish.GameFinishedViewModel", (Provider) tokenSwitch)
        .put("co.braterix.presentation.main.game.init.GameInitViewModel", (Provider) createCategoryLoaderProvider)
        .put("co.braterix.presentation.main.game.mode.GameModeViewModel", (Provider) createStatisticsProvider)
        .put("co.braterix.presentation.main.game.GameViewModel", (Provider) summaryLoaderSwitch)
        .put("co.braterix.presentation.main.home.categories.HomeCategoriesViewModel", (Provider) profileSwitch)
        .put("co.braterix.presentation.main.home.profile.invitations.InvitationsViewModel", (Provider) userSwitch)
        .put("co.braterix.presentation.main.auth.login.form.LoginFormViewModel", (Provider) voucherSwitch)
        .put("co.braterix.presentation.main.auth.login.indirect.LoginIndirectViewModel", (Provider) invitationsSwitch)
        .put("co.braterix.presentation.main.auth.login.options.LoginOptionsViewModel", (Provider) friendsSwitch)
        .put("co.braterix.presentation.main.MainViewModel", (Provider) walletSwitch)
        .put("co.braterix.presentation.main.home.notifications.NotificationsViewModel", (Provider) categorySwitch)
        .put("co.braterix.presentation.main.home.profile.edit.avatar.PhotoDialogViewModel", (Provider) ranksSwitch)
        .put("co.braterix.presentation.main.home.profile.settings.privacy.PrivacyPolicyViewModel", (Provider) statsSwitch)
        .put("co.braterix.presentation.main.home.profile.ProfileViewModel", (Provider) gameStateSwitch)
        .put("co.braterix.presentation.main.game.question.QuestionViewModel", (Provider) abortedSwitch)
        .put("co.braterix.presentation.main.ranks.RankingsViewModel", (Provider) completedSwitch)
        .put("co.braterix.presentation.main.auth.registration.RegistrationFormViewModel", (Provider) finishedSwitch)
        .put("co.braterix.presentation.main.home.profile.settings.regulations.RegulationsViewModel", (Provider) serverSwitch)
        .put("co.braterix.presentation.main.home.profile.settings.remove.RemoveAccountDialogViewModel", (Provider) logoutSwitch)
        .put("co.braterix.presentation.main.game.finish.report.ReportQuestionViewModel", (Provider) categoryLoaderSwitch)
        .put("co.braterix.presentation.main.home.profile.report.ReportUserDialogViewModel", (Provider) messageSwitch)
        .put("co.braterix.presentation.main.auth.password.ResetPasswordViewModel", (Provider) rankSwitch)
        .put("co.braterix.presentation.main.home.friends.search.SearchUsersViewModel", (Provider) userStatsSwitch)
        .put("co.braterix.presentation.main.home.profile.settings.SettingsViewModel", (Provider) resultSwitch)
        .put("co.braterix.presentation.main.home.profile.vouchers.VouchersViewModel", (Provider) overlaySwitch)
        .buildOrThrow();
  }
}
