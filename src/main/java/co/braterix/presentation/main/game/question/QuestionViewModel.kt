/*
 * Turns one game question into screen state and sends the player's chosen answer. Four flows
 * (timer ticks, the player's answer status, the opponent's answer status and question completion)
 * each pass through StateMapper with the shared QuestionArgsHolder and become StateFlows. These
 * flows start eagerly in viewModelScope and end when the view model is cleared. buildViewState
 * reads the static question data from the same holder, and answerQuestion uses it to map a tapped
 * index to an answer id. After an answer, a one-shot navigation event goes out through eventFlow.
 */
package co.braterix.presentation.main.game.question

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.game.domain.clock.QuestionTimer
import co.braterix.game.domain.model.answer.AnswerOutcome
import co.braterix.game.domain.model.question.FullQuestionData
import co.braterix.game.network.dto.answer.AnswerDto
import co.braterix.game.vocabulary.GameType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.answer.flow.AnswerFlowFactory
import app.game.events.ObserveQuestionCompleted
import co.braterix.game.domain.model.answer.FullAnswerStatus
import co.braterix.game.domain.model.answer.FullOpponentAnswerStatus
import dispatchers.DispatcherProvider
import app.question.AnswerSubmitAction
import app.action.NavigationEvent
import app.question.ProgressState
import app.question.QuestionArgsHolder
import app.question.StateMapper
import app.question2.OpponentStatusState
import app.question2.QuestionAnswersState
import app.question2.QuestionCompletedState
import app.question2.QuestionState
import app.question2.AnswerStatusState
import app.game2.QuestionGameState
import game.GameSession
import app.game3.GameMessageSender
import logging.Log2

