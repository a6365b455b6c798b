package app.di;

import account.AuthenticatorConfig;

import actions.SuspendAction;

import app.billing2.AppServiceAdapter;

import android.accounts.AccountManager;

import androidx.lifecycle.SavedStateHandle;

import api.InvitationApi;
import api.ProfileApi;
import api.RankApi;
import api.UserApi;
import api.UserStatsApi;

import app.gamefinished.GameFinishedUseCases;

import app.profile.ui.ProfileUseCases;

import app.categories.api.CategoryApi;

import app.categories.CategoryLevelDao;

import app.categories.stats.CategoryStatsRepository;

import categorystatsstore.CategoryStatsDao;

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
import co.braterix.user.persistence.user.UserPersistence;
import co.braterix.vouchers.domain.mapper.VoucherMapper;
import co.braterix.vouchers.domain.usecase.DownloadVouchers;

import com.facebook.login.r_2;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.messaging.FirebaseMessaging;

import components.ViewModelScopedComponent;

import app.categories.data.CategoryQueries;
import app.categories.data.DatabaseTask;

import dispatch.AppDispatchers;

import entrypoints.ViewModelEntryPoint;

import events.GameEventBus;

import friendstore.FriendDao;

import app.answer.flow.AnswerFlowFactory;
import app.answer.flow.ResultMetadata;

import prisano.InvitationDao;

import login.ApiClientUseCase;
import app.social.LoginHandles;

import app.game3.GameMessageSender;

import network.ApiClient;

import notificationstore.NotificationDao;

import provision.DependencyProvider;

import app.network.RankingsUseCases;

import app.ranking.RankDao;

import app.screenshot.ScreenshotSaver;

import game.GameSession;

import signout.SignOutAction;

import app.invitations.InvitationsUseCases;

import app.summary.api.SummaryApi;

import userdata.ProfileApiUseCase;
import userdata.UserPersistenceFlow;
import userdata.UserPersistenceUseCase;

import userstatsstore.UserStatsDao;

import userstore.UserDao;

import voucher.api.VoucherApi;

import app.data.voucher.VoucherDao;

/**
 * Dependency graph for a single view model. It owns that view model's SavedStateHandle and its own
 * providers, and it reads everything app-wide from the AppComponent passed in. Each provider field
 * is assigned once in initialize and read through the static accessors below. Every get() result
 * is cast to the type the receiving constructor expects, so a provider that yields another type
 * fails with ClassCastException when the factory runs, not when this object is built.
 */
public final class ViewModelDependencies implements ViewModelScopedComponent, ViewModelEntryPoint {
  public final AppComponent component;

  public final SavedStateHandle savedStateHandle;

  public DependencyProvider contextProvider;

  public DependencyProvider roundTimerProvider;

  public DependencyProvider timerProvider;

  public DependencyProvider userEntityProvider;

  public DependencyProvider accountProvider;

  public SwitchingProvider networkSwitch;

  public DependencyProvider userStatsProvider;

  public DependencyProvider clockProvider;

  public DependencyProvider cacheProvider;

  public DependencyProvider profileProvider;

  public DependencyProvider categoryListProvider;

  public DependencyProvider summaryDataProvider;

  public DependencyProvider finishedProvider;

  public DependencyProvider voucherSourceProvider;

  public DependencyProvider invitationsListProvider;

  public DependencyProvider friendsListProvider;

  public SwitchingProvider authSwitch;

  public DependencyProvider timerProvider2;

  public DependencyProvider rankListProvider;

  public SwitchingProvider roundSwitch;

  public DependencyProvider statsDataProvider;

  public DependencyProvider ranksProvider;

  public DependencyProvider gameSummaryProvider;

  public SwitchingProvider questionSwitch;

  public DependencyProvider categoriesStatsProvider;

  public DependencyProvider timerProvider3;

  public DependencyProvider rankListProvider2;

  public DependencyProvider playerProvider;

  public SwitchingProvider gameSwitch;

  public DependencyProvider questionCompletedProvider;

  public DependencyProvider roundsProvider;

  public DependencyProvider gameStateProvider;

  public SwitchingProvider timerSwitch;

  public SwitchingProvider pushSwitch;

  public SwitchingProvider loginSwitch;

  public DependencyProvider scoreProvider;

  public DependencyProvider statsProvider;

  public DependencyProvider inviteProvider;

  public SwitchingProvider invitationSwitch;

  public SwitchingProvider facebookSwitch;

  public DependencyProvider timerProvider4;

  public DependencyProvider userProvider;

  public DependencyProvider googleProvider;

  public DependencyProvider voucherSourceProvider2;

  public DependencyProvider signOutProvider;

  public DependencyProvider resultsProvider;

  public SwitchingProvider notificationSwitch;

  public DependencyProvider gameStateProvider2;

  public DependencyProvider voucherProvider;

  public DependencyProvider permissionsProvider;

  public DependencyProvider screenshotSaverProvider;

  public SwitchingProvider tokenSwitch;

  public DependencyProvider gameStateProvider3;

  public DependencyProvider uploadsProvider;

  public SwitchingProvider createCategoryLoaderProvider;

  public SwitchingProvider createStatisticsProvider;

  public DependencyProvider inviteUseProvider;

  public SwitchingProvider summaryLoaderSwitch;

  public SwitchingProvider profileSwitch;

  public DependencyProvider createCategoryStatisticsProvider;

  public DependencyProvider ranksProvider2;

  public DependencyProvider createSummaryLoaderProvider;

  public SwitchingProvider userSwitch;

  public DependencyProvider voucherProvider2;

  public DependencyProvider categoriesUseCaseProvider;

  public DependencyProvider categoriesSourceProvider;

  public SwitchingProvider voucherSwitch;

  public SwitchingProvider invitationsSwitch;

  public DependencyProvider statsUseCaseProvider;

