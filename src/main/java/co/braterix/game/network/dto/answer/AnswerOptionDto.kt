/*
 * Holds an answer option's id and text, readable from JSON and passable between Android components
 * as a Parcelable whose write order and read order must match.
 */
package co.braterix.game.network.dto.answer

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

@JsonClass(generateAdapter = true)
data class AnswerOptionDto(
    @Json(name = "id") @JvmField val id: String,
    @Json(name = "text") @JvmField val text: String
) : NetworkDto, Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AnswerOptionDto> = object : Parcelable.Creator<AnswerOptionDto> {
      // Reads in the order writeToParcel wrote, id then text, and a null string read back becomes
      // empty.
      override fun createFromParcel(parcel: Parcel): AnswerOptionDto = AnswerOptionDto(
          parcel.readString() ?: "",
          parcel.readString() ?: "")

      override fun newArray(size: Int): Array<AnswerOptionDto?> = arrayOfNulls(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(text)
  }
}
