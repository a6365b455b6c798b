/*
 * Holds the consents dialog's state and a one-shot stream of navigation events. Events pass
 * through an unbuffered Channel exposed as eventFlow, so each event reaches only one collector.
 * When the observed lifecycle is created, the terms text is built with two click listeners. These
 * listeners emit browser events for the terms and privacy URLs, and the text is stored in the
 * state.
 */
package co.braterix.presentation.main.consents

import app.action.NavigateToBrowser
import app.action.NavigationEvent
import android.text.SpannableStringBuilder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ui.ConsentsDialogState
import app.auth.ui.TermsTextFactory
import contextholder.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ConsentsDialogViewModel @Inject constructor(
    private val config: AppConfig,
    private val factory: TermsTextFactory,
    val savedStateHandle: SavedStateHandle
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * With no capacity this is a rendezvous channel: send suspends until a collector takes the
     * event.
     */
    private val events = Channel<NavigationEvent>()
    val eventFlow = events.receiveAsFlow()

    /**
     * Launching lets non-suspending callers such as click listeners send. A send still pending
     * when the view model is cleared is cancelled.
     */
    fun send(event: NavigationEvent) {
        viewModelScope.launch { events.send(event) }
    }

    val mutableState = MutableStateFlow(ConsentsDialogState(false, SpannableStringBuilder(), false))
    /**
     * Eagerly starts sharing at construction. The initial value matches mutableState's starting
     * value, so readers see the same empty state either way.
     */
    val state = mutableState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ConsentsDialogState(false, SpannableStringBuilder(), false)
    )

    /**
     * Runs for each lifecycle this observer is added to, so the text is rebuilt when a recreated
     * fragment registers it again.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val regulationsClickListener = {
            send(NavigateToBrowser(config.termsUrl))
        }
        val privacyClickListener = {
            send(NavigateToBrowser(config.privacyUrl))
        }
        val text = factory.buildTermsText(
            regulationsClickListener,
            privacyClickListener
        )
        // Only consentsText changes; the two boolean fields keep their current values.
        mutableState.update {
            it.copy(consentsText = text)
        }
    }
}
