/*
 * Holds the application-wide object graph as one Provider field per binding index. The constructor
 * stores the five objects passed to it, points self at the new instance and then runs initialize,
 * which builds every provider from self plus that provider's own index. Callers then read
 * providers either straight from the public fields or through the static accessors. Three factory
 * methods build GetAccount and AdLoadListener objects from what the index 14, 37 and 38 providers
 * return. Nothing in this class calls get during construction, so reads only make sense once the
 * constructor has returned.
 */
package app.di;

import android.accounts.AccountManager;

import ads.AdLoadListener;
import app.account.AuthenticatorStrings;
import app.context.ContextHolder;
import app.logging.SharedLogHolder;
import co.braterix.account.usecase.GetAccount;
import co.braterix.user.persistence.user.UserPersistence;
import com.applovin.impl.adview.t_2;

import di.SingleCheck;
import display.CategoryStatusConverter;

import javax.inject.Provider;

import network.NetworkModule;

/**
 * Extends BaseComponent and so takes on its interfaces; FragmentComponent and ServiceComponent2
 * both receive an instance of this class.
 */
public final class AppComponent extends BaseComponent {

    /**
     * Reference to this same instance, set first in the constructor so that every provider builder
     * in initialize receives a non-null component.
     */
    public final AppComponent self;

    /**
     * Object passed in at construction and returned as-is by contextHolderOf; not the same thing
     * as contextHolderProvider, which is the index 1 provider.
     */
    public final ContextHolder contextHolder;

    /**
     * Second CategoryStatusConverter; it shares its type with appModule, so a caller that swaps
     * the first and fourth constructor arguments still compiles.
     */
    public final CategoryStatusConverter appModuleTwo;

    public final NetworkModule networkModule;

    /**
     * Taken from the first constructor argument, although it is declared after appModuleTwo.
     */
    public final CategoryStatusConverter appModule;

    public final SharedLogHolder authModule;

    /**
     * Rule for the provider fields: a providerAtN field holds index N; every named field holds the
     * index that ComponentProvider lists for its name (userPersistenceProvider 14,
     * accountManagerProvider 37, ...). Indices run 0 through 109.
     */
    public Provider requestConfigurationProvider;

    /**
     * Index 1 provider, handed out by contextHolderProviderOf; distinct from the contextHolder
     * object field.
     */
    public Provider contextHolderProvider;

    public Provider adSettingsProvider;

    public Provider notificationChannelProvider;

    public Provider connectivityObserverProvider;

    public Provider notificationManagerProvider;

    public Provider crashlyticsProvider;

    public Provider adApplicationServiceProvider;

    public Provider googleSignInClient;

    public Provider facebookClient;

    public Provider facebookLogin;

    public Provider firebaseMessagingProvider;

    public Provider resourceProviderProvider;

    public Provider firebaseAnalyticsProvider;

    /**
     * Index 14; both AdLoadListener factories call get on it each time they run, so each
     * AdLoadListener holds whatever this provider returns at that moment.
     */
    public Provider userPersistenceProvider;

    public Provider contentResolverProvider;

    public Provider userDatabaseProvider;

    public Provider categoryDatabaseProvider;

    public Provider dispatcherProvider;

    public Provider toolsConfigProvider;

    public Provider notificationDatabaseProvider;

    public Provider voucherDatabaseProvider;

    public Provider categoryDaoProvider;

    public Provider categoryLevelDaoProvider;

    /**
     * Index 24; unlike most fields here its name has no Provider suffix, but it holds a Provider
     * like the rest.
     */
    public Provider sharedContextHolder;

    public Provider categoryStatsDaoProvider;

    public Provider notificationDaoProvider;

    public Provider userDaoProvider;

    public Provider userStatsDaoProvider;

    public Provider voucherDaoProvider;

    public Provider friendDaoProvider;

    public Provider unsubscribeHolderProvider;

    public Provider invitationDaoProvider;

    public Provider rankDaoProvider;

    public Provider categoryMapperProvider;

    /**
     * Index 37, although it is declared between the index 34 and index 36 fields;
     * createAccountUseCase casts what it returns to AccountManager, so any other type there fails
     * at that cast.
     */
    public Provider accountManagerProvider;

    /**
     * Index 38; createAccountUseCase casts its value to AuthenticatorStrings and passes it as the
     * second GetAccount argument.
     */
    public Provider authenticatorConfigProvider;

    public Provider categoryStatisticsMapperProvider;

    public Provider categoryLevelMapperProvider;

    public Provider userMapperProvider;

    public Provider userStatisticsMapperProvider;

    public Provider voucherMapperProvider;

    public Provider rankMapperProvider;

    public Provider getGameAbortedMapperProvider;

    public Provider notificationMapperProvider;

    public Provider getGameFinishedMapperProvider;

