/*
 * Carries a question's number, the question count, its category and the user's per-question
 * outcomes through an Android Parcel. writeToParcel and CREATOR must agree on the same order: two
 * ints, the category, then a counted run of key and outcome-name pairs.
 */
package co.braterix.game.domain.model.question

import android.os.Parcel
import android.os.Parcelable
import co.braterix.categories.domain.model.Category
import co.braterix.game.domain.model.answer.AnswerOutcome

data class FullAwaitQuestionData(
    val questionNumber: Int,
    val questionCount: Int,
    val category: Category,
    val userScore: Map<Int, AnswerOutcome>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(questionNumber)
        out.writeInt(questionCount)
        out.writeParcelable(category, flags)
        // The size goes first so readScore knows how many pairs follow; an empty map writes only 0
        // and reads back empty.
        out.writeInt(userScore.size)
        for ((key, value) in userScore) {
            out.writeInt(key)
            // Outcomes travel by enum name, so renaming a constant makes valueOf throw
            // IllegalArgumentException on parcels written before the rename.
            out.writeString(value.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FullAwaitQuestionData> = object : Parcelable.Creator<FullAwaitQuestionData> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel): FullAwaitQuestionData = FullAwaitQuestionData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(Category::class.java.classLoader)!!,
                readScore(parcel)
            )

            override fun newArray(size: Int): Array<FullAwaitQuestionData?> = arrayOfNulls(size)
        }

        /** Reads a count followed by that many question-number and outcome-name pairs. */
        private fun readScore(parcel: Parcel): Map<Int, AnswerOutcome> {
            // LinkedHashMap keeps the order the pairs were written, e.g. entries written as 3 then
            // 1 read back as 3, 1.
            val score = LinkedHashMap<Int, AnswerOutcome>()
            repeat(parcel.readInt()) {
                score[parcel.readInt()] = AnswerOutcome.valueOf(parcel.readString()!!)
            }
            return score
        }
    }
}
