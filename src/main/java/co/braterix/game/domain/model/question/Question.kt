package co.braterix.game.domain.model.question

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.r_2
import co.braterix.game.domain.model.answer.AnswerOption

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
        // img and source may be null, and writeString keeps null distinct from text.
        out.writeString(img)
        out.writeString(source)
        // The count comes first so the reader knows how many AnswerOption records follow. Each
        // record is written inline, without a class name.
        out.writeInt(answerOptions.size)
        for (option in answerOptions) {
            option.writeToParcel(out, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = r_2(11) as Parcelable.Creator<Question>
    }
}