class QuestionViewModel(
    answerFlowFactory: AnswerFlowFactory<FullAnswerStatus>,
    opponentFlowFactory: AnswerFlowFactory<FullOpponentAnswerStatus>,
    questionCompleted: ObserveQuestionCompleted,
    questionTimer: QuestionTimer,
    dispatcher: DispatcherProvider,
    private val gameSession: GameSession,
    private val sender: GameMessageSender,
    private val stateFactory: QuestionArgsHolder
) : ViewModel() {

    /**
     * Timer ticks are collected on the io dispatcher. The view sees
     * ProgressState(0) until the first tick arrives.
     */
    val questionState = StateMapper<ProgressState>(
        questionTimer.channel.receiveAsFlow()
            .flowOn(dispatcher.io),
        stateFactory,
        0
    )
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ProgressState(0)
        )

    /**
     * Starts from a PENDING outcome with empty strings and maps, so the view can render before the
     * first answer status arrives.
     */
    val answerState = StateMapper<AnswerStatusState>(
        answerFlowFactory.createFlow(),
        stateFactory,
        1
    )
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            AnswerStatusState(0, "", "", false, AnswerOutcome.PENDING, "", emptyMap(), emptyMap())
        )

    /**
     * Despite its name, this holds the opponent's answer status, taken from the opponent answer
     * flow and starting as PENDING.
     */
    val timerState = StateMapper<OpponentStatusState>(
        opponentFlowFactory.createFlow(),
        stateFactory,
        2
    )
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            OpponentStatusState(0, AnswerOutcome.PENDING)
        )

    /**
     * Emits question-completion results; until the first one arrives the outcome stays PENDING
     * with blank texts.
     */
    val scoreState = StateMapper<QuestionCompletedState>(
        questionCompleted.flow,
        stateFactory,
        3
    )
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            QuestionCompletedState("", "", "", AnswerOutcome.PENDING)
        )

    /**
     * The index is a position in answerIds, so 0 to 3 for the four options built in
     * buildViewState; any other index throws before anything is sent.
     */
    fun answerQuestion(index: Int) {
        val answerId = buildViewState().answersState.answerIds[index]
        // Both session checks only log, and in that case no AnswerDto is sent, but
        // AnswerSubmitAction is still emitted below.
        if (gameSession.question == null) {
            Log2.error("GameData is not initialized when answering a question.")
        } else if (gameSession.state !is QuestionGameState) {
            Log2.error("There is currently no question to answer.")
        } else {
            val session = gameSession
            val gameData = session.question
            if (gameData != null) {
                val currentState = session.state
                if (currentState is QuestionGameState) {
                    // Stores the chosen answer id on the session's question state before the DTO
                    // goes out.
                    currentState.questionData.questionState.label = answerId
                }
                val questionGameState = session.state as QuestionGameState
                val messageToSend = AnswerDto(
                    gameId = gameData.gameId,
                    questionId = questionGameState.questionData.question.id,
                    answerId = answerId
                )
                // The DTO pairs the session's game id with the current question id, so the send
                // follows the checks above that both exist.
                sender.send(messageToSend)
            }
        }
        // Runs on every call, whether or not the message was sent. Channel() is a rendezvous
        // channel, so send suspends until eventFlow is collected, and this coroutine keeps waiting
        // until then or until the scope is cancelled.
        viewModelScope.launch {
            events.send(AnswerSubmitAction)
        }
    }

    /**
     * receiveAsFlow hands each event to only one collector, so a navigation event is consumed once
     * and not replayed.
     */
    private val events = Channel<NavigationEvent>()
    val eventFlow = events.receiveAsFlow()

    /**
     * Rebuilt from the holder on each call, so it reflects the holder's current questionData.
     */
    fun buildViewState(): QuestionState {
        val fullQuestionData: FullQuestionData = stateFactory.questionData
        // will be true if question is a text question
        val isLinearQuestion = fullQuestionData.question.img.isNullOrBlank()
        // True when exactly one question remains after this one: with questionCount 5 and
        // questionNumber 4, 5 − 4 = 1 gives true, and questionNumber 5 gives false.
        val isLastQuestion = fullQuestionData.questionCount - fullQuestionData.question.questionNumber == 1
        val imageUrl = fullQuestionData.question.img ?: ""
        val imageSource = fullQuestionData.question.source ?: ""
        val isJournal = !fullQuestionData.question.source.isNullOrBlank()
        val questionText = fullQuestionData.question.text.trim()
        // This is the total question count, not the current question's number.
        val questionNumber = fullQuestionData.questionCount
        val answerOptions = stateFactory.questionData.question.answerOptions
        // Reads indexes 0 to 3 directly, so a question with fewer than four options throws here.
        val viewModelAnswers = QuestionAnswersState(
            answerOptions[0].text.trim(),
            answerOptions[0].id,
            answerOptions[1].text.trim(),
            answerOptions[1].id,
            answerOptions[2].text.trim(),
            answerOptions[2].id,
            answerOptions[3].text.trim(),
            answerOptions[3].id,
            answerOptions.map { it.id }
        )
        val challengerName = fullQuestionData.user.name
        val challengerAvatar = fullQuestionData.user.thumbnailUrl
        val challengerScore = fullQuestionData.userScore
        val opponentScore = fullQuestionData.opponentScore
        // Solo games may have no opponent, so name and avatar fall back to empty strings, and
        // opponentInfoVisible hides them unless the game type is DUO.
        val opponentName = fullQuestionData.opponent?.name ?: ""
        val opponentAvatar = fullQuestionData.opponent?.thumbnailUrl ?: ""
        // will only be true in duo games
        val isDuoGame  = fullQuestionData.gameType == GameType.DUO
        return QuestionState(
            isQuestionLinear = isLinearQuestion,
            isBeforeLastQuestion = isLastQuestion,
            questionText = questionText,
            questionCount = questionNumber,
            image = imageUrl,
            imageSource = imageSource,
            imageSourceVisible = isJournal,
            answersState = viewModelAnswers,
            challengerName = challengerName,
            challengerAvatar = challengerAvatar,
            challengerScore = challengerScore,
            opponentScore = opponentScore,
            opponentName = opponentName,
            opponentAvatar = opponentAvatar,
            opponentInfoVisible = isDuoGame
        )
    }
}
