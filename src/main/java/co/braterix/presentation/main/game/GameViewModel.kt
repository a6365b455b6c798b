/*
 * Turns game-domain streams into one-shot navigation events for the game screen. The ViewModel
 * must be registered as a lifecycle observer, because all four subscriptions start in onCreate.
 * Await-question data, question data, game-finished and game-aborted events are each mapped to a
 * NavigationEvent. That event is pushed through send into a private Channel, which the UI reads
 * through eventFlow. The finished and aborted paths both reset finishGame.unsubscribe before they
 * queue their event.
 */
package co.braterix.presentation.main.game

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.R
import co.braterix.game.domain.model.question.FullAwaitQuestionData
import co.braterix.game.domain.model.question.FullQuestionData
import co.braterix.game.vocabulary.GameType
import app.game.events.GameAborted
import app.game.events.GameFinished
import app.navigation2.NavigateToAwaitQuestion
import app.navigation2.NavigateToGameResult
import app.navigation2.NavigateToQuestion
import app.context.ContextHolder
import app.game.events.ObserveGameAborted
import app.game.events.ObserveGameFinished
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Log2
import app.action.NavigationEvent
import app.action.ShowMessage
import app.answer.flow.AnswerFlowFactory
import app.answer.flow.UnsubscribeHolder

class GameViewModel(
    val finishGame: UnsubscribeHolder,
    private val gameAborted: ObserveGameAborted,
    private val gameFinished: ObserveGameFinished,
    private val prepareForQuestion: AnswerFlowFactory<FullAwaitQuestionData>,
    private val question: AnswerFlowFactory<FullQuestionData>,
    private val resources: ContextHolder,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * The Channel is created with default capacity, so it is a rendezvous channel. receiveAsFlow
     * hands each event to only one collector, once, and events wait in suspended senders until a
     * collector reads them.
     */
    private val events = Channel<NavigationEvent>()
    val eventFlow = events.receiveAsFlow()

    /**
     * events.send suspends until a collector receives the event, so each send runs in its own
     * viewModelScope coroutine. This lets non-suspending callers queue an event without blocking.
     */
    fun send(event: NavigationEvent) {
        viewModelScope.launch {
            events.send(event)
        }
    }

    /**
     * The subscriptions run in viewModelScope, not in the owner's lifecycle scope, so they keep
     * running until the ViewModel is cleared.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        prepareForQuestion.createFlow()
            .onEach { data ->
                Log2.log("Game: await for question $data.")
                send(NavigateToAwaitQuestion(data))
            }
            .launchIn(viewModelScope)

        question.createFlow()
            .onEach { data ->
                Log2.log("Game: question received $data.")
                send(NavigateToQuestion(data))
            }
            .launchIn(viewModelScope)

        gameFinished.flow
            .onEach { data ->
                Log2.log("Game: finished $data.")

                // The reset runs before the result navigation is queued, and the aborted path does
                // the same.
                finishGame.unsubscribe.reset()

                send(NavigateToGameResult(data.gameId))
            }
            .launchIn(viewModelScope)

        gameAborted.flow
            .onEach { data ->
                Log2.log("Game: aborted $data.")

                finishGame.unsubscribe.reset()

                // The message depends on the game type: a DUO game shows the
                // error-or-opponent-left text, and any other type falls back to the common error
                // text.
                val message = if (data.gameType == GameType.DUO) {
                    resources.context.getString(R.string.game_error_or_opponent_left)
                } else {
                    resources.context.getString(R.string.game_error_common)
                }
                send(ShowMessage(message))
            }
            .launchIn(viewModelScope)
    }
}