    public Provider getQuestionCompletedMapperProvider;

    public Provider providesGameSummaryMapperProvider;

    public Provider debugPersistenceProvider;

    public Provider apiConfigProvider;

    public Provider moshiProvider;

    public Provider networkDependenciesProvider;

    public Provider apiHostInterceptorProvider;

    public Provider accessTokenInterceptorProvider;

    public Provider errorInterceptorProvider;

    public Provider okHttpClientProvider;

    public Provider retrofitProvider;

    public Provider authApiProvider;

    /**
     * Index 58, exposed through eventChannelHolderProviderOf.
     */
    public Provider eventChannelHolderProvider;

    public Provider categoryApiProvider;

    public Provider userApiProvider;

    public Provider userStatsApiProvider;

    public Provider rankApiProvider;

    public Provider invitationApiProvider;

    public Provider voucherApiProvider;

    public Provider paymentApiProvider;

    public Provider summaryApiProvider;

    public Provider apiHolderProvider;

    public Provider messageBusProvider;

    public Provider gameItemPackerProvider;

    public Provider eventbusProvider;

    public Provider gameSessionProvider;

    public Provider gameMessageSenderProvider;

    public Provider preparationChannelsProvider;

    public Provider preparationManagerProvider;

    public Provider preparationStateForwarderProvider;

    public Provider questionTimerProvider;

    public Provider socketClientProvider;

    public Provider socketStarterProvider;

    public Provider messageFlowObserverProvider;

    public Provider gameSessionImplProvider;

    public Provider facebookFriendDaoProvider;

    public Provider searchUserDaoProvider;

    public Provider purchaseFlowProvider;

    /**
     * From here the unnamed fields providerAt84 to providerAt109 are interrupted only by
     * resourcesProvider (90) and appServiceProvider (91).
     */
    public Provider providerAt84;

    public Provider providerAt85;

    public Provider providerAt86;

    public Provider providerAt87;

    public Provider providerAt88;

    public Provider providerAt89;

    /**
     * Index 90, returned by resourcesProviderOf.
     */
    public Provider resourcesProvider;

    /**
     * Index 91; initialize assigns it after providerAt92 and before resourcesProvider.
     */
    public Provider appServiceProvider;

    public Provider providerAt92;

    public Provider providerAt93;

    public Provider providerAt94;

    public Provider providerAt95;

    public Provider providerAt96;

    public Provider providerAt97;

    public Provider providerAt98;

    public Provider providerAt99;

    public Provider providerAt100;

    public Provider providerAt101;

    public Provider providerAt102;

    public Provider providerAt103;

    public Provider providerAt104;

    public Provider providerAt105;

    public Provider providerAt106;

    public Provider providerAt107;

    public Provider providerAt108;

    public Provider providerAt109;

    /**
     * Parameter order differs from field declaration order: appModule, contextHolder, authModule,
     * appModuleTwo, networkModule. All five are stored before initialize runs, and no argument is
     * checked for null here.
     */
    public AppComponent(CategoryStatusConverter appModule, ContextHolder contextHolder, SharedLogHolder authModule, CategoryStatusConverter appModuleTwo, NetworkModule networkModule) {
        // Must come before initialize: every builder receives this.self, which would still be null
        // if initialize ran first.
        this.self = this;
        this.contextHolder = contextHolder;
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.appModuleTwo = appModuleTwo;
        this.authModule = authModule;
        // Runs last so that every module field is already set when the provider builders receive
        // self.
        initialize();
    }