  public DependencyProvider statsSourceProvider;

  public SwitchingProvider friendsSwitch;

  public SwitchingProvider walletSwitch;

  public DependencyProvider cacheProvider2;

  public DependencyProvider voucherProvider3;

  public DependencyProvider timerProvider5;

  public DependencyProvider roundsProvider2;

  public SwitchingProvider categorySwitch;

  public SwitchingProvider ranksSwitch;

  public SwitchingProvider statsSwitch;

  public DependencyProvider registerProvider;

  public DependencyProvider acceptProvider;

  public DependencyProvider categoriesProvider2;

  public SwitchingProvider gameStateSwitch;

  public DependencyProvider ranksProvider3;

  public SwitchingProvider abortedSwitch;

  public DependencyProvider avatarProvider;

  public DependencyProvider walletProvider;

  public DependencyProvider gameStateProvider4;

  public SwitchingProvider completedSwitch;

  public DependencyProvider notificationsProvider;

  public DependencyProvider abortedProvider;

  public DependencyProvider finishedProvider2;

  public SwitchingProvider finishedSwitch;

  public SwitchingProvider serverSwitch;

  public DependencyProvider completedGamesProvider;

  public SwitchingProvider logoutSwitch;

  public DependencyProvider timerProvider6;

  public DependencyProvider completedProvider;

  public DependencyProvider roundProvider;

  public SwitchingProvider categoryLoaderSwitch;

  public DependencyProvider acceptProvider2;

  public DependencyProvider authProvider;

  public DependencyProvider gameProvider;

  public SwitchingProvider messageSwitch;

  public DependencyProvider questionProvider;

  public DependencyProvider inviteUseProvider2;

  public DependencyProvider inviteUseProvider3;

  public SwitchingProvider rankSwitch;

  public DependencyProvider notificationProvider;

  public DependencyProvider sessionStateProvider;

  public DependencyProvider messageProvider;

  public SwitchingProvider userStatsSwitch;

  public DependencyProvider gameMessageProvider;

  public DependencyProvider categoryStatsProvider;

  public DependencyProvider statsProvider2;

  public SwitchingProvider resultSwitch;

  public DependencyProvider statsUseCaseProvider2;

  public DependencyProvider rankUseCaseProvider;

  public DependencyProvider statsUseCaseProvider3;

  public SwitchingProvider overlaySwitch;

  public ViewModelDependencies(AppComponent appComponent, ServiceComponent serviceComponent,
      SavedStateHandle savedStateHandle) {
    // Both fields are assigned before initialize runs. Every provider created there is handed this
    // instance, and the static factory methods read dependencies.component through it.
    this.component = appComponent;
    this.savedStateHandle = savedStateHandle;
    initialize(appComponent);
  }

  /**
   * Static accessors return the provider field assigned in initialize. For a given instance, the
   * same provider object comes back on every call.
   */
  public static DependencyProvider getAbortedProvider(ViewModelDependencies dependencies) {
    return dependencies.abortedProvider;
  }

  public static DependencyProvider getNotificationsProvider(ViewModelDependencies dependencies) {
    return dependencies.notificationsProvider;
  }

  public static DependencyProvider getFinishedProvider2(ViewModelDependencies dependencies) {
    return dependencies.finishedProvider2;
  }

  public static DependencyProvider getUserStatsProvider(ViewModelDependencies dependencies) {
    return dependencies.userStatsProvider;
  }

  public static DependencyProvider getCompletedGamesProvider(ViewModelDependencies dependencies) {
    return dependencies.completedGamesProvider;
  }

  public static DependencyProvider getTimerProvider6(ViewModelDependencies dependencies) {
    return dependencies.timerProvider6;
  }

  public static DependencyProvider getCompletedProvider(ViewModelDependencies dependencies) {
    return dependencies.completedProvider;
  }

  public static DependencyProvider getRoundProvider(ViewModelDependencies dependencies) {
    return dependencies.roundProvider;
  }

  /**
   * Returns the handle passed to the constructor. It belongs to this one view model, unlike the
   * objects read from the app component.
   */
  public static SavedStateHandle getSavedStateHandle(ViewModelDependencies dependencies) {
    return dependencies.savedStateHandle;
  }

  public static DependencyProvider getVoucherSourceProvider2(ViewModelDependencies dependencies) {
    return dependencies.voucherSourceProvider2;
  }

