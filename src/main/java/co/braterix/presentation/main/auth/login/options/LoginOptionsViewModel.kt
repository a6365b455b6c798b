/*
 * Drives a login options screen: it checks connectivity before starting a login choice, runs the
 * Facebook and Google login use cases behind a loading flag, and emits navigation and message
 * events for the screen to collect. Lifecycle callbacks start the background work. onCreate
 * watches whether an account exists and navigates home when one does. onStart resubscribes to
 * connectivity and stores the latest status, which login reads. Failures in either login coroutine
 * go to an exception handler for that option, which maps the exception to a message and clears the
 * loading flag.
 */
package co.braterix.presentation.main.auth.login.options

import app.action.NavigationEvent
import app.action.ShowMessage
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.R
import co.braterix.account.usecase.AccountUseCase
import co.braterix.authentication.domain.usecase.LoginViaFacebook
import co.braterix.authentication.domain.usecase.LoginViaGoogle
import co.braterix.base.android.connectivity.ConnectivityObserver
import co.braterix.base.android.connectivity.Status
import co.braterix.network.BadRequestException
import contextholder.AppConfig
import contextholder.ToolsConfig
import dispatchers.DispatcherProvider
import errors.ErrorMessages
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Log2
import navigation2.ContextHolder
import navigation2.LoginResourceHolder
import navigation2.NavigateToHome
import navigation2.NavigateToRegulations

internal class LoginOptionsViewModel(
    private val configuration: ToolsConfig,
    private val dispatcher: DispatcherProvider,
    private val errorFactory: LoginResourceHolder,
    private val errorResources: ErrorMessages,
    private val accountUseCase: AccountUseCase,
    private val authUseCase: LoginViaFacebook,
    private val googleAuthUseCase: LoginViaGoogle,
    private val network: ConnectivityObserver,
    @JvmField val config: AppConfig,
    private val resources: ContextHolder,
) : ViewModel(),
    DefaultLifecycleObserver {
    /**
     * A rendezvous channel exposed with receiveAsFlow, so each event reaches a single collector,
     * and send suspends until a collector takes it.
     */
    private val eventChannel = Channel<NavigationEvent>()
    val eventFlow: Flow<NavigationEvent> = eventChannel.receiveAsFlow()
    private val loadingState = MutableStateFlow(false)
    @JvmField val loading: StateFlow<Boolean> = loadingState

    /**
     * Run when the logo is clicked. The release build does nothing there; the binding calls it
     * through the click on logoContainer.
     */
    @JvmField val logoListener: () -> Unit = {}

    // Failed logins are reported through these handlers, each bound to its login option.
    private val facebookLoginErrorHandler =
        CoroutineExceptionHandler { _, throwable ->
            handleLoginError(throwable = throwable, loginOption = LoginOption.FACEBOOK)
        }
    private val googleLoginErrorHandler =
        CoroutineExceptionHandler { _, throwable ->
            handleLoginError(throwable = throwable, loginOption = LoginOption.GOOGLE)
        }
    /**
     * Starts as UNAVAILABLE, so login shows the network message until the observer emits
     * AVAILABLE.
     */
    private val networkStatus = MutableStateFlow(Status.UNAVAILABLE)
    private var networkJob: Job? = null

    fun login(loginOption: LoginOption) {
        when (networkStatus.value) {
            Status.AVAILABLE -> {
                send(
                    NavigateToRegulations(
                        option = loginOption,
                    ),
                )
            }

            // LOSING and LOST count as offline too.
            else -> {
                send(
                    ShowMessage(
                        message = errorResources.getNetworkErrorMessage(),
                    ),
                )
            }
        }
    }

    fun send(event: NavigationEvent) {
        // Channel.send suspends, so each event is sent from its own coroutine and callers stay
        // non-blocking.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Collected in viewModelScope, so the subscription lasts until the ViewModel is cleared,
        // not just until the owner is destroyed.
        accountUseCase
            .observeHasAccount()
            .onEach(::onAccountChecked)
            .launchIn(viewModelScope)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Cancelling the previous collection keeps repeated onStart calls from stacking several
        // connectivity collectors.
        networkJob?.cancel()
        networkJob = network
            .observe()
            .onEach(::updateNetworkStatus)
            .launchIn(viewModelScope)
    }

    private fun onAccountChecked(hasAccount: Boolean) {
        when (hasAccount) {
            true -> send(NavigateToHome.INSTANCE)
            else -> Unit
        }
    }

    private fun updateNetworkStatus(status: Status) {
        networkStatus.update { status }
    }

    fun loginViaFacebook() {
        // If invoke throws, the lines after it are skipped, and the handler reports the error and
        // clears the loading flag instead.
        viewModelScope.launch(facebookLoginErrorHandler) {
            loadingState.update { true }
            // Suspends until the use case finishes, so the success message is sent only after a
            // completed login.
            authUseCase.invoke()
            loadingState.update { false }
            send(
                ShowMessage(
                    message = resources.context.getString(R.string.login_form_success),
                ),
            )
        }
    }

    fun loginViaGoogleAuth(
        email: String,
        accessToken: String,
    ) {
        viewModelScope.launch(googleLoginErrorHandler) {
            loadingState.update { true }
            // The accessToken argument is passed as the use case's idToken.
            googleAuthUseCase.invoke(
                email = email,
                idToken = accessToken,
            )
            loadingState.update { false }

            send(
                ShowMessage(
                    message = resources.context.getString(R.string.login_form_success),
                ),
            )
        }
    }

    private fun handleLoginError(
        throwable: Throwable,
        loginOption: LoginOption,
    ) {
        // Every failure is logged before it is mapped to a user message.
        Log2.error(throwable)
        val errorMessage =
            when (throwable) {
                is BadRequestException ->
                    when (loginOption) {
                        LoginOption.FACEBOOK ->
                            errorFactory.resources.context.getString(R.string.login_fb_error)

                        LoginOption.GOOGLE ->
                            errorFactory.resources.context.getString(R.string.login_google_error)
                    }

                is UnknownHostException -> errorFactory.errorResources.getNetworkErrorMessage()
                else -> errorFactory.errorResources.getUnknownErrorMessage()
            }
        send(
            ShowMessage(
                message = errorMessage,
            ),
        )
        // Runs after the message is queued, because a failed coroutine never reaches the success
        // path's own reset.
        loadingState.update { false }
    }
}