    /**
     * Indices 1, 4, 12, 24, 38 and 91 use SingleCheck.of around a ComponentProvider, and all others use
     * t_2.b. The order is not numeric, so take each index from the field name.
     */
    private void initialize() {
        // Each builder gets self and an index, so a builder that reads another field of the
        // component sees null for any field whose line below has not run yet.
        this.requestConfigurationProvider = t_2.b(this.self, 0);
        this.contextHolderProvider = SingleCheck.of(new ComponentProvider(this.self, 1));
        this.adSettingsProvider = t_2.b(this.self, 2);
        // Index 4 is assigned before index 3; swapping such lines changes only which field is set
        // first, never which index a field holds.
        this.connectivityObserverProvider = SingleCheck.of(new ComponentProvider(this.self, 4));
        this.notificationChannelProvider = t_2.b(this.self, 3);
        this.notificationManagerProvider = t_2.b(this.self, 5);
        this.crashlyticsProvider = t_2.b(this.self, 6);
        this.adApplicationServiceProvider = t_2.b(this.self, 7);
        this.googleSignInClient = t_2.b(this.self, 8);
        this.facebookClient = t_2.b(this.self, 9);
        this.facebookLogin = t_2.b(this.self, 10);
        this.resourceProviderProvider = SingleCheck.of(new ComponentProvider(this.self, 12));
        this.firebaseMessagingProvider = t_2.b(this.self, 11);
        this.contentResolverProvider = t_2.b(this.self, 15);
        this.userDatabaseProvider = t_2.b(this.self, 16);
        this.categoryDatabaseProvider = t_2.b(this.self, 17);
        // Index 14 comes after 15, 16 and 17 here, and 13 right after it.
        this.userPersistenceProvider = t_2.b(this.self, 14);
        this.firebaseAnalyticsProvider = t_2.b(this.self, 13);
        this.dispatcherProvider = t_2.b(this.self, 18);
        this.toolsConfigProvider = t_2.b(this.self, 19);
        // Index 24, assigned ahead of indices 20 to 23, which are set further down.
        this.sharedContextHolder = SingleCheck.of(new ComponentProvider(this.self, 24));
        this.userDaoProvider = t_2.b(this.self, 27);
        this.notificationDaoProvider = t_2.b(this.self, 26);
        this.categoryStatsDaoProvider = t_2.b(this.self, 25);
        this.friendDaoProvider = t_2.b(this.self, 30);
        this.unsubscribeHolderProvider = t_2.b(this.self, 31);
        this.voucherDaoProvider = t_2.b(this.self, 29);
        this.userStatsDaoProvider = t_2.b(this.self, 28);
        this.rankDaoProvider = t_2.b(this.self, 33);
        this.invitationDaoProvider = t_2.b(this.self, 32);
        this.categoryMapperProvider = t_2.b(this.self, 34);
        // Index 23; indices 22, 21 and 20 follow in descending order a few lines below.
        this.categoryLevelDaoProvider = t_2.b(this.self, 23);
        this.accountManagerProvider = t_2.b(this.self, 37);
        // Index 38 is set before 36 and 35, which appear next.
        this.authenticatorConfigProvider = SingleCheck.of(new ComponentProvider(this.self, 38));
        this.categoryStatisticsMapperProvider = t_2.b(this.self, 36);
        this.categoryLevelMapperProvider = t_2.b(this.self, 35);
        this.categoryDaoProvider = t_2.b(this.self, 22);
        this.userMapperProvider = t_2.b(this.self, 39);
        this.voucherDatabaseProvider = t_2.b(this.self, 21);
        this.notificationDatabaseProvider = t_2.b(this.self, 20);
        this.voucherMapperProvider = t_2.b(this.self, 41);
        this.userStatisticsMapperProvider = t_2.b(this.self, 40);
        this.rankMapperProvider = t_2.b(this.self, 42);
        this.getGameAbortedMapperProvider = t_2.b(this.self, 44);
        this.notificationMapperProvider = t_2.b(this.self, 43);
        this.getGameFinishedMapperProvider = t_2.b(this.self, 45);
        this.getQuestionCompletedMapperProvider = t_2.b(this.self, 46);
        this.providesGameSummaryMapperProvider = t_2.b(this.self, 47);
        this.debugPersistenceProvider = t_2.b(this.self, 48);
        this.apiConfigProvider = t_2.b(this.self, 49);
        this.moshiProvider = t_2.b(this.self, 50);
        this.networkDependenciesProvider = t_2.b(this.self, 51);
        this.apiHostInterceptorProvider = t_2.b(this.self, 52);
        this.accessTokenInterceptorProvider = t_2.b(this.self, 53);
        this.errorInterceptorProvider = t_2.b(this.self, 54);
        this.okHttpClientProvider = t_2.b(this.self, 55);
        this.retrofitProvider = t_2.b(this.self, 56);
        this.authApiProvider = t_2.b(this.self, 57);
        this.userApiProvider = t_2.b(this.self, 60);
        this.invitationApiProvider = t_2.b(this.self, 63);
        this.rankApiProvider = t_2.b(this.self, 62);
        this.userStatsApiProvider = t_2.b(this.self, 61);
        this.categoryApiProvider = t_2.b(this.self, 59);
        this.eventChannelHolderProvider = t_2.b(this.self, 58);
        // Indices 67 and 68 are set here, before 66; 64 and 65 only come after index 79.
        this.apiHolderProvider = t_2.b(this.self, 67);
        this.messageBusProvider = t_2.b(this.self, 68);
        this.summaryApiProvider = t_2.b(this.self, 66);
        this.eventbusProvider = t_2.b(this.self, 70);
        this.gameSessionProvider = t_2.b(this.self, 71);
        this.gameItemPackerProvider = t_2.b(this.self, 69);
        this.preparationChannelsProvider = t_2.b(this.self, 73);
        this.gameMessageSenderProvider = t_2.b(this.self, 72);
        this.preparationManagerProvider = t_2.b(this.self, 74);
        this.preparationStateForwarderProvider = t_2.b(this.self, 75);
        this.questionTimerProvider = t_2.b(this.self, 76);
        this.socketClientProvider = t_2.b(this.self, 77);
        this.socketStarterProvider = t_2.b(this.self, 78);
        this.messageFlowObserverProvider = t_2.b(this.self, 79);
        this.paymentApiProvider = t_2.b(this.self, 65);
        this.voucherApiProvider = t_2.b(this.self, 64);
        this.gameSessionImplProvider = t_2.b(this.self, 80);
        this.facebookFriendDaoProvider = t_2.b(this.self, 81);
        this.searchUserDaoProvider = t_2.b(this.self, 82);
        this.purchaseFlowProvider = t_2.b(this.self, 83);
        this.providerAt84 = t_2.b(this.self, 84);
        this.providerAt85 = t_2.b(this.self, 85);
        this.providerAt89 = t_2.b(this.self, 89);
        this.providerAt88 = t_2.b(this.self, 88);
        this.providerAt87 = t_2.b(this.self, 87);
        this.providerAt86 = t_2.b(this.self, 86);
        this.providerAt92 = t_2.b(this.self, 92);
        // Index 91 sits between 92 and 90 in this sequence.
        this.appServiceProvider = SingleCheck.of(new ComponentProvider(this.self, 91));
        this.resourcesProvider = t_2.b(this.self, 90);
        this.providerAt94 = t_2.b(this.self, 94);
        this.providerAt93 = t_2.b(this.self, 93);
        this.providerAt95 = t_2.b(this.self, 95);
        this.providerAt96 = t_2.b(this.self, 96);
        this.providerAt98 = t_2.b(this.self, 98);
        this.providerAt97 = t_2.b(this.self, 97);
        this.providerAt99 = t_2.b(this.self, 99);
        this.providerAt100 = t_2.b(this.self, 100);
        this.providerAt101 = t_2.b(this.self, 101);
        this.providerAt102 = t_2.b(this.self, 102);
        this.providerAt103 = t_2.b(this.self, 103);
        this.providerAt104 = t_2.b(this.self, 104);
        this.providerAt105 = t_2.b(this.self, 105);
        this.providerAt106 = t_2.b(this.self, 106);
        this.providerAt107 = t_2.b(this.self, 107);
        this.providerAt108 = t_2.b(this.self, 108);
        // Last assignment; after it, each provider field has been assigned once.
        this.providerAt109 = t_2.b(this.self, 109);
    }

