/*
 * Builds the app-scope object graph in a single provider class. get() picks one binding by index
 * and pulls each dependency from the component's other provider fields, casting it from Any.
 * Bindings chain across indices: the four Room databases feed the DAO branches; Moshi and the
 * interceptors feed OkHttp, Retrofit and the API services; the message bus, packer, socket client
 * and starter feed the game session and preparation manager. The only state read is the component,
 * whose contextHolder supplies the context on every call.
 */
package app.di

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import android.accounts.AccountManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import api.InvitationApi
import api.RankApi
import api.UserApi
import api.UserStatsApi
import app.account.AuthenticatorStrings
import app.adform.ViewHolder
import app.answer.flow.UnsubscribeHolder
import app.api.ApiHolder
import app.categories.api.CategoryApi
import app.consent.ConsentManager
import app.events.EventBus
import app.events2.EventChannelHolder
import app.flow.mapping.GameSessionImpl
import app.game3.GameMessageSender
import app.game3.MessageFlowObserver
import app.mapping2.AccountSession
import app.network2.NetworkDependencies
import app.preparation.PreparationChannels
import app.preparation.PreparationStateForwarder
import app.prefs.UserPrefsStore.userPrefs
import app.rating2.AppRatingPrefsStore.appRatingPrefs
import app.socket.AuthDependencies
import app.socket.MessageBus
import app.socket.RetryCounter
import app.socket.SocketClient
import app.socket.SocketStarter
import app.summary.api.SummaryApi
import auth.network.AuthApi
import co.braterix.R
import co.braterix.account.usecase.AccountUseCase
import co.braterix.authentication.domain.AccessTokenSupplier
import co.braterix.base.android.connectivity.NetworkConnectivityObserver
import co.braterix.categories.domain.mapper.CategoryLevelMapperImpl
import co.braterix.categories.domain.mapper.CategoryMapperImpl
import co.braterix.categories.domain.mapper.CategoryStatisticsMapperImpl
import co.braterix.categories.persistence.CategoryDatabase
import co.braterix.debug.persistence.DebugPersistence
import co.braterix.game.domain.clock.QuestionTimer
import co.braterix.game.domain.mapper.GameAbortedMapperImpl
import co.braterix.game.domain.mapper.GameDataMapperImpl
import co.braterix.game.domain.mapper.GameFinishedMapperImpl
import co.braterix.game.domain.mapper.QuestionCompletedMapperImpl
import co.braterix.game.domain.preparation.InternalGamePreparationManager
import co.braterix.game.domain.mapper.QuestionMapperImpl
import co.braterix.game.domain.registerer.AnswerStatusRegisterer
import co.braterix.game.domain.registerer.GameAbortedRegisterer
import co.braterix.game.domain.registerer.GameFinishedRegisterer
import co.braterix.game.domain.registerer.OpponentAnswerStatusRegisterer
import co.braterix.game.domain.registerer.PrepareForQuestionRegisterer
import co.braterix.game.domain.registerer.QuestionCompletedRegisterer
import co.braterix.game.domain.registerer.QuestionRegisterer
import co.braterix.game.domain.usecase.InitGame
import co.braterix.user.domain.mapper.UserMapper
import com.google.common.collect.ImmutableSet
import app.flow.mapping.Invokable
import co.braterix.game.network.parser.GameItemPacker
import co.braterix.push.domain.mapper.NotificationMapperImpl
import co.braterix.push.persistence.NotificationDatabase
import co.braterix.summary.domain.mapper.GameSummaryMapperImpl
import co.braterix.user.domain.mapper.RankMapperImpl
import co.braterix.user.domain.mapper.UserMapperImpl
import co.braterix.user.domain.mapper.UserStatsMapperImpl
import co.braterix.user.persistence.UserDatabase
import co.braterix.user.persistence.user.UserPersistence
import co.braterix.vouchers.domain.mapper.VoucherMapperImpl
import co.braterix.vouchers.persistence.VoucherDatabase
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi
import contextholder.ApiConfig
import contextholder.ToolsConfig
import debug.DebugPrefsStore.debugPrefs
import debugging.AdSettingsProvider
import deeplink.ResourceProvider
import dispatchers.DispatcherProvider
import game.GameSession
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import network.api.ApiHostInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import payment.api.PaymentApi
import retrofit2.Retrofit
import settings.SettingsPrefsHolder.settingsPrefs
import voucher.api.VoucherApi

