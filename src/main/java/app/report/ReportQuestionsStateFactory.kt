package app.report

import co.braterix.presentation.main.game.finish.report.Questions
import co.braterix.summary.domain.model.QuestionSummary
import report.ReportQuestionItem
import report.ReportQuestionItemState

/**
 * Builds the report screen state: one item per question of the game, with sending disabled and the
 * progress shown while a report is being sent.
 */
class ReportQuestionsStateFactory {

    fun createState(questions: Questions, sending: Boolean): ReportQuestionsState =
        ReportQuestionsState(
            headerItem = listOf(PlayerInfoViewItem()),
            questionItems = questions.list.map { question ->
                question as QuestionSummary
                ReportQuestionItem(ReportQuestionItemState(question.id, question.text))
            },
            sendActionAvailable = !sending,
            progressVisible = sending
        )
}
