/*
 * Holds the report-questions screen state and sends the chosen question reports to the summary
 * API. The state flow pairs the questions, read once from the saved-state argument, with the
 * sending flag through the state factory. report() raises sending, maps the reports to DTOs and
 * calls the API, then clears the flag and emits a confirmation message followed by NavigateBack.
 * Failures reach a coroutine exception handler that maps the exception to a message and clears
 * sending. Navigation events pass through a channel and are exposed as a flow.
 */
package co.braterix.presentation.main.game.finish.report

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.ContextHolder
import co.braterix.network.BadRequestException
import co.braterix.network.ErrorType
import co.braterix.network.UnauthorizedException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Log2
import app.action.NavigationEvent
import app.action.NavigateBack
import app.action.ShowMessage
import dispatchers.DispatcherProvider
import app.game.points.QuestionReport
import app.report.ErrorResourceHolder
import app.report.ReportQuestionsState
import app.report.ReportQuestionsStateFactory
import app.summary.api.SummaryApi
import co.braterix.R
import co.braterix.summary.domain.mapper.GameSummaryMapper
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReportQuestionViewModel constructor(
    private val dispatcher: DispatcherProvider,
    internal val errorFactory: ErrorResourceHolder,
    handle: SavedStateHandle,
    private val summaryApi: SummaryApi,
    private val summaryMapper: GameSummaryMapper,
    private val resources: ContextHolder,
    stateFactory: ReportQuestionsStateFactory,
) : ViewModel() {

    // State
    internal val sending = MutableStateFlow(false)
    /**
     * Runs once at construction, so a missing or null argument makes creating the ViewModel throw.
     */
    val state = run {
        // Reads the required "questions" navigation argument
        if (!handle.contains("questions")) {
            throw IllegalArgumentException("Required argument \"questions\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(Questions::class.java) &&
            !Serializable::class.java.isAssignableFrom(Questions::class.java)
        ) {
            throw UnsupportedOperationException(
                Questions::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val questions = handle.get<Questions>("questions")
            ?: throw IllegalArgumentException("Argument \"questions\" is marked as non-null but was passed a null value")
        // This flow emits once, so combine calls createState again only when sending changes.
        // stateIn holds an empty placeholder state until the first combination.
        flowOf(questions)
    }
        .combine(sending, stateFactory::createState)
        .stateIn(
            viewModelScope, SharingStarted.Eagerly, ReportQuestionsState(
                emptyList(), emptyList(), false,
                false,
            )
        )

    /**
     * A failed report shows the matching error text and allows sending again.
     */
    private val eventHandler = CoroutineExceptionHandler { _, exception ->
        Log2.error(exception)
        val errors = errorFactory.errorResources
        val message = when (exception) {
            is BadRequestException -> when (exception.error) {
                // Only UNABLE_TO_AUTH gets the auth message; other bad-request types fall back to
                // the unknown-error text.
                ErrorType.UNABLE_TO_AUTH -> errors.getAuthErrorMessage()
                else -> errors.getUnknownErrorMessage()
            }
            is UnauthorizedException -> errors.getAuthErrorMessage()
            is UnknownHostException -> errors.getNetworkErrorMessage()
            else -> errors.getUnknownErrorMessage()
        }
        send(ShowMessage(message))
        // The success path's reset is skipped when the request throws, so the flag must be cleared
        // here.
        sending.update { false }
    }

    // Events
    private val eventChannel = Channel<NavigationEvent>()
    val events: Flow<NavigationEvent> = eventChannel.receiveAsFlow()
    fun send(event: NavigationEvent) {
        // send does not suspend; the default channel has no buffer, so each launched coroutine
        // waits until a collector takes the event.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    // Report
    fun report(reports: List<QuestionReport>) {
        viewModelScope.launch(eventHandler) {
            // Raised before the request so the combined state shows an in-flight send.
            sending.update { true }
            summaryMapper
                .mapReportModelsToDtoList(reports)
                .let { summaryApi.reportQuestions(it) }

            // Reached only if the API call returns without throwing.
            sending.update { false }

            resources.context.getString(R.string.game_report_question_sent)
                .let { ShowMessage(it) }
                .also { send(it) }

            // Sent after the confirmation message, each through its own launched coroutine on the
            // same channel.
            send(NavigateBack)
        }
    }
}
