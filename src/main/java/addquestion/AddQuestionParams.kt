/*
 * Holds the category and form parts that AddQuestionDependencies.create turns into an
 * AddQuestionFormState.
 */
package addquestion

import co.braterix.categories.domain.model.Category

data class Params(
    val category: Category,
    val imageState: QuestionImageState,
    val qAndAState: QuestionAndAnswerState,
    val regulationsState: QuestionRegulationsState,
    val progressVisible: Boolean
)
