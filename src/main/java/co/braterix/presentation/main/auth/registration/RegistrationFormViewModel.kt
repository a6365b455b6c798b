package co.braterix.presentation.main.auth.registration

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.R
import co.braterix.authentication.network.registration.RegistrationRequest
import contextholder.AppConfig
import consents.ConsentsFactory
import dispatchers.DispatcherProvider
import app.flow.y_2
import events.LoadingEvent
import events.OpenUrlEvent
import events.ShowMessageEvent
import events.ViewEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import registeruser.RegisterUserUseCase
import registration.RegistrationCompletedEvent
import registration.RegistrationErrorFactory
import registration.RegistrationFormInterceptor
import registration.RegistrationFormState
import registration.RegistrationResources

class RegistrationFormViewModel(
	val config: AppConfig,
	private val consentsFactory: ConsentsFactory,
	private val dispatcher: DispatcherProvider,
	private val errorFactory: RegistrationErrorFactory,
	interceptor: RegistrationFormInterceptor,
	private val registrationUseCase: RegisterUserUseCase,
	private val resources: RegistrationResources,
) : ViewModel(), DefaultLifecycleObserver {

	/**
	 * Each event is received by a single collector, and with the default rendezvous capacity a
	 * send waits until that collector takes it.
	 */
	private val eventChannel = Channel<ViewEvent>()
	val eventFlow = eventChannel.receiveAsFlow()

	private val uiState = MutableStateFlow(RegistrationFormState("", "", "", "", false, false, false))

	// The form as seen by the UI, after the interceptor has processed the raw state.
	val stateFlow: StateFlow<RegistrationFormState> = uiState
		.map { interceptor.intercept(it) }
		.stateIn(viewModelScope, y_2.a(), RegistrationFormState("", "", "", "", false, false, false))

	/**
	 * Any failure during registration becomes a message, and the processing flag is cleared so the
	 * form can be submitted again.
	 */
	private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
		send(ShowMessageEvent(errorFactory.create(throwable).message))
		resetState()
	}

	fun resetState(): Unit = uiState.update { it.copy(isRegistrationProcessing = false) }
	fun registerUser() {
		send(LoadingEvent)
		viewModelScope.launch(exceptionHandler + dispatcher.io) {
			uiState.update { it.copy(isRegistrationProcessing = true) }
			// Reads the intercepted state rather than the raw one, so the request carries the form
			// as the UI shows it.
			val form = stateFlow.value
			registrationUseCase.repository.api.register(
				RegistrationRequest(
					form.email,
					form.username,
					form.password,
					form.regulationsAccepted,
					"android",
					"pl",
				),
			)
			// The flag is cleared before the success events, so the form is idle when the
			// completion event arrives.
			resetState()
			send(ShowMessageEvent(resources.context.getString(R.string.registration_form_success_message)))
			send(RegistrationCompletedEvent(form.email))
		}
	}

	/**
	 * Each send runs in its own coroutine so callers, including the exception handler, never
	 * suspend waiting for a collector.
	 */
	private fun send(event: ViewEvent) {
		viewModelScope.launch { eventChannel.send(event) }
	}

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
		val consents = consentsFactory.create(
			{ send(OpenUrlEvent("https://trivia.example/terms/")) },
			{ send(OpenUrlEvent("https://trivia.example/privacy/")) },
		)
		// The consent callbacks open their pages through the same event channel as the other view
		// events.
		uiState.update { it.copy(consents = consents) }
	}
}
