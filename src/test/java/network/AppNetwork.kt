package network

import android.accounts.AccountManager
import android.os.Looper
import app.account.AuthenticatorStrings
import app.api.ApiHolder
import app.events2.EventChannelHolder
import app.prefs.UserPrefsStore.userPrefs
import app.rating2.AppRatingPrefsStore.appRatingPrefs
import co.braterix.account.usecase.AccountUseCase
import co.braterix.account.usecase.GetAccount
import co.braterix.authentication.domain.AccessTokenSupplier
import co.braterix.authentication.domain.usecase.CreateAndDownloadProfile
import co.braterix.authentication.domain.usecase.LoginViaEmail
import co.braterix.debug.domain.usecase.SaveDebugUrls
import co.braterix.debug.persistence.DebugPersistence
import co.braterix.push.domain.usecase.GetFirebaseToken
import co.braterix.user.domain.mapper.UserMapperImpl
import co.braterix.user.domain.usecase.profile.DownloadMyProfile
import co.braterix.user.persistence.user.UserPersistence
import com.google.firebase.messaging.FirebaseMessaging
import contextholder.ApiConfig
import contextholder.ToolsConfig
import debug.DebugPrefsStore.debugPrefs
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.SettingsPrefsHolder.settingsPrefs
import stubs.server.StubServer
import urls.ServerUrls

/**
 * The app's network layer as the DI builds it from [NetworkModule], pointed at the stand-in server
 * through the Debug URLs setting.
 */
class AppNetwork(val server: StubServer) {
    val context = RuntimeEnvironment.getApplication()
    val apiConfig = DebugPersistence(context.debugPrefs).let { debug ->
        runBlocking { SaveDebugUrls(debug)(ServerUrls(server.apiUrl, server.websocketUrl)) }
        ApiConfig(debug)
    }
    val getAccount = GetAccount(AccountManager.get(context), AuthenticatorStrings(context))
    /** The app's own stores (as the DI builds them), so the app finds the signed-in user's profile. */
    val userPersistence = UserPersistence(context.appRatingPrefs, context.settingsPrefs, context.userPrefs)
    val module = NetworkModule()
    val moshi = module.provideMoshi()
    val retrofit = module.provideRetrofit(module.provideOkHttpClient(
        module.provideApiHostInterceptor(apiConfig, AccountUseCase(getAccount), ToolsConfig()),
        module.provideAccessTokenInterceptor(AccessTokenSupplier(getAccount)),
        module.provideErrorInterceptor(module.provideNetworkDependencies(moshi, EventChannelHolder()))
    ), moshi)

    /** The login screen's use case: the token goes to the AccountManager, the profile to UserPersistence. */
    suspend fun login(email: String, password: String) = LoginViaEmail(
        CreateAndDownloadProfile(AccountManager.get(context), AuthenticatorStrings(context), DispatcherProvider(),
            DownloadMyProfile(module.provideUserApi(retrofit), UserMapperImpl(), userPersistence)),
        GetFirebaseToken(FirebaseMessaging.getInstance()), ApiHolder(module.provideAuthApi(retrofit))
    ).invoke(email, password)
}

/** Runs block on the io threads while the test (main) thread runs the main looper, as a device would. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> onIo(block: suspend CoroutineScope.() -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async(block = block)
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return result.getCompleted()
}
