/*
 * Holds the login form state and runs the email login. Edits go into mutableFormState, and
 * formState republishes each value after passing it through the interceptor. Login reads its
 * credentials from that published state. Navigation and message events travel through a channel to
 * a single collector. The onCreate callback, which the fragment delivers by registering this as an
 * observer, seeds the email from the saved-state arguments.
 */
package co.braterix.presentation.main.auth.login.form

import app.action.FormSubmitted
import app.action.NavigationEvent
import app.action.ShowMessage
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.R
import co.braterix.authentication.domain.usecase.LoginViaEmail
import dispatchers.DispatcherProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.login.LoginContextHolder
import app.login.LoginDependencies
import app.login.LoginFormFragmentArgs
import login.LoginFormInterceptor
import app.login.LoginFormState
import login.LoginSucceeded
import app.login.ViewModelExceptionHandler

class LoginFormViewModel(
    private val dispatcher: DispatcherProvider,
    val errorFactory: LoginDependencies,
    private val handle: SavedStateHandle,
    interceptor: LoginFormInterceptor,
    private val loginUseCase: LoginViaEmail,
    private val resources: LoginContextHolder
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * A default Channel has no buffer, so each send suspends until the collector takes it. With
     * receiveAsFlow, each event reaches only one collector.
     */
    private val eventChannel = Channel<NavigationEvent>()
    val events = eventChannel.receiveAsFlow()
    val mutableFormState = MutableStateFlow(LoginFormState("", "", false, false))
    /**
     * Eager start keeps the value current even without subscribers, because login reads it
     * directly.
     */
    val formState =
        mutableFormState.map { interceptor.intercept(it) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = LoginFormState("", "", false, false)
            )

    /**
     * Added to the login coroutine's context alongside the IO dispatcher.
     */
    private val lifecycleObserver = ViewModelExceptionHandler(this)

    /**
     * Only hides the progress indicator; the entered fields stay.
     */
    fun resetState() {
        mutableFormState.update {
            it.copy(progressVisible = false)
        }
    }

    fun setEmail(input: CharSequence) {
        mutableFormState.update { it.copy(email = input.toString()) }
    }

    /**
     * FormSubmitted goes out first, then the progress flag is set. The success message and
     * LoginSucceeded follow only if the use case returns without throwing.
     */
    fun login() {
        sendEvent(FormSubmitted)
        viewModelScope.launch(lifecycleObserver + dispatcher.io) {
            mutableFormState.update {
                it.copy(progressVisible = true)
            }
            // Credentials come from the intercepted state, not the raw edits.
            val email = formState.value.email
            val password = formState.value.password
            loginUseCase.invoke(email = email, password = password)
            resetState()
            sendEvent(ShowMessage(resources.context.getString(R.string.login_form_success)))
            sendEvent(LoginSucceeded)
        }
    }

    /**
     * Each event gets its own coroutine, so callers never suspend even though a send waits for the
     * collector.
     */
    fun sendEvent(action: NavigationEvent) {
        viewModelScope.launch {
            eventChannel.send(action)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Read the "email" navigation argument; it defaults to empty when absent.
        val email: String
        // A key that is present but holds null is rejected instead of being treated as empty.
        if (handle.contains("email")) {
            email = handle.get<String>("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        } else {
            email = ""
        }
        setEmail(input = LoginFormFragmentArgs(email).email)
    }
}