/**
 * The app-scope switch: builds the binding that [index] names, from the component's other
 * providers. AppComponent wraps each index once (t_2.b caches it, SingleCheck.of for
 * 1, 4, 12, 24, 38 and 91), so every binding below exists once per app.
 *
 * Index -> AppComponent field -> binding:
 *   0 requestConfigurationProvider     RequestConfiguration of the ad SDK
 *   1 contextHolderProvider            contextholder.ContextHolder (single check)
 *   2 adSettingsProvider               debugging.AdSettingsProvider
 *   3 notificationChannelProvider      NotificationChannel "braterix_channel"
 *   4 connectivityObserverProvider     NetworkConnectivityObserver (single check)
 *   5 notificationManagerProvider      NotificationManager
 *   6 crashlyticsProvider              FirebaseCrashlytics
 *   7 adApplicationServiceProvider     app.adform.ViewHolder (the ad SDK's app-wide service)
 *   8 googleSignInClient               GoogleSignInClient (id token + email)
 *   9 facebookClient                   Facebook CallbackManager
 *  10 facebookLogin                    Facebook LoginManager
 *  11 firebaseMessagingProvider        FirebaseMessaging
 *  12 resourceProviderProvider         deeplink.ResourceProvider (single check)
 *  13 firebaseAnalyticsProvider        FirebaseAnalytics
 *  14 userPersistenceProvider          UserPersistence (the three proto DataStores)
 *  15 contentResolverProvider          ContentResolver
 *  16 userDatabaseProvider             UserDatabase (Room)
 *  17 categoryDatabaseProvider         CategoryDatabase (Room)
 *  18 dispatcherProvider               dispatchers.DispatcherProvider
 *  19 toolsConfigProvider              contextholder.ToolsConfig
 *  20 notificationDatabaseProvider     NotificationDatabase (Room)
 *  21 voucherDatabaseProvider          VoucherDatabase (Room)
 *  22 categoryDaoProvider              CategoryDao
 *  23 categoryLevelDaoProvider         CategoryLevelDao
 *  24 sharedContextHolder              the app's app.context.ContextHolder (single check)
 *  25 categoryStatsDaoProvider         CategoryStatisticsDao
 *  26 notificationDaoProvider          NotificationDao
 *  27 userDaoProvider                  UserDao
 *  28 userStatsDaoProvider             user statistics DAO (EntityDao)
 *  29 voucherDaoProvider               VoucherDao
 *  30 friendDaoProvider                FriendDao
 *  31 unsubscribeHolderProvider        UnsubscribeHolder of the game session
 *  32 invitationDaoProvider            InvitationDao
 *  33 rankDaoProvider                  RankDao
 *  34 categoryMapperProvider           CategoryMapper
 *  35 categoryLevelMapperProvider      CategoryLevelMapper
 *  36 categoryStatisticsMapperProvider CategoryStatisticsMapper
 *  37 accountManagerProvider           AccountManager
 *  38 authenticatorConfigProvider      AuthenticatorStrings (single check)
 *  39 userMapperProvider               UserMapper
 *  40 userStatisticsMapperProvider     UserStatsMapper
 *  41 voucherMapperProvider            VoucherMapper
 *  42 rankMapperProvider               RankMapper
 *  43 notificationMapperProvider       NotificationMapper
 *  44 getGameAbortedMapperProvider     GameAbortedMapper
 *  45 getGameFinishedMapperProvider    GameFinishedMapper
 *  46 getQuestionCompletedMapperProvider QuestionCompletedMapper
 *  47 providesGameSummaryMapperProvider GameSummaryMapper
 *  48 debugPersistenceProvider         DebugPersistence
 *  49 apiConfigProvider                contextholder.ApiConfig
 *  50 moshiProvider                    Moshi
 *  51 networkDependenciesProvider      NetworkDependencies (Moshi + the 401 channel)
 *  52 apiHostInterceptorProvider       ApiHostInterceptor
 *  53 accessTokenInterceptorProvider   AccessTokenInterceptor
 *  54 errorInterceptorProvider         ErrorInterceptor
 *  55 okHttpClientProvider             OkHttpClient
 *  56 retrofitProvider                 Retrofit
 *  57 authApiProvider                  AuthApi
 *  58 eventChannelHolderProvider       EventChannelHolder (401 events)
 *  59 categoryApiProvider              CategoryApi
 *  60 userApiProvider                  UserApi
 *  61 userStatsApiProvider             UserStatsApi
 *  62 rankApiProvider                  RankApi
 *  63 invitationApiProvider            InvitationApi
 *  64 voucherApiProvider               VoucherApi
 *  65 paymentApiProvider               PaymentApi
 *  66 summaryApiProvider               SummaryApi
 *  67 apiHolderProvider                ApiHolder (AuthApi)
 *  68 messageBusProvider               MessageBus of the game socket
 *  69 gameItemPackerProvider           GameItemPacker
 *  70 eventbusProvider                 EventBus of the game events
 *  71 gameSessionProvider              GameSession
 *  72 gameMessageSenderProvider        GameMessageSender
 *  73 preparationChannelsProvider      PreparationChannels
 *  74 preparationManagerProvider       InternalGamePreparationManager
 *  75 preparationStateForwarderProvider PreparationStateForwarder
 *  76 questionTimerProvider            QuestionTimer
 *  77 socketClientProvider             SocketClient
 *  78 socketStarterProvider            SocketStarter
 *  79 messageFlowObserverProvider      MessageFlowObserver
 *  80 gameSessionImplProvider          GameSessionImpl
 *  81 facebookFriendDaoProvider        FacebookFriendDao
 *  82 searchUserDaoProvider            SearchUserDao
 *  83 purchaseFlowProvider             QueryProductDetailsParams of the remove-ads product
 *  90 resourcesProvider                android Resources
 *  91 appServiceProvider               ConsentManager (single check)
 * Indices 84-89 and 92-109 hold no binding yet.
 */
