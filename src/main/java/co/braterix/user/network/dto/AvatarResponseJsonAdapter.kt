/*
 * Converts AvatarResponse to and from a JSON object with keys "img" and "thumb", mapped to
 * imageUrl and thumbnailUrl. One nullable string adapter serves both fields. Reading accepts the
 * keys in any order, leaves a field null when its key is missing and skips unknown keys. Writing
 * emits "img" then "thumb".
 */
package co.braterix.user.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvatarResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvatarResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("img", "thumb")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  override fun toString(): String = "GeneratedJsonAdapter(AvatarResponse)"

  override fun fromJson(reader: JsonReader): AvatarResponse {
    var imageUrl: String? = null
    var thumbnailUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order in options: 0 is "img", 1 is "thumb" and -1 is any other name.
      // For example, {"thumb":"t","x":1} yields imageUrl null and thumbnailUrl "t".
      when (reader.selectName(options)) {
        0 -> imageUrl = stringAdapter.fromJson(reader)
        1 -> thumbnailUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvatarResponse(
        imageUrl = imageUrl,
        thumbnailUrl = thumbnailUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvatarResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("thumb")
    stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.endObject()
  }
}
