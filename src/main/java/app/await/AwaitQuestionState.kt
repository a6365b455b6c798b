/*
 * Holds five values: the question count, an optional round text, a category label and image, and a
 * map from integer keys to answer outcomes. Equality and hashing compare all five fields, so two
 * states with equal contents count as the same.
 */
package app.await

import co.braterix.game.domain.model.answer.AnswerOutcome

class AwaitQuestionState(
    val questionCount: Int,
    val roundAsText: String?,
    val categoryLabel: String,
    val categoryImage: String,
    val gameScore: Map<Int, AnswerOutcome>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwaitQuestionState) return false
        if (questionCount != other.questionCount) return false
        if (roundAsText != other.roundAsText) return false
        if (categoryLabel != other.categoryLabel) return false
        if (categoryImage != other.categoryImage) return false
        if (gameScore != other.gameScore) return false
        return true
    }

    override fun hashCode(): Int {
        var result = questionCount.hashCode()
        // A null roundAsText hashes to 0 through Kotlin's nullable hashCode extension, so no
        // explicit null check is needed here.
        result = 31 * result + roundAsText.hashCode()
        result = 31 * result + categoryLabel.hashCode()
        result = 31 * result + categoryImage.hashCode()
        result = 31 * result + gameScore.hashCode()
        return result
    }

    override fun toString(): String {
        return "AwaitForQuestionState(questionCount=$questionCount, roundAsText=$roundAsText, " +
                "categoryLabel=$categoryLabel, categoryImage=$categoryImage, gameScore=$gameScore)"
    }
}
