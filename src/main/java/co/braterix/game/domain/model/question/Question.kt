/*
 * Holds one quiz question with its game and question ids, number, time to answer, text, optional
 * image and source, and answer options, and packs it into a Parcel field by field. CREATOR reads
 * the same order; gameId, id and text are forced non-null on read, while img and source may come
 * back null.
 */
package co.braterix.game.domain.model.question

import android.os.Parcel
import android.os.Parcelable
import co.braterix.game.domain.model.answer.AnswerOption
import kotlinx.parcelize.parcelableCreator

data class Question(
    val gameId: String,
    val id: String,
    val questionNumber: Int,
    val timeToAnswer: Int,
    val text: String,
    val img: String?,
    val source: String?,
    val answerOptions: List<AnswerOption>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gameId)
        out.writeString(id)
        out.writeInt(questionNumber)
        out.writeInt(timeToAnswer)
        out.writeString(text)
        out.writeString(img)
        out.writeString(source)
        // The count precedes the options, and each option writes itself inline; the reader
        // rebuilds exactly that many through the creator that parcelableCreator looks up for
        // AnswerOption, so an empty list round-trips as just 0.
        out.writeInt(answerOptions.size)
        for (option in answerOptions) {
            option.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
            // Reads in the order writeToParcel writes; each answer option is unpacked in place.
            override fun createFromParcel(parcel: Parcel): Question = Question(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                List(parcel.readInt()) { parcelableCreator<AnswerOption>().createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
        }
    }
}
