/*
 * Holds all that the add-question screen shows. AddQuestionDependencies.create builds it from
 * Params and works out the two button flags from the other parts.
 */
package addquestion

import category.item.CategoryLabelState

data class AddQuestionFormState(
    val label: CategoryLabelState,
    val imageState: QuestionImageState,
    val qAndAState: QuestionAndAnswerState,
    val regulationsState: QuestionRegulationsState,
    val addPhotoButtonVisible: Boolean,
    val addQuestionButtonEnabled: Boolean,
    val progressVisible: Boolean
)
