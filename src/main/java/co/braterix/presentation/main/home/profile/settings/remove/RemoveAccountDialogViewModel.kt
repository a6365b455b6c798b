/*
 * Carries out account removal after the user confirms. It clears the token store, runs the
 * LogoutUser use case, then sends AccountRemovedEvent to the dialog through a channel. inProgress
 * is true while this work runs. An exception skips the remaining steps, including the event, and
 * goes to ViewModelExceptionHandler.
 */
package co.braterix.presentation.main.home.profile.settings.remove

import app.action.NavigationEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.authentication.domain.usecase.LogoutUser
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatchers.DispatcherProvider
import app.login.ViewModelExceptionHandler
import fragment.AccountRemovedEvent
import fragment.ResourceHolder
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import storage.TokenStore
import storage.clear

@HiltViewModel
class RemoveAccountDialogViewModel @Inject constructor(
    private val dispatcher: DispatcherProvider,
    val errorFactory: ResourceHolder,
    private val removeUserUseCase: LogoutUser,
    private val tokenStore: TokenStore,
) : ViewModel() {

    /**
     * A default Channel holds no buffer, so send suspends until a collector takes the event, and
     * each event reaches one collector once.
     */
    private val eventChannel: Channel<NavigationEvent> = Channel()
    val events: Flow<NavigationEvent> = eventChannel.receiveAsFlow()
    val inProgress = MutableStateFlow(false)
    /**
     * The same flow object as inProgress, exposed under a second name.
     */
    val inProgressState: MutableStateFlow<Boolean> = inProgress
    private val exceptionHandler = ViewModelExceptionHandler(this)

    fun onRemoveUserConfirmed() {
        viewModelScope.launch(exceptionHandler + dispatcher.io) {
            inProgress.update { true }
            // Tokens are cleared before the use case runs.
            tokenStore.dataStore.clear()
            removeUserUseCase.invoke()

            inProgress.update { false }
            send(AccountRemovedEvent)
        }
    }

    fun send(event: NavigationEvent){
        // Sending in its own coroutine lets the caller finish at once while the send waits for a
        // collector.
        viewModelScope.launch { eventChannel.send(event) }
    }
}