  /**
   * AppServiceAdapter has several two-argument constructors, and the argument types alone pick
   * which one runs. This one wraps the game session and the game message sender.
   */
  public static AppServiceAdapter createSummaryUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new AppServiceAdapter((GameSession) appComponent.gameSessionProvider.get(),
        (GameMessageSender) appComponent.gameMessageSenderProvider.get());
  }

  /**
   * Arguments are positional, and two parameters share a type. Both UserPersistenceUseCase
   * instances wrap the same persistence provider and differ only in the 3 and 4 passed in.
   * Swapping them still compiles, so keep the order matching the GameFinishedUseCases constructor.
   * Every call builds new GetGameSummary, adapter and mapper use-case instances.
   */
  public static GameFinishedUseCases createSummaryUseCases(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new GameFinishedUseCases((ScreenshotSaver) dependencies.screenshotSaverProvider.get(),
        new GetGameSummary((SummaryApi) appComponent.providesSummaryApiProvider.get(),
            (GameSummaryMapper) appComponent.providesGameSummaryMapperProvider.get()),
        new AppServiceAdapter((UserMapper) appComponent.userMapperProvider.get(),
            (UserPersistence) appComponent.providesUserPersistenceProvider.get()),
        new UserPersistenceUseCase((UserPersistence) appComponent.providesUserPersistenceProvider.get(), 3),
        dependencies.createUserMapperUseCase(),
        new UserPersistenceUseCase((UserPersistence) appComponent.providesUserPersistenceProvider.get(), 4));
  }

  /**
   * Differs from createSessionTransactionUseCase only in the trailing 0 versus 1. Both read the
   * game session from the same app-component provider.
   */
  public static ResultMetadata createTransactionUseCase(ViewModelDependencies dependencies) {
    return new ResultMetadata((GameSession) dependencies.component.gameSessionProvider.get(), 0);
  }

  public static ResultMetadata createSessionTransactionUseCase(ViewModelDependencies dependencies) {
    return new ResultMetadata((GameSession) dependencies.component.gameSessionProvider.get(), 1);
  }

  /**
   * The last two DataProvider arguments are the same class and differ only in their first
   * parameter: FriendDao, then InvitationDao. Their positions must keep matching the
   * InvitationsUseCases constructor, because the compiler cannot tell them apart.
   * DownloadFacebookFriends and FacebookInviteToFriends each get their own GetAccountType.
   */
  public static InvitationsUseCases createInvitationUseCases(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new InvitationsUseCases(new AcceptInvitation((InvitationApi) appComponent.invitationApiProvider.get(),
        (InvitationDao) appComponent.invitationDaoProvider.get()),
        new DeclineInvitation((InvitationApi) appComponent.invitationApiProvider.get(),
            (InvitationDao) appComponent.invitationDaoProvider.get()),
        new DownloadFacebookFriends(new GetAccountType((AccountManager) appComponent.accountManagerProvider.get(),
            (AuthenticatorConfig) appComponent.authenticatorConfigProvider.get()),
            (UserApi) appComponent.userApiProvider.get(), (FriendDao) appComponent.friendDaoProvider.get(),
            (UserMapper) appComponent.userMapperProvider.get()),
        new DownloadInvitations((InvitationApi) appComponent.invitationApiProvider.get(),
            (InvitationDao) appComponent.invitationDaoProvider.get(),
            (UserMapper) appComponent.userMapperProvider.get()),
        new FacebookInviteToFriends(new GetAccountType((AccountManager) appComponent.accountManagerProvider.get(),
            (AuthenticatorConfig) appComponent.authenticatorConfigProvider.get()),
            (UserApi) appComponent.userApiProvider.get(), (FriendDao) appComponent.friendDaoProvider.get()),
        new DataProvider((FriendDao) appComponent.friendDaoProvider.get(),
            (AppDispatchers) appComponent.provideDispatcherProvider.get(),
            (UserMapper) appComponent.userMapperProvider.get()),
        new DataProvider((InvitationDao) appComponent.invitationDaoProvider.get(),
            (AppDispatchers) appComponent.provideDispatcherProvider.get(),
            (UserMapper) appComponent.userMapperProvider.get()));
  }

  /**
   * Each login factory calls createAuthenticationUseCase itself. Email, Facebook and Google logins
   * therefore never share a CreateAndDownloadProfile or DownloadMyProfile instance built here.
   */
  public static LoginViaEmail createLoginUseCase(ViewModelDependencies dependencies) {
    CreateAndDownloadProfile authenticationUseCase = dependencies.createAuthenticationUseCase();
    AppComponent appComponent = dependencies.component;
    return new LoginViaEmail(authenticationUseCase,
        new GetFirebaseToken((FirebaseMessaging) appComponent.firebaseMessagingProvider.get()),
        (ApiClient) appComponent.providesApiProvider.get());
  }

  public static LoginViaFacebook createFacebookLoginUseCase(ViewModelDependencies dependencies) {
    CreateAndDownloadProfile authenticationUseCase = dependencies.createAuthenticationUseCase();
    AppComponent appComponent = dependencies.component;
    // Only the Facebook flow receives LoginHandles. The email and Google flows take just the
    // profile step, the token lookup and the API client.
    return new LoginViaFacebook(authenticationUseCase,
        new LoginHandles((com.facebook.m_2) appComponent.provideFacebookManagerProvider.get(),
            (r_2) appComponent.providesLoginManagerProvider.get()),
        new GetFirebaseToken((FirebaseMessaging) appComponent.firebaseMessagingProvider.get()),
        (ApiClient) appComponent.providesApiProvider.get());
  }

  public static LoginViaGoogle createGoogleLoginUseCase(ViewModelDependencies dependencies) {
    CreateAndDownloadProfile authenticationUseCase = dependencies.createAuthenticationUseCase();
    AppComponent appComponent = dependencies.component;
    return new LoginViaGoogle(authenticationUseCase,
        new GetFirebaseToken((FirebaseMessaging) appComponent.firebaseMessagingProvider.get()),
        (ApiClient) appComponent.providesApiProvider.get());
  }

  /**
   * Builds a new LogoutUser on every call. None of the sign-out or cleanup actions are cached in
   * this component.
   */
  public static LogoutUser createSignOutUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    AccountManager accountManager = (AccountManager) appComponent.accountManagerProvider.get();
    AuthenticatorConfig authenticatorConfig = (AuthenticatorConfig) appComponent.authenticatorConfigProvider.get();
    SignOutAction accountSignOut = new SignOutAction(accountManager, authenticatorConfig);
    // Each provider sign-out builds its own GetAccountType from a separate pair of get() calls on
    // the same two providers. The account sign-out above takes the AccountManager and
    // AuthenticatorConfig directly.
    AccountManager facebookAccountManager = (AccountManager) appComponent.accountManagerProvider.get();
    AuthenticatorConfig facebookAuthenticatorConfig =
        (AuthenticatorConfig) appComponent.authenticatorConfigProvider.get();
    GetAccountType facebookAccountType = new GetAccountType(facebookAccountManager, facebookAuthenticatorConfig);
    r_2 loginManager = (r_2) appComponent.providesLoginManagerProvider.get();
    // SignOutAction is chosen by argument types. The account sign-out passes an AccountManager
    // with its config, this one passes an account type with the login manager, and the next one
    // passes an account type with a GoogleSignInClient. Changing an argument's type silently
    // selects a different overload.
    SignOutAction facebookSignOut = new SignOutAction(facebookAccountType, loginManager);
    AccountManager googleAccountManager = (AccountManager) appComponent.accountManagerProvider.get();
    AuthenticatorConfig googleAuthenticatorConfig =
        (AuthenticatorConfig) appComponent.authenticatorConfigProvider.get();
    GetAccountType googleAccountType = new GetAccountType(googleAccountManager, googleAuthenticatorConfig);
    GoogleSignInClient googleSignInClient = (GoogleSignInClient) appComponent.providesGoogleSignInClientProvider.get();
    SignOutAction googleSignOut = new SignOutAction(googleAccountType, googleSignInClient);
    NotificationDao notificationDao = (NotificationDao) appComponent.notificationDaoProvider.get();
    DatabaseTask notificationTask = new DatabaseTask(notificationDao);
    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) appComponent.firebaseMessagingProvider.get();
    DatabaseTask firebaseTask = new DatabaseTask(firebaseMessaging);
    CategoryDao categoryDao = (CategoryDao) appComponent.categoryDaoProvider.get();
    DatabaseTask categoryTask = new DatabaseTask(categoryDao);
    // Six slots, filled by the six assignments below. A slot left unset stays null, and
    // ImmutableSet.of rejects null elements with a NullPointerException when the set is built. The
    // array size and the assignments have to change together.
    SuspendAction[] otherActions = new SuspendAction[6];
    CategoryLevelDao categoryLevelDao = (CategoryLevelDao) appComponent.categoryLevelDaoProvider.get();
    otherActions[0] = new DatabaseTask(categoryLevelDao);
    CategoryStatsDao categoryStatsDao = (CategoryStatsDao) appComponent.categoryStatsDaoProvider.get();
    otherActions[1] = new DatabaseTask(categoryStatsDao);
    UserPersistence userPersistence = (UserPersistence) appComponent.providesUserPersistenceProvider.get();
    otherActions[2] = new DatabaseTask(userPersistence);
    UserDao userDao = (UserDao) appComponent.userDaoProvider.get();
    otherActions[3] = new DatabaseTask(userDao);
    UserStatsDao userStatsDao = (UserStatsDao) appComponent.userStatsDaoProvider.get();
    otherActions[4] = new DatabaseTask(userStatsDao);
    VoucherDao voucherDao = (VoucherDao) appComponent.voucherDaoProvider.get();
    otherActions[5] = new DatabaseTask(voucherDao);
    // Actions run on logout: provider sign-outs first, then the per-store tasks
    ImmutableSet actions = ImmutableSet.of(accountSignOut, facebookSignOut, googleSignOut, notificationTask,
        firebaseTask, categoryTask, otherActions);
    // The six-element array goes to the varargs overload of ImmutableSet.of and is spread into the
    // set, so LogoutUser receives twelve actions in the order written. ImmutableSet keeps
    // insertion order and drops any element equal to one already added, so two actions that
    // compare equal would collapse into one.
    return new LogoutUser(actions);
  }

  /**
   * The four AnswerFlowFactory methods pass the same dispatcher and event bus and differ only in
   * the trailing value: 0 here, 1 for questions, 2 for the timer and 3 for rounds. Reusing a value
   * would make two methods build identical factories.
   */
  public static AnswerFlowFactory createGameUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new AnswerFlowFactory((AppDispatchers) appComponent.provideDispatcherProvider.get(),
        (GameEventBus) appComponent.eventbusProvider.get(), 0);
  }

  /**
   * The aborted, finished and question-completed factories share this argument order: dispatcher,
   * then the event-specific mapper, then the event bus. The notification factory puts the DAO
   * first instead, which selects a different DataProvider constructor.
   */
  public static DataProvider createGameAbortedUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new DataProvider((AppDispatchers) appComponent.provideDispatcherProvider.get(),
        (GameAbortedMapper) appComponent.getGameAbortedMapperProvider.get(),
        (GameEventBus) appComponent.eventbusProvider.get());
  }

  public static DataProvider createGameFinishedUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new DataProvider((AppDispatchers) appComponent.provideDispatcherProvider.get(),
        (GameFinishedMapper) appComponent.getGameFinishedMapperProvider.get(),
        (GameEventBus) appComponent.eventbusProvider.get());
  }

  public static DataProvider createNotificationUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new DataProvider((NotificationDao) appComponent.notificationDaoProvider.get(),
        (AppDispatchers) appComponent.provideDispatcherProvider.get(),
        (NotificationMapper) appComponent.notificationMapperProvider.get());
  }

  public static AnswerFlowFactory createQuestionUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new AnswerFlowFactory((AppDispatchers) appComponent.provideDispatcherProvider.get(),
        (GameEventBus) appComponent.eventbusProvider.get(), 1);
  }

  public static AnswerFlowFactory createGameTimerUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new AnswerFlowFactory((AppDispatchers) appComponent.provideDispatcherProvider.get(),
        (GameEventBus) appComponent.eventbusProvider.get(), 2);
  }

  public static AnswerFlowFactory createRoundUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new AnswerFlowFactory((AppDispatchers) appComponent.provideDispatcherProvider.get(),
        (GameEventBus) appComponent.eventbusProvider.get(), 3);
  }

  public static DependencyProvider getRankListProvider2(ViewModelDependencies dependencies) {
    return dependencies.rankListProvider2;
  }

  public static DataProvider createQuestionCompletedUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new DataProvider((AppDispatchers) appComponent.provideDispatcherProvider.get(),
        (QuestionCompletedMapper) appComponent.getQuestionCompletedMapperProvider.get(),
        (GameEventBus) appComponent.eventbusProvider.get());
  }

  public static DependencyProvider getInvitationsListProvider(ViewModelDependencies dependencies) {
    return dependencies.invitationsListProvider;
  }

  /**
   * The dispatcher and QuestionTimer pair picks yet another AppServiceAdapter constructor. Passing
   * the timer first would not match it.
   */
  public static AppServiceAdapter createGameClockUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new AppServiceAdapter((AppDispatchers) appComponent.provideDispatcherProvider.get(),
        (QuestionTimer) appComponent.questionTimerProvider.get());
  }

  public static DependencyProvider getRoundTimerProvider(ViewModelDependencies dependencies) {
    return dependencies.roundTimerProvider;
  }

  /**
   * ProfileUseCases takes two AppServiceAdapter arguments. The first pairs DownloadMyProfile with
   * DownloadUser, and the last pairs the two DataProvider user use cases. Since both have the same
   * type, only the constructor's parameter order keeps them apart. The CategoryStatsRepository
   * here passes 0, while the one in createRankUseCase passes 1 with otherwise identical arguments.
   */
  public static ProfileUseCases createCategoryStatisticsUseCase(ViewModelDependencies dependencies) {
    ScreenshotSaver screenshotSaver = (ScreenshotSaver) dependencies.screenshotSaverProvider.get();
    AppComponent appComponent = dependencies.component;
    return new ProfileUseCases(screenshotSaver,
        new DownloadCategoriesStats((CategoryApi) appComponent.providesCategoryApiProvider.get(),
            (CategoryStatsDao) appComponent.categoryStatsDaoProvider.get(),
            (CategoryStatisticsMapper) appComponent.categoryStatisticsMapperProvider.get()),
        new AppServiceAdapter(dependencies.createProfileUseCase(), dependencies.createUserUseCase()),
        new DownloadUserStats((UserStatsApi) appComponent.userStatsApiProvider.get(),
            (UserStatsDao) appComponent.userStatsDaoProvider.get(),
            (UserStatsMapper) appComponent.userStatisticsMapperProvider.get()),
        appComponent.createUserPersistenceProvider(),
        new CategoryStatsRepository((CategoryStatsDao) appComponent.categoryStatsDaoProvider.get(),
            (AppDispatchers) appComponent.provideDispatcherProvider.get(),
            (CategoryStatisticsMapper) appComponent.categoryStatisticsMapperProvider.get(), 0),
        new DataProvider((UserStatsMapper) appComponent.userStatisticsMapperProvider.get(),
            (UserStatsDao) appComponent.userStatsDaoProvider.get(),
            (AppDispatchers) appComponent.provideDispatcherProvider.get()),
        new AppServiceAdapter(dependencies.createUserMapperUseCase(), dependencies.createUserRepositoryUseCase()));
  }

  public static DependencyProvider getCacheProvider(ViewModelDependencies dependencies) {
    return dependencies.cacheProvider;
  }

  /**
   * Builds a new RankingsUseCases on every call. createCategoriesUseCase and
   * createUserPersistenceProvider are invoked afresh, so nothing from an earlier call is reused.
   */
  public static RankingsUseCases createRankUseCase(ViewModelDependencies dependencies) {
    ScreenshotSaver screenshotSaver = (ScreenshotSaver) dependencies.screenshotSaverProvider.get();
    AppComponent appComponent = dependencies.component;
    return new RankingsUseCases(screenshotSaver,
        new DownloadRanks((RankApi) appComponent.providesRankApiProvider.get(),
            (RankDao) appComponent.rankDaoProvider.get(), (RankMapper) appComponent.rankMapperProvider.get()),
        new DownloadCategoryStats((CategoryApi) appComponent.providesCategoryApiProvider.get(),
            (CategoryStatsDao) appComponent.categoryStatsDaoProvider.get(),
            (CategoryStatisticsMapper) appComponent.categoryStatisticsMapperProvider.get()),
        appComponent.createUserPersistenceProvider(), dependencies.createCategoriesUseCase(),
        new DataProvider((RankDao) appComponent.rankDaoProvider.get(),
            (AppDispatchers) appComponent.provideDispatcherProvider.get(),
            (RankMapper) appComponent.rankMapperProvider.get()),
        new CategoryStatsRepository((CategoryStatsDao) appComponent.categoryStatsDaoProvider.get(),
            (AppDispatchers) appComponent.provideDispatcherProvider.get(),
            (CategoryStatisticsMapper) appComponent.categoryStatisticsMapperProvider.get(), 1),
        new UserPersistenceFlow((AppDispatchers) appComponent.provideDispatcherProvider.get(),
            (UserPersistence) appComponent.providesUserPersistenceProvider.get(), 0));
  }

  public static DependencyProvider getGameStateProvider3(ViewModelDependencies dependencies) {
    return dependencies.gameStateProvider3;
  }

  /**
   * ApiClientUseCase, ProfileApiUseCase, CategoryQueries and UserPersistenceFlow are each built
   * with a trailing 0 in this class. No other value of that argument appears here.
   */
  public static ApiClientUseCase createCategoryLoaderUseCase(ViewModelDependencies dependencies) {
    return new ApiClientUseCase((ApiClient) dependencies.component.providesApiProvider.get(), 0);
  }

  public static DependencyProvider getInviteUseProvider(ViewModelDependencies dependencies) {
    return dependencies.inviteUseProvider;
  }

  public static ProfileApiUseCase createStatisticsUseCase(ViewModelDependencies dependencies) {
    return new ProfileApiUseCase((ProfileApi) dependencies.component.profileApiProvider.get(), 0);
  }

  public static DependencyProvider getCreateCategoryStatisticsProvider(ViewModelDependencies dependencies) {
    return dependencies.createCategoryStatisticsProvider;
  }

  /**
   * Same adapter class as createSummaryUseCase, but here SummaryApi and GameSummaryMapper select
   * the constructor. createSummaryUseCases builds GetGameSummary from these same two objects
   * instead.
   */
  public static AppServiceAdapter createSummaryLoaderUseCase(ViewModelDependencies dependencies) {
    AppComponent appComponent = dependencies.component;
    return new AppServiceAdapter((SummaryApi) appComponent.providesSummaryApiProvider.get(),
        (GameSummaryMapper) appComponent.providesGameSummaryMapperProvider.get());
  }

  public static DependencyProvider getRanksProvider2(ViewModelDependencies dependencies) {
    return dependencies.ranksProvider2;
  }

  public static DependencyProvider getCreateSummaryLoaderProvider(ViewModelDependencies dependencies) {
    return dependencies.createSummaryLoaderProvider;
  }

  public static DependencyProvider getCategoriesUseCaseProvider(ViewModelDependencies dependencies) {
    return dependencies.categoriesUseCaseProvider;
  }

  public static DependencyProvider getVoucherProvider2(ViewModelDependencies dependencies) {
    return dependencies.voucherProvider2;
  }

  public static DependencyProvider getCategoriesSourceProvider(ViewModelDependencies dependencies) {
    return dependencies.categoriesSourceProvider;
  }

  public static DependencyProvider getStatsSourceProvider(ViewModelDependencies dependencies) {
    return dependencies.statsSourceProvider;
  }

  public static DependencyProvider getStatsUseCaseProvider(ViewModelDependencies dependencies) {
    return dependencies.statsUseCaseProvider;
  }

  public static DependencyProvider getCacheProvider2(ViewModelDependencies dependencies) {
    return dependencies.cacheProvider2;
  }

  public static DependencyProvider getTimerProvider5(ViewModelDependencies dependencies) {
    return dependencies.timerProvider5;
  }

  public static DependencyProvider getVoucherProvider3(ViewModelDependencies dependencies) {
    return dependencies.voucherProvider3;
  }

  public static DependencyProvider getRoundsProvider2(ViewModelDependencies dependencies) {
    return dependencies.roundsProvider2;
  }

  public static DependencyProvider getSignOutProvider(ViewModelDependencies dependencies) {
    return dependencies.signOutProvider;
  }

  public static DependencyProvider getRegisterProvider(ViewModelDependencies dependencies) {
    return dependencies.registerProvider;
  }

  public static DependencyProvider getAcceptProvider(ViewModelDependencies dependencies) {
    return dependencies.acceptProvider;
  }

  public static DependencyProvider getCategoriesProvider2(ViewModelDependencies dependencies) {
    return dependencies.categoriesProvider2;
  }

  public static DependencyProvider getRanksProvider3(ViewModelDependencies dependencies) {
    return dependencies.ranksProvider3;
  }

  public static DependencyProvider getAvatarProvider(ViewModelDependencies dependencies) {
    return dependencies.avatarProvider;
  }

  public static DependencyProvider getWalletProvider(ViewModelDependencies dependencies) {
    return dependencies.walletProvider;
  }

  public static DependencyProvider getGameStateProvider4(ViewModelDependencies dependencies) {
    return dependencies.gameStateProvider4;
  }

  /**
   * Calls createProfileUseCase, so each authentication use case owns a new DownloadMyProfile. The
   * AppServiceAdapter here is the AccountManager and AuthenticatorConfig overload.
   */
  public final CreateAndDownloadProfile createAuthenticationUseCase() {
    return new CreateAndDownloadProfile(new AppServiceAdapter((AccountManager) component.accountManagerProvider.get(),
        (AuthenticatorConfig) component.authenticatorConfigProvider.get()),
        (AppDispatchers) component.provideDispatcherProvider.get(), createProfileUseCase());
  }

  /**
   * This and the helpers below build new objects from app-component providers on every call and
   * cache nothing. The static factories call them once for each use case they assemble.
   */
  public final DownloadMyProfile createProfileUseCase() {
    return new DownloadMyProfile((ProfileApi) component.profileApiProvider.get(),
        (UserMapper) component.userMapperProvider.get(),
        (UserPersistence) component.providesUserPersistenceProvider.get());
  }

  public final DownloadUser createUserUseCase() {
    return new DownloadUser((ProfileApi) component.profileApiProvider.get(), (UserDao) component.userDaoProvider.get(),
        (UserMapper) component.userMapperProvider.get());
  }

  public final DownloadVouchers createVoucherUseCase() {
    return new DownloadVouchers((VoucherApi) component.voucherApiProvider.get(),
        (VoucherDao) component.voucherDaoProvider.get(), (VoucherMapper) component.voucherMapperProvider.get());
  }

  public final CategoryQueries createCategoriesUseCase() {
    return new CategoryQueries((CategoryDao) component.categoryDaoProvider.get(),
        (AppDispatchers) component.provideDispatcherProvider.get(),
        (CategoryMapper) component.categoryMapperProvider.get(), 0);
  }

  /**
   * Same class as createUserRepositoryUseCase. The first argument type, UserMapper here and
   * UserDao there, decides which DataProvider constructor runs.
   */
  public final DataProvider createUserMapperUseCase() {
    return new DataProvider((UserMapper) component.userMapperProvider.get(),
        (AppDispatchers) component.provideDispatcherProvider.get(),
        (UserPersistence) component.providesUserPersistenceProvider.get());
  }

  public final DataProvider createUserRepositoryUseCase() {
    return new DataProvider((UserDao) component.userDaoProvider.get(),
        (AppDispatchers) component.provideDispatcherProvider.get(), (UserMapper) component.userMapperProvider.get());
  }

  /**
   * Assigns every provider field exactly once. Ids 0 through 119 are each used once, and the
   * trailing 1 is the same for every entry, so a new entry would take 120. Both this instance and
   * the app component are handed over, so a provider can later reach view-model objects as well as
   * app-wide ones. This method itself calls no get(), so reordering these assignments does not
   * change when anything is built.
   */
  private void initialize(final AppComponent appComponent) {
    this.contextProvider = ProviderFactory.singleCheck(appComponent, this, 1, 1);
    this.roundTimerProvider = ProviderFactory.singleCheck(appComponent, this, 3, 1);
    this.timerProvider = ProviderFactory.singleCheck(appComponent, this, 2, 1);
    this.userEntityProvider = ProviderFactory.singleCheck(appComponent, this, 5, 1);
    this.accountProvider = ProviderFactory.singleCheck(appComponent, this, 4, 1);
    this.networkSwitch = new SwitchingProvider(appComponent, this, 0, 1);
    this.userStatsProvider = ProviderFactory.singleCheck(appComponent, this, 7, 1);
    this.clockProvider = ProviderFactory.singleCheck(appComponent, this, 9, 1);
    this.cacheProvider = ProviderFactory.doubleCheck(appComponent, this, 8, 1);
    this.profileProvider = ProviderFactory.doubleCheck(appComponent, this, 10, 1);
    this.categoryListProvider = ProviderFactory.singleCheck(appComponent, this, 12, 1);
    this.summaryDataProvider = ProviderFactory.singleCheck(appComponent, this, 11, 1);
    this.finishedProvider = ProviderFactory.singleCheck(appComponent, this, 13, 1);
    this.voucherSourceProvider = ProviderFactory.singleCheck(appComponent, this, 14, 1);
    this.invitationsListProvider = ProviderFactory.doubleCheck(appComponent, this, 16, 1);
    this.friendsListProvider = ProviderFactory.doubleCheck(appComponent, this, 15, 1);
    this.authSwitch = new SwitchingProvider(appComponent, this, 6, 1);
    this.timerProvider2 = ProviderFactory.singleCheck(appComponent, this, 19, 1);
    this.rankListProvider = ProviderFactory.doubleCheck(appComponent, this, 18, 1);
    this.roundSwitch = new SwitchingProvider(appComponent, this, 17, 1);
    this.statsDataProvider = ProviderFactory.singleCheck(appComponent, this, 21, 1);
    this.ranksProvider = ProviderFactory.singleCheck(appComponent, this, 23, 1);
    this.gameSummaryProvider = ProviderFactory.doubleCheck(appComponent, this, 22, 1);
    this.questionSwitch = new SwitchingProvider(appComponent, this, 20, 1);
    this.categoriesStatsProvider = ProviderFactory.doubleCheck(appComponent, this, 25, 1);
    this.timerProvider3 = ProviderFactory.singleCheck(appComponent, this, 28, 1);
    this.rankListProvider2 = ProviderFactory.doubleCheck(appComponent, this, 27, 1);
    this.playerProvider = ProviderFactory.doubleCheck(appComponent, this, 26, 1);
    this.gameSwitch = new SwitchingProvider(appComponent, this, 24, 1);
    this.questionCompletedProvider = ProviderFactory.doubleCheck(appComponent, this, 30, 1);
    this.roundsProvider = ProviderFactory.singleCheck(appComponent, this, 32, 1);
    this.gameStateProvider = ProviderFactory.doubleCheck(appComponent, this, 31, 1);
    this.timerSwitch = new SwitchingProvider(appComponent, this, 29, 1);
    this.pushSwitch = new SwitchingProvider(appComponent, this, 33, 1);
    this.loginSwitch = new SwitchingProvider(appComponent, this, 34, 1);
    this.scoreProvider = ProviderFactory.singleCheck(appComponent, this, 37, 1);
    this.statsProvider = ProviderFactory.doubleCheck(appComponent, this, 36, 1);
    this.inviteProvider = ProviderFactory.doubleCheck(appComponent, this, 38, 1);
    this.invitationSwitch = new SwitchingProvider(appComponent, this, 35, 1);
    this.facebookSwitch = new SwitchingProvider(appComponent, this, 39, 1);
    this.timerProvider4 = ProviderFactory.doubleCheck(appComponent, this, 41, 1);
    this.userProvider = ProviderFactory.singleCheck(appComponent, this, 42, 1);
    this.googleProvider = ProviderFactory.singleCheck(appComponent, this, 45, 1);
    this.voucherSourceProvider2 = ProviderFactory.doubleCheck(appComponent, this, 44, 1);
    this.signOutProvider = ProviderFactory.doubleCheck(appComponent, this, 46, 1);
    this.resultsProvider = ProviderFactory.doubleCheck(appComponent, this, 43, 1);
    this.notificationSwitch = new SwitchingProvider(appComponent, this, 40, 1);
    this.gameStateProvider2 = ProviderFactory.doubleCheck(appComponent, this, 48, 1);
    this.voucherProvider = ProviderFactory.singleCheck(appComponent, this, 49, 1);
    this.permissionsProvider = ProviderFactory.doubleCheck(appComponent, this, 50, 1);
    this.screenshotSaverProvider = ProviderFactory.singleCheck(appComponent, this, 51, 1);
    this.tokenSwitch = new SwitchingProvider(appComponent, this, 47, 1);
    this.gameStateProvider3 = ProviderFactory.singleCheck(appComponent, this, 53, 1);
    this.uploadsProvider = ProviderFactory.doubleCheck(appComponent, this, 54, 1);
    this.createCategoryLoaderProvider = new SwitchingProvider(appComponent, this, 52, 1);
    this.createStatisticsProvider = new SwitchingProvider(appComponent, this, 55, 1);
    this.inviteUseProvider = ProviderFactory.singleCheck(appComponent, this, 57, 1);
    this.summaryLoaderSwitch = new SwitchingProvider(appComponent, this, 56, 1);
    this.profileSwitch = new SwitchingProvider(appComponent, this, 58, 1);
    this.createCategoryStatisticsProvider = ProviderFactory.doubleCheck(appComponent, this, 60, 1);
    this.ranksProvider2 = ProviderFactory.singleCheck(appComponent, this, 61, 1);
    this.createSummaryLoaderProvider = ProviderFactory.doubleCheck(appComponent, this, 62, 1);
    this.userSwitch = new SwitchingProvider(appComponent, this, 59, 1);
    this.voucherProvider2 = ProviderFactory.singleCheck(appComponent, this, 65, 1);
    this.categoriesUseCaseProvider = ProviderFactory.doubleCheck(appComponent, this, 64, 1);
    this.categoriesSourceProvider = ProviderFactory.doubleCheck(appComponent, this, 66, 1);
    this.voucherSwitch = new SwitchingProvider(appComponent, this, 63, 1);
    this.invitationsSwitch = new SwitchingProvider(appComponent, this, 67, 1);
    this.statsUseCaseProvider = ProviderFactory.singleCheck(appComponent, this, 70, 1);
    this.statsSourceProvider = ProviderFactory.doubleCheck(appComponent, this, 69, 1);
    this.friendsSwitch = new SwitchingProvider(appComponent, this, 68, 1);
    this.walletSwitch = new SwitchingProvider(appComponent, this, 71, 1);
    this.cacheProvider2 = ProviderFactory.singleCheck(appComponent, this, 73, 1);
    this.voucherProvider3 = ProviderFactory.singleCheck(appComponent, this, 76, 1);
    this.timerProvider5 = ProviderFactory.doubleCheck(appComponent, this, 75, 1);
    this.roundsProvider2 = ProviderFactory.doubleCheck(appComponent, this, 74, 1);
    this.categorySwitch = new SwitchingProvider(appComponent, this, 72, 1);
    this.ranksSwitch = new SwitchingProvider(appComponent, this, 77, 1);
    this.statsSwitch = new SwitchingProvider(appComponent, this, 78, 1);
    this.registerProvider = ProviderFactory.doubleCheck(appComponent, this, 80, 1);
    this.acceptProvider = ProviderFactory.singleCheck(appComponent, this, 81, 1);
    this.categoriesProvider2 = ProviderFactory.doubleCheck(appComponent, this, 82, 1);
    this.gameStateSwitch = new SwitchingProvider(appComponent, this, 79, 1);
    this.ranksProvider3 = ProviderFactory.doubleCheck(appComponent, this, 84, 1);
    this.abortedSwitch = new SwitchingProvider(appComponent, this, 83, 1);
    this.avatarProvider = ProviderFactory.doubleCheck(appComponent, this, 86, 1);
    this.walletProvider = ProviderFactory.singleCheck(appComponent, this, 87, 1);
    this.gameStateProvider4 = ProviderFactory.doubleCheck(appComponent, this, 88, 1);
    this.completedSwitch = new SwitchingProvider(appComponent, this, 85, 1);
    this.notificationsProvider = ProviderFactory.singleCheck(appComponent, this, 91, 1);
    this.abortedProvider = ProviderFactory.doubleCheck(appComponent, this, 90, 1);
    this.finishedProvider2 = ProviderFactory.doubleCheck(appComponent, this, 92, 1);
    this.finishedSwitch = new SwitchingProvider(appComponent, this, 89, 1);
    this.serverSwitch = new SwitchingProvider(appComponent, this, 93, 1);
    this.completedGamesProvider = ProviderFactory.singleCheck(appComponent, this, 95, 1);
    this.logoutSwitch = new SwitchingProvider(appComponent, this, 94, 1);
    this.timerProvider6 = ProviderFactory.doubleCheck(appComponent, this, 97, 1);
    this.completedProvider = ProviderFactory.singleCheck(appComponent, this, 98, 1);
    this.roundProvider = ProviderFactory.doubleCheck(appComponent, this, 99, 1);
    this.categoryLoaderSwitch = new SwitchingProvider(appComponent, this, 96, 1);
    this.acceptProvider2 = ProviderFactory.doubleCheck(appComponent, this, 101, 1);
    this.authProvider = ProviderFactory.doubleCheck(appComponent, this, 102, 1);
    this.gameProvider = ProviderFactory.singleCheck(appComponent, this, 103, 1);
    this.messageSwitch = new SwitchingProvider(appComponent, this, 100, 1);
    this.questionProvider = ProviderFactory.singleCheck(appComponent, this, 106, 1);
    this.inviteUseProvider2 = ProviderFactory.doubleCheck(appComponent, this, 105, 1);
    this.inviteUseProvider3 = ProviderFactory.doubleCheck(appComponent, this, 107, 1);
    this.rankSwitch = new SwitchingProvider(appComponent, this, 104, 1);
    this.notificationProvider = ProviderFactory.doubleCheck(appComponent, this, 109, 1);
    this.sessionStateProvider = ProviderFactory.singleCheck(appComponent, this, 110, 1);
    this.messageProvider = ProviderFactory.doubleCheck(appComponent, this, 111, 1);
    this.userStatsSwitch = new SwitchingProvider(appComponent, this, 108, 1);
    this.gameMessageProvider = ProviderFactory.singleCheck(appComponent, this, 113, 1);
    this.categoryStatsProvider = ProviderFactory.singleCheck(appComponent, this, 115, 1);
    this.statsProvider2 = ProviderFactory.doubleCheck(appComponent, this, 114, 1);
    this.resultSwitch = new SwitchingProvider(appComponent, this, 112, 1);
    this.statsUseCaseProvider2 = ProviderFactory.doubleCheck(appComponent, this, 117, 1);
    this.rankUseCaseProvider = ProviderFactory.singleCheck(appComponent, this, 119, 1);
    this.statsUseCaseProvider3 = ProviderFactory.doubleCheck(appComponent, this, 118, 1);
    this.overlaySwitch = new SwitchingProvider(appComponent, this, 116, 1);
  }
}
