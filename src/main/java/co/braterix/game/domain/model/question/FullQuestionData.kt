/*
 * Bundles a question with its state, question count, game type, the user and an optional opponent,
 * and each player's per-question outcomes, so the whole screen state can cross a Parcel.
 * writeToParcel fixes the layout that CREATOR reads back: the question inline without a type
 * header, the state as a Serializable, the game type as an enum name, then the user, the user's
 * score, the opponent and the opponent's score.
 */
package co.braterix.game.domain.model.question

import android.os.Parcel
import android.os.Parcelable
import co.braterix.game.domain.model.answer.AnswerOutcome
import co.braterix.game.domain.model.state.GameState
import co.braterix.game.vocabulary.GameType
import co.braterix.user.domain.model.User

data class FullQuestionData(
    val question: Question,
    val questionState: GameState.QuestionState,
    val questionCount: Int,
    val gameType: GameType,
    val user: User,
    val userScore: Map<Int, AnswerOutcome>,
    val opponent: User?,
    val opponentScore: Map<Int, AnswerOutcome>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written inline rather than with writeParcelable, so the reader must call
        // Question.CREATOR directly at this exact position.
        question.writeToParcel(out, flags)
        // Java serialization also carries QuestionState's non-transient label field, even though
        // equality ignores it.
        out.writeSerializable(questionState)
        out.writeInt(questionCount)
        out.writeString(gameType.name)
        out.writeParcelable(user, flags)
        out.writeInt(userScore.size)
        for ((key, value) in userScore) {
            out.writeInt(key)
            out.writeString(value.name)
        }
        // The opponent may be null; readParcelable then returns null, which is why only the user
        // read is forced with !!.
        out.writeParcelable(opponent, flags)
        // Both score maps share one layout, a size followed by pairs, so readScore is called twice
        // in the same order they are written here.
        out.writeInt(opponentScore.size)
        for ((key, value) in opponentScore) {
            out.writeInt(key)
            out.writeString(value.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FullQuestionData> = object : Parcelable.Creator<FullQuestionData> {
            // Reads in the order writeToParcel writes; the question is unpacked in place.
            override fun createFromParcel(parcel: Parcel): FullQuestionData = FullQuestionData(
                Question.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as GameState.QuestionState,
                parcel.readInt(),
                GameType.valueOf(parcel.readString()!!),
                parcel.readParcelable(User::class.java.classLoader)!!,
                readScore(parcel),
                parcel.readParcelable(User::class.java.classLoader),
                readScore(parcel)
            )

            override fun newArray(size: Int): Array<FullQuestionData?> = arrayOfNulls(size)
        }

        /** Reads a count followed by that many question-number and outcome-name pairs. */
        private fun readScore(parcel: Parcel): Map<Int, AnswerOutcome> {
            val score = LinkedHashMap<Int, AnswerOutcome>()
            repeat(parcel.readInt()) {
                score[parcel.readInt()] = AnswerOutcome.valueOf(parcel.readString()!!)
            }
            return score
        }
    }
}
