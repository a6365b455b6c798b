/*
 * Converts AvatarIdResponse to and from a JSON object whose single key "id" holds the value
 * property. Reading walks the object's names, keeps the last "id" seen and skips every other key.
 * Writing always writes the "id" name.
 */
package co.braterix.user.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvatarIdResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvatarIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun toString(): String = "GeneratedJsonAdapter(AvatarIdResponse)"

  override fun fromJson(reader: JsonReader): AvatarIdResponse {
    // Stays null when "id" is absent, so a missing key and an explicit null give the same result.
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "id" and -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> value = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvatarIdResponse(
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvatarIdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
