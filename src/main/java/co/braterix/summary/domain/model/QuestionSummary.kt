/*
 * Carries one question's id and text and lets Android pass it between components as a Parcelable:
 * writeToParcel writes id then text, and CREATOR rebuilds it through the Parcel constructor.
 */
package co.braterix.summary.domain.model

import android.os.Parcel
import android.os.Parcelable

data class QuestionSummary(
    val id: String,
    val text: String
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel wrote them; a null string fails at the !! with
     * a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(text)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionSummary> = object : Parcelable.Creator<QuestionSummary> {
            override fun createFromParcel(parcel: Parcel): QuestionSummary = QuestionSummary(parcel)

            override fun newArray(size: Int): Array<QuestionSummary?> = arrayOfNulls(size)
        }
    }
}
