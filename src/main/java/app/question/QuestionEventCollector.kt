package app.question

import app.action.NavigationEvent
import app.action.ShowMessage
import app.navigation2.NavigateToAwaitQuestion
import app.navigation2.NavigateToGameResult
import app.question2.AnswerStatusState
import app.question2.OpponentStatusState
import app.question2.QuestionCompletedState
import co.braterix.game.domain.model.answer.AnswerOutcome
import co.braterix.game.domain.model.question.FullAwaitQuestionData
import co.braterix.presentation.main.game.question.QuestionFragment
import kotlinx.coroutines.flow.FlowCollector

// kind selects which of the fragment's flows this collector handles
class QuestionEventCollector constructor(val fragment2: QuestionFragment, val kind: Int) :
    FlowCollector<Any?> {
    /**
     * A null or mismatched value for kinds 0 to 2 throws at the cast. Kind 3 and any kind above 3
     * accept null, and their handlers then do nothing.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onAnswerStatusReceived(value as AnswerStatusState)
            1 -> onOpponentStatusReceived(value as OpponentStatusState)
            2 -> onQuestionCompleted(value as QuestionCompletedState)
            3 -> handleEvent(value as QuestionEvent?)
            else -> handleGameNavigation(value as NavigationEvent?)
        }
    }

    private fun onAnswerStatusReceived(state: AnswerStatusState) {
        // The initial placeholder state carries nothing to show
        if (state != AnswerStatusState(0, "", "", false, AnswerOutcome.PENDING, "", emptyList(), emptyList())) {
            // questionNumber is 1-based and markQuestion takes a zero-based slot, so question 1
            // marks slot 0.
            fragment2.binding.scoreBoard.playerScore.markQuestion(state.questionNumber - 1, state.outcome)
            // A blank player answer has no card to update, but the correct card is still marked
            // below.
            if (!state.playerAnswer.isBlank()) {
                val view = fragment2.findAnswerCard(state.playerAnswer)
                if (view != null) {
                    view.loadAvatar(view.playerAvatar, state.avatarUrl)
                    view.setOutcome(state.outcome)
                }
            }
            // This runs after the player's card, so the correct card always ends as RIGHT, even
            // when it is the one the player picked.
            fragment2.findAnswerCard(state.correctAnswer)?.setOutcome(AnswerOutcome.RIGHT)
            val soundPlayer = fragment2.soundPlayer
            if (soundPlayer.settings.isSoundEnabled()) {
                val sounds = soundPlayer.sounds
                // start() throws IllegalStateException when the player is in the wrong state.
                // Catching it lets showResults below still run.
                try {
                    if (state.isCorrect) {
                        soundPlayer.currentPlayer = sounds.correctAnswer
                        soundPlayer.currentPlayer?.setOnCompletionListener(soundPlayer)
                        soundPlayer.currentPlayer?.start()
                    } else {
                        soundPlayer.currentPlayer = sounds.wrongAnswer
                        soundPlayer.currentPlayer?.setOnCompletionListener(soundPlayer)
                        soundPlayer.currentPlayer?.start()
                    }
                } catch (e: IllegalStateException) {
                    kj.d.a.a("An exception occurred while sound started: $e")
                }
            }
            fragment2.showResults(state.playerResults, state.opponentResults)
        }
    }

    private fun onOpponentStatusReceived(state: OpponentStatusState) {
        // This skips the placeholder. Otherwise question 1 maps to slot 0, as with the player's
        // score.
        if (state != OpponentStatusState(0, AnswerOutcome.PENDING)) {
            fragment2.binding.scoreBoard.opponentScore.markQuestion(state.questionNumber - 1, state.outcome)
        }
    }

    private fun onQuestionCompleted(state: QuestionCompletedState) {
        // This skips the placeholder. A real completion reveals the opponent's pick, marks the
        // correct card and ends the question.
        if (state != QuestionCompletedState("", "", "", AnswerOutcome.PENDING)) {
            if (!state.opponentAnswer.isBlank()) {
                val view = fragment2.findAnswerCard(state.opponentAnswer)
                if (view != null) {
                    view.loadAvatar(view.opponentAvatar, state.opponentAvatarUrl)
                    view.setOutcome(state.opponentOutcome)
                }
            }
            // This is set after the opponent's card, so the correct card always finishes as RIGHT.
            fragment2.findAnswerCard(state.correctAnswer)?.setOutcome(AnswerOutcome.RIGHT)
            fragment2.finishQuestion()
        }
    }

    private fun handleEvent(event: QuestionEvent?) {
        // Only FinishQuestion acts. Null and any other event are ignored.
        if (event is FinishQuestion) {
            fragment2.finishQuestion()
        }
    }

    private fun handleGameNavigation(navigationEvent: NavigationEvent?) {
        if (navigationEvent is ShowMessage) {
            com.ibm.icu.impl.m_2.Y(
                fragment2.binding.rootView,
                navigationEvent.info
            )
        } else if (navigationEvent is NavigateToGameResult) {
            navigateToResult(navigationEvent.gameId)
        } else if (navigationEvent is NavigateToAwaitQuestion) {
            navigateToWaitOpponentToCompleteTheQuestion(
                navigationEvent.data
            )
        }
    }

    private fun navigateToResult(gameId: String) {
        val action = ActionQuestionToGameFinished(gameId)
        fragment2.navigation.navigate(action)
    }

    private fun navigateToWaitOpponentToCompleteTheQuestion(data: FullAwaitQuestionData) {
        // Any open dialog is dismissed before leaving the screen. When dialog is null, the dismiss
        // call is skipped.
        fragment2.dialog.dialog?.dismiss()
        val action = ActionQuestionToAwaitQuestion(data)
        fragment2.navigation.navigate(action)
    }
}
