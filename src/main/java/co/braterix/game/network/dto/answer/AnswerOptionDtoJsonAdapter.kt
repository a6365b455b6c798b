/*
 * Converts AnswerOptionDto to and from a JSON object with the keys id and text for Moshi,
 * collecting the values in any key order before constructing the DTO.
 */
package co.braterix.game.network.dto.answer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerOptionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerOptionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

  /**
   * A single String adapter with no qualifier annotations serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): AnswerOptionDto {
    reader.beginObject()
    var id: String? = null
    var text: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        - 1 -> {
          // Keys outside the options table are skipped with their values, so extra fields are
          // tolerated.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
      }
    }
    reader.endObject()
    // For the input {"id":"a"}, text stays null and missingProperty throws, while
    // {"id":"a","text":null} throws earlier from unexpectedNull inside the loop.
    return AnswerOptionDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnswerOptionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * The capacity 37 equals the length of the appended text.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(AnswerOptionDto)") }
}