/** The in-app product that removes the ads; its store id is not in the code, so it is named here. */
const val REMOVE_ADS_PRODUCT_ID = "remove_ads"

/**
 * The component must already hold its contextHolder and the provider fields that a branch reads.
 * The index is fixed at construction, so one instance always builds the same binding.
 */
class ComponentProvider(
    @JvmField val component: AppComponent,
    @JvmField val index: Int
) : Provider<Any> {

    /**
     * No caching happens here: each call runs the branch again, so a constructed binding is a new
     * object unless the wrapper around this provider caches it. getInstance calls such as
     * FirebaseCrashlytics, LoginManager and FirebaseMessaging return their library singletons
     * regardless.
     */
    override fun get(): Any {
        val c = component
        // Read before the when. Branches that never use the context, such as the mappers, still
        // need c.contextHolder to resolve.
        val context: Context = c.contextHolder.context
        // An index with no branch, such as 84 to 89, reaches the else and throws AssertionError
        // whose message is the index.
        return when (index) {
            // An empty builder, so the ad SDK gets a RequestConfiguration with none of its options
            // set.
            0 -> RequestConfiguration.Builder().build()
            // Wraps the raw context in a new contextholder.ContextHolder. This differs from index
            // 24, which returns the component's own app.context.ContextHolder.
            1 -> contextholder.ContextHolder(context)
            2 -> AdSettingsProvider()
            // Creating the channel object does not register it. It takes effect only after being
            // passed to NotificationManager.createNotificationChannel. Name and description are
            // resolved from resources when this branch runs.
            3 -> NotificationChannel(
                "braterix_channel",
                context.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply { description = context.getString(R.string.notification_channel_description) }
            // Takes the dispatchers of index 18 and the system ConnectivityManager.
            4 -> NetworkConnectivityObserver(
                c.dispatcherProvider.get() as DispatcherProvider,
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            )
            5 -> context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            6 -> FirebaseCrashlytics.getInstance()
            7 -> ViewHolder()
            // Both options start from DEFAULT_SIGN_IN. requestIdToken with the web client id makes
            // a successful sign-in carry an ID token for that server client, and requestEmail adds
            // the account email.
            8 -> GoogleSignIn.getClient(
                context,
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(context.getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()
            )
            // A new CallbackManager. Facebook login results reach a callback only through the
            // manager that callback was registered on.
            9 -> CallbackManager.Factory.create()
            10 -> LoginManager.getInstance()
            11 -> FirebaseMessaging.getInstance()
            12 -> ResourceProvider(context)
            13 -> FirebaseAnalytics.getInstance(context)
            // The three DataStores are passed in the order rating, settings, user prefs. Each one
            // comes from a context extension property.
            14 -> UserPersistence(context.appRatingPrefs, context.settingsPrefs, context.userPrefs)
            15 -> context.contentResolver
            // fallbackToDestructiveMigration means that when the stored schema version differs and
            // no migration is registered, Room drops and recreates the tables. The file then opens
            // with no rows instead of failing. Indices 17, 20 and 21 build their databases the
            // same way.
            16 -> Room.databaseBuilder(context, UserDatabase::class.java, "users.db")
                .fallbackToDestructiveMigration().build()
            17 -> Room.databaseBuilder(context, CategoryDatabase::class.java, "categories.db")
                .fallbackToDestructiveMigration().build()
            // Every binding here that takes a DispatcherProvider gets it from this index: 4, 73 to
            // 76, 80, and the registerers in initGame.
            18 -> DispatcherProvider(Dispatchers.IO, Dispatchers.Main)
            19 -> ToolsConfig()
            20 -> Room.databaseBuilder(context, NotificationDatabase::class.java, "notifications.db")
                .fallbackToDestructiveMigration().build()
            21 -> Room.databaseBuilder(context, VoucherDatabase::class.java, "vouchers.db")
                .fallbackToDestructiveMigration().build()
            // The DAO branches get their database through its own index. The first DAO request
            // therefore builds the database, and DAOs of the same file share that one instance.
            22 -> (c.categoryDatabaseProvider.get() as CategoryDatabase).categoryDao()
            23 -> (c.categoryDatabaseProvider.get() as CategoryDatabase).categoryItemDao()
            // Returns the component's existing holder rather than building one. Branch 74 reads it
            // through sharedContextHolder.
            24 -> c.contextHolder
            25 -> (c.categoryDatabaseProvider.get() as CategoryDatabase).categoryStatisticsDao()
            26 -> (c.notificationDatabaseProvider.get() as NotificationDatabase).notificationDao()
            27 -> (c.userDatabaseProvider.get() as UserDatabase).matchDao()
            28 -> (c.userDatabaseProvider.get() as UserDatabase).historyDao()
            29 -> (c.voucherDatabaseProvider.get() as VoucherDatabase).voucherDao()
            30 -> (c.userDatabaseProvider.get() as UserDatabase).relationDao()
            // Wraps the GameSessionImpl of index 80, so it shares that session's dispatcher,
            // GameSession and SocketStarter.
            31 -> UnsubscribeHolder(c.gameSessionImplProvider.get() as GameSessionImpl)
            32 -> (c.userDatabaseProvider.get() as UserDatabase).friendDao()
            33 -> (c.userDatabaseProvider.get() as UserDatabase).avatarDao()
            // The mappers from 34 to 47 are built with no arguments and read nothing else from the
            // component.
            34 -> CategoryMapperImpl()
            35 -> CategoryLevelMapperImpl()
            36 -> CategoryStatisticsMapperImpl()
            37 -> AccountManager.get(context)
            38 -> AuthenticatorStrings(context)
            39 -> UserMapperImpl()
            40 -> UserStatsMapperImpl()
            41 -> VoucherMapperImpl()
            42 -> RankMapperImpl()
            43 -> NotificationMapperImpl()
            44 -> GameAbortedMapperImpl()
            45 -> GameFinishedMapperImpl()
            46 -> QuestionCompletedMapperImpl()
            47 -> GameSummaryMapperImpl()
            // ApiConfig at 49 reads this DebugPersistence. Through ApiConfig, so do the host
            // interceptor at 52 and the socket starter at 78.
            48 -> DebugPersistence(context.debugPrefs)
            49 -> ApiConfig(c.debugPersistenceProvider.get() as DebugPersistence)
            // The network chain works as follows. 51 pairs this Moshi with the event holder of 58.
            // 54 builds the error interceptor from 51, and 55 combines the 52 to 54 interceptors
            // into OkHttp. 56 builds Retrofit from OkHttp and Moshi, and 57 and 59 to 66 each
            // create one service from that Retrofit.
            50 -> c.networkModule.provideMoshi()
            51 -> c.networkModule.provideNetworkDependencies(
                c.moshiProvider.get() as Moshi,
                c.eventChannelHolderProvider.get() as EventChannelHolder
            )
            // The account use case comes from c.createAccountUseCase() when this branch runs, not
            // from an index of this switch, and is wrapped in a new AccountUseCase.
            52 -> c.networkModule.provideApiHostInterceptor(
                c.apiConfigProvider.get() as ApiConfig,
                AccountUseCase(c.createAccountUseCase()),
                c.toolsConfigProvider.get() as ToolsConfig
            )
            // The token comes from another c.createAccountUseCase() result, wrapped in
            // AccessTokenSupplier.
            53 -> c.networkModule.provideAccessTokenInterceptor(AccessTokenSupplier(c.createAccountUseCase()))
            54 -> c.networkModule.provideErrorInterceptor(c.networkDependenciesProvider.get() as NetworkDependencies)
            // Getting the client builds the host interceptor, then the access token interceptor,
            // then the error interceptor, if their wrappers have not already done so.
            55 -> c.networkModule.provideOkHttpClient(
                c.apiHostInterceptorProvider.get() as ApiHostInterceptor,
                c.accessTokenInterceptorProvider.get() as Interceptor,
                c.errorInterceptorProvider.get() as Interceptor
            )
            // The same Moshi from index 50 also reaches GameItemPacker at 69 and SocketClient at
            // 77.
            56 -> c.networkModule.provideRetrofit(c.okHttpClientProvider.get() as OkHttpClient, c.moshiProvider.get() as Moshi)
            57 -> c.networkModule.provideAuthApi(c.retrofitProvider.get() as Retrofit)
            58 -> EventChannelHolder()
            59 -> c.networkModule.provideCategoryApi(c.retrofitProvider.get() as Retrofit)
            60 -> c.networkModule.provideUserApi(c.retrofitProvider.get() as Retrofit)
            61 -> c.networkModule.provideUserStatsApi(c.retrofitProvider.get() as Retrofit)
            62 -> c.networkModule.provideRankApi(c.retrofitProvider.get() as Retrofit)
            63 -> c.networkModule.provideInvitationApi(c.retrofitProvider.get() as Retrofit)
            64 -> c.networkModule.provideVoucherApi(c.retrofitProvider.get() as Retrofit)
            65 -> c.networkModule.providePaymentApi(c.retrofitProvider.get() as Retrofit)
            66 -> c.networkModule.provideSummaryApi(c.retrofitProvider.get() as Retrofit)
            // ApiHolder wraps only the AuthApi of 57.
            67 -> ApiHolder(c.authApiProvider.get() as AuthApi)
            // This one MessageBus is shared by SocketClient at 77, MessageFlowObserver at 79 and
            // the preparation manager at 74.
            68 -> MessageBus()
            69 -> GameItemPacker(c.moshiProvider.get() as Moshi)
            70 -> EventBus()
            71 -> GameSession()
            // Asks for the packer first, then the starter. The starter in turn pulls in the socket
            // client of 77.
            72 -> GameMessageSender(c.gameItemPackerProvider.get() as GameItemPacker, c.socketStarterProvider.get() as SocketStarter)
            73 -> PreparationChannels(c.dispatcherProvider.get() as DispatcherProvider)
            // The widest binding: a fresh InitGame from initGame(), a new GameDataMapperImpl and
            // ten shared bindings. Building it reaches every index from 68 to 79, counting the
            // ones initGame and SocketStarter pull in.
            74 -> InternalGamePreparationManager(
                c.dispatcherProvider.get() as DispatcherProvider,
                initGame(),
                GameDataMapperImpl(),
                c.messageBusProvider.get() as MessageBus,
                c.gameSessionProvider.get() as GameSession,
                c.messageFlowObserverProvider.get() as MessageFlowObserver,
                c.gameItemPackerProvider.get() as GameItemPacker,
                c.sharedContextHolder.get() as app.context.ContextHolder,
                c.gameMessageSenderProvider.get() as GameMessageSender,
                c.socketStarterProvider.get() as SocketStarter,
                c.preparationStateForwarderProvider.get() as PreparationStateForwarder,
                c.preparationChannelsProvider.get() as PreparationChannels
            )
            // Takes only the dispatchers. The preparation manager at 74 receives this same
            // forwarder.
            75 -> PreparationStateForwarder(c.dispatcherProvider.get() as DispatcherProvider)
            76 -> QuestionTimer(c.dispatcherProvider.get() as DispatcherProvider)
            // AuthDependencies is assembled here from a fresh c.createAccountUseCase() result, the
            // UserPersistence of 14 and a new RetryCounter. That counter is passed to this
            // SocketClient only.
            77 -> SocketClient(
                c.messageBusProvider.get() as MessageBus,
                c.moshiProvider.get() as Moshi,
                AuthDependencies(c.createAccountUseCase(), c.userPersistenceProvider.get() as UserPersistence, RetryCounter())
            )
            // The account use case here is an AccountSession over c.createAccountUseCase() and the
            // AccountManager of 37, wrapped in AccountUseCase. The socket client is the one from
            // index 77.
            78 -> SocketStarter(
                c.apiConfigProvider.get() as ApiConfig,
                AccountUseCase(AccountSession(c.createAccountUseCase(), c.accountManagerProvider.get() as AccountManager)),
                c.socketClientProvider.get() as SocketClient,
                c.toolsConfigProvider.get() as ToolsConfig
            )
            // Reads the bus of 68 and decodes with the packer of 69. Several bindings receive this
            // observer: the preparation manager and each registerer.
            79 -> MessageFlowObserver(c.messageBusProvider.get() as MessageBus, c.gameItemPackerProvider.get() as GameItemPacker)
            // Shares the GameSession of 71 and the SocketStarter of 78 with the preparation
            // manager and the registerers.
            80 -> GameSessionImpl(
                c.dispatcherProvider.get() as DispatcherProvider,
                c.gameSessionProvider.get() as GameSession,
                c.socketStarterProvider.get() as SocketStarter
            )
            81 -> (c.userDatabaseProvider.get() as UserDatabase).profileDao()
            82 -> (c.userDatabaseProvider.get() as UserDatabase).statsDao()
            // A query for one in-app product whose id is REMOVE_ADS_PRODUCT_ID. A BillingClient
            // can pass it to queryProductDetailsAsync to get that product's details.
            83 -> QueryProductDetailsParams.newBuilder()
                .setProductList(listOf(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(REMOVE_ADS_PRODUCT_ID)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()))
                .build()
            // The Resources of the context held by the component.
            90 -> context.resources
            // ConsentManager gets only the context and reads no other index.
            91 -> ConsentManager(context)
            else -> throw AssertionError(index)
        }
    }

    /**
     * The game start with its event registerers: each one subscribes to one kind of game message
     * when a game starts.
     */
    private fun initGame(): InitGame {
        // Called only from branch 74. Each call creates a new set of registerers and a new
        // InitGame.
        val c = component
        // These dependencies are fetched once here so that all seven registerers get the same
        // dispatcher, event bus, session, observer, socket starter and timer.
        val dispatcher = c.dispatcherProvider.get() as DispatcherProvider
        val eventBus = c.eventbusProvider.get() as EventBus
        val session = c.gameSessionProvider.get() as GameSession
        val observer = c.messageFlowObserverProvider.get() as MessageFlowObserver
        val socket = c.socketStarterProvider.get() as SocketStarter
        val timer = c.questionTimerProvider.get() as QuestionTimer
        // ImmutableSet keeps insertion order, so iteration runs from PrepareForQuestionRegisterer
        // to QuestionCompletedRegisterer as written. QuestionRegisterer and
        // QuestionCompletedRegisterer take the socket starter before the event bus and also take
        // the timer, unlike the other five.
        val tasks = ImmutableSet.of<Invokable>(
            PrepareForQuestionRegisterer(dispatcher, eventBus, session, observer, socket),
            GameAbortedRegisterer(dispatcher, eventBus, session, observer, socket),
            QuestionRegisterer(
                dispatcher, socket, eventBus, QuestionMapperImpl(), session,
                c.userMapperProvider.get() as UserMapper,
                c.userPersistenceProvider.get() as UserPersistence,
                observer, timer
            ),
            GameFinishedRegisterer(dispatcher, eventBus, session, observer, socket),
            AnswerStatusRegisterer(dispatcher, eventBus, session, observer, socket),
            OpponentAnswerStatusRegisterer(dispatcher, eventBus, session, observer, socket),
            QuestionCompletedRegisterer(
                dispatcher, socket, eventBus, session, observer,
                c.gameMessageSenderProvider.get() as GameMessageSender, timer
            )
        )
        // InitGame gets the same GameSession as the registerers. Its AccountUseCase wraps the
        // FirebaseAnalytics of index 13.
        return InitGame(tasks, dispatcher, AccountUseCase(c.firebaseAnalyticsProvider.get()), session)
    }
}