    /**
     * Returns the constructor-supplied object, not the index 1 provider; use
     * contextHolderProviderOf for that.
     */
    public static ContextHolder contextHolderOf(AppComponent component) {
        return component.contextHolder;
    }

    /**
     * Reads the index 18 field at call time, so it reflects any later reassignment of that public
     * field.
     */
    public static Provider dispatcherProviderOf(AppComponent component) {
        return component.dispatcherProvider;
    }

    public static Provider resourcesProviderOf(AppComponent component) {
        return component.resourcesProvider;
    }

    public static Provider toolsConfigProviderOf(AppComponent component) {
        return component.toolsConfigProvider;
    }

    public static Provider eventChannelHolderProviderOf(AppComponent component) {
        return component.eventChannelHolderProvider;
    }

    public static Provider connectivityObserverProviderOf(AppComponent component) {
        return component.connectivityObserverProvider;
    }

    public static Provider resourceProviderProviderOf(AppComponent component) {
        return component.resourceProviderProvider;
    }

    /**
     * Index 1 provider, as opposed to contextHolderOf, which returns the plain object.
     */
    public static Provider contextHolderProviderOf(AppComponent component) {
        return component.contextHolderProvider;
    }

    public static Provider unsubscribeHolderProviderOf(AppComponent component) {
        return component.unsubscribeHolderProvider;
    }

    /**
     * Static counterpart of createUserPersistenceProvider: same index 14 value, but the
     * AdLoadListener gets 0 as its second argument instead of 1, and the component is passed in
     * explicitly.
     */
    public static AdLoadListener createUserPersistenceFactory(AppComponent component) {
        // get is called on every invocation; if the index 14 provider yields something other than
        // UserPersistence, the cast throws ClassCastException.
        return new AdLoadListener((UserPersistence) component.userPersistenceProvider.get(), 0);
    }

    /**
     * Builds a new GetAccount per call from the index 37 and index 38 values, in that argument
     * order; the two casts throw ClassCastException if either provider returns another type.
     */
    public final GetAccount createAccountUseCase() {
        return new GetAccount((AccountManager) accountManagerProvider.get(), (AuthenticatorStrings) authenticatorConfigProvider.get());
    }

    /**
     * Instance form of createUserPersistenceFactory, differing only in the second AdLoadListener
     * argument, 1 here.
     */
    public final AdLoadListener createUserPersistenceProvider() {
        return new AdLoadListener((UserPersistence) userPersistenceProvider.get(), 1);
    }
}
