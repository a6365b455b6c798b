/*
 * Turns values from the question fragment's flows into screen updates. The user's answer result
 * marks the first score grid and the answer cards, plays a sound and refreshes the scores. The
 * opponent's result marks the second grid. A completed question reveals the opponent's pick and
 * locks the cards. Navigation events show a snackbar or move to the result or await screens. Each
 * instance serves one flow picked by kind and casts every value to that flow's type, so feeding it
 * another flow's values throws ClassCastException.
 */
package app.question

import app.action.NavigationEvent
import app.action.ShowMessage
import logging.Log2
import ui.showSnackbar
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
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0 to 3 map to fixed handlers. Any other value, negatives included, goes to
            // game navigation.
            0 -> onAnswerStatusReceived(value as AnswerStatusState)
            1 -> onOpponentStatusReceived(value as OpponentStatusState)
            2 -> onQuestionCompleted(value as QuestionCompletedState)
            3 -> handleEvent(value as NavigationEvent?)
            else -> handleGameNavigation(value as NavigationEvent?)
        }
    }

    private fun onAnswerStatusReceived(state: AnswerStatusState) {
        // The initial placeholder state carries nothing to show
        if (state != AnswerStatusState(0, "", "", false, AnswerOutcome.PENDING, "", emptyMap(), emptyMap())) {
            // questionNumber is one-based and grid slots are zero-based, so question 1 marks slot
            // 0.
            fragment2.binding.gridSection.firstScore.setAnswerAt(state.questionNumber - 1, state.answerOutcome)
            // With a blank userAnswerId no card gets the user's avatar or outcome, but the correct
            // card is still marked RIGHT below.
            if (!state.userAnswerId.isBlank()) {
                val view = fragment2.findAnswerCardView(state.userAnswerId)
                if (view != null) {
                    view.loadCircleAvatar(view.startAvatar, state.challengerAvatarUrl)
                    view.applyOutcome(state.answerOutcome)
                }
            }
            // This runs after the user's card is styled, so when both ids match, that card ends up
            // showing RIGHT.
            fragment2.findAnswerCardView(state.correctAnswerId)?.applyOutcome(AnswerOutcome.RIGHT)
            val soundPlayer = fragment2.soundPlayer
            if (soundPlayer.settings.isSoundsEnabled()) {
                val sounds = soundPlayer.sounds
                // soundPlayer itself is registered as the completion listener on each play. An
                // IllegalStateException from starting is only logged, and the scores below still
                // update.
                try {
                    if (state.isAnswerCorrect) {
                        soundPlayer.player = sounds.correctAnswerSound
                        soundPlayer.player?.setOnCompletionListener(soundPlayer)
                        soundPlayer.player?.start()
                    } else {
                        soundPlayer.player = sounds.wrongAnswerSound
                        soundPlayer.player?.setOnCompletionListener(soundPlayer)
                        soundPlayer.player?.start()
                    }
                } catch (e: IllegalStateException) {
                    Log2.i("An exception occurred while sound started: $e")
                }
            }
            fragment2.updateAnswerOutcomes(state.challengerScore, state.opponentScore)
        }
    }

    private fun onOpponentStatusReceived(state: OpponentStatusState) {
        // The all-default state is skipped. Otherwise question n marks slot n-1 in the second
        // grid.
        if (state != OpponentStatusState(0, AnswerOutcome.PENDING)) {
            fragment2.binding.gridSection.secondScore.setAnswerAt(state.questionNumber - 1, state.answerOutcome)
        }
    }

    private fun onQuestionCompleted(state: QuestionCompletedState) {
        // The empty placeholder is skipped. Otherwise the opponent's pick gets the end avatar, the
        // correct card is marked RIGHT, and all cards are then disabled.
        if (state != QuestionCompletedState("", "", "", AnswerOutcome.PENDING)) {
            if (!state.opponentAnswerId.isBlank()) {
                val view = fragment2.findAnswerCardView(state.opponentAnswerId)
                if (view != null) {
                    view.loadCircleAvatar(view.endAvatar, state.opponentAvatarUrl)
                    view.applyOutcome(state.answerOutcome)
                }
            }
            fragment2.findAnswerCardView(state.correctAnswerId)?.applyOutcome(AnswerOutcome.RIGHT)
            fragment2.disableAnswerCards()
        }
    }

    private fun handleEvent(event: NavigationEvent?) {
        // Only AnswerSubmitAction acts. Null and any other event are ignored.
        if (event is AnswerSubmitAction) {
            fragment2.disableAnswerCards()
        }
    }

    /**
     * Null and any event type not matched here do nothing.
     */
    private fun handleGameNavigation(navigationEvent: NavigationEvent?) {
        if (navigationEvent is ShowMessage) {
            fragment2.binding.root.showSnackbar(navigationEvent.message)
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
        fragment2.navigation.navigateIfActionExists(action)
    }

    private fun navigateToWaitOpponentToCompleteTheQuestion(data: FullAwaitQuestionData) {
        // Any open dialog is dismissed first. Navigation still happens when there is none.
        fragment2.dialog.dialog?.dismiss()
        val action = ActionQuestionToAwaitQuestion(data)
        fragment2.navigation.navigateIfActionExists(action)
    }
}
