package co.braterix.game.domain.model.question

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.r_2
import co.braterix.categories.domain.model.Category
import co.braterix.game.domain.model.answer.AnswerOutcome

data class FullAwaitQuestionData(
    val questionNumber: Int,
    val questionCount: Int,
    val category: Category,
    val userScore: Map<Int, AnswerOutcome>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order is the parcel format. The reader must take questionNumber, questionCount and
     * category, then a count followed by that many key and outcome-name pairs.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(questionNumber)
        out.writeInt(questionCount)
        out.writeParcelable(category, flags)
        out.writeInt(userScore.size)
        for ((key, value) in userScore) {
            out.writeInt(key)
            // Outcomes are stored by enum name, so reading one back depends on the constant
            // keeping that name.
            out.writeString(value.name)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FullAwaitQuestionData> = r_2(9) as Parcelable.Creator<FullAwaitQuestionData>
    }
}
