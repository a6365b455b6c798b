/*
 * Drives a registration form: the raw form lives in uiState, every change passes through the
 * interceptor into state, and registerUser reads state to build the registration request. One-off
 * events such as loading, messages and navigation go through a channel exposed as eventFlow.
 * onCreate runs when this object observes a lifecycle, and it fills in the agreement text, whose
 * two links send browser events for the terms and privacy URLs.
 */
package co.braterix.presentation.main.auth.registration

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.R
import co.braterix.authentication.network.registration.RegistrationRequest
import app.action.NavigateToBrowser
import app.action.NavigationEvent
import app.action.ProcessLoading
import app.action.ShowMessage
import app.auth.ui.TermsTextFactory
import app.login.ViewModelExceptionHandler
import app.social.NetworkConfig
import contextholder.AppConfig
import dispatchers.DispatcherProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import registration.NavigateToLogin
import registration.RegistrationDependencies
import registration.RegistrationFormInterceptor
import registration.RegistrationFormState
import registration.RegistrationResources

class RegistrationFormViewModel(
	val config: AppConfig,
	private val consentsFactory: TermsTextFactory,
	private val dispatcher: DispatcherProvider,
	val errorFactory: RegistrationDependencies,
	interceptor: RegistrationFormInterceptor,
	private val registrationUseCase: NetworkConfig,
	private val resources: RegistrationResources,
) : ViewModel(), DefaultLifecycleObserver {

	private val eventChannel = Channel<NavigationEvent>()
	/**
	 * receiveAsFlow hands each event to only one collector, so events are consumed once rather
	 * than replayed.
	 */
	val eventFlow = eventChannel.receiveAsFlow()

	/**
	 * Raw, unintercepted form; its initial value matches the one given to stateIn below, so both
	 * flows start out identical.
	 */
	val uiState = MutableStateFlow(RegistrationFormState("", "", "", "", false, false, false))

	// The form as seen by the UI, after the interceptor has processed the raw state.
	val state: StateFlow<RegistrationFormState> = uiState
		.map { interceptor.intercept(it) }
		.stateIn(viewModelScope, SharingStarted.Eagerly, RegistrationFormState("", "", "", "", false, false, false))

	private val exceptionHandler = ViewModelExceptionHandler(this)

	fun resetState(): Unit = uiState.update { it.copy(progressVisible = false) }
	fun registerUser() {
		send(ProcessLoading)
		// If the register call throws, the coroutine ends there, so neither resetState nor the
		// success events run.
		viewModelScope.launch(exceptionHandler + dispatcher.io) {
			uiState.update { it.copy(progressVisible = true) }
			// Reads the intercepted state rather than uiState, so the request carries the values
			// after the interceptor has processed them.
			val form = state.value
			registrationUseCase.network.api.register(
				RegistrationRequest(
					form.email,
					form.username,
					form.password,
					form.isUserAgreementAccepted,
					"android",
					"pl",
				),
			)
			// Progress is hidden before the success message and navigation are sent.
			resetState()
			send(ShowMessage(resources.context.getString(R.string.registration_form_success_message)))
			// The submitted email travels with the navigation event to the login screen.
			send(NavigateToLogin(form.email))
		}
	}

	fun send(event: NavigationEvent) {
		// Sending may suspend until a collector takes the event, so each send gets its own
		// coroutine instead of blocking the caller.
		viewModelScope.launch { eventChannel.send(event) }
	}

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
		val consents = consentsFactory.buildTermsText(
			{ send(NavigateToBrowser(config.termsUrl)) },
			{ send(NavigateToBrowser(config.privacyUrl)) },
		)
		// copy replaces only the agreement text and keeps any input already in the form.
		uiState.update { it.copy(userAgreementText = consents) }
	}
}
