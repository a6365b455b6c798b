package addquestion

import category.item.CategoryLabelMapper

/**
 * Supplies the CategoryLabelMapper and turns the form's parts into the screen state.
 */
class AddQuestionDependencies(val labelFactory: CategoryLabelMapper) {

    /**
     * The photo button shows while no image is picked. Sending needs the question and all four
     * answers filled in, the regulations accepted and no upload running.
     */
    fun create(params: Params): AddQuestionFormState = with(params) {
        val filled = with(qAndAState) {
            listOf(question, correctAnswer, incorrectAnswerFirst, incorrectAnswerSecond, incorrectAnswerThird)
                .all { it.isNotBlank() }
        }
        AddQuestionFormState(
            label = labelFactory.toLabelState(category),
            imageState = imageState,
            qAndAState = qAndAState,
            regulationsState = regulationsState,
            addPhotoButtonVisible = !imageState.imageVisible,
            addQuestionButtonEnabled = filled && regulationsState.regulationsAccepted && !progressVisible,
            progressVisible = progressVisible
        )
    }
}
