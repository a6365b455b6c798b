/*
 * Converts AnswerDto to and from a JSON object for Moshi. fromJson reads the keys in any order
 * into nullable locals and builds the DTO only after the closing brace. toJson writes the three
 * keys in a fixed order through one shared String adapter.
 */
package co.braterix.game.network.dto.answer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerDto>() {
  /**
   * The position of each name in this list is the branch number in fromJson: game_id is 0,
   * question_id is 1 and answer_id is 2.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("game_id", "question_id", "answer_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  override fun fromJson(reader: JsonReader): AnswerDto {
    reader.beginObject()
    var gameId: String? = null
    var questionId: String? = null
    var answerId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        - 1 -> {
          // selectName returns -1 for keys outside the options table, and such keys are consumed
          // with their values and ignored, so extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here at once, and a repeated key overwrites the earlier
        // value.
        0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "game_id", reader)
        1 -> questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
            "question_id", reader)
        2 -> answerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId",
            "answer_id", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws a missing-property error
    // instead of producing a partial DTO.
    return AnswerDto(
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
        questionId = questionId ?: throw Util.missingProperty("questionId", "question_id",
            reader),
        answerId = answerId ?: throw Util.missingProperty("answerId", "answer_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnswerDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("game_id")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("question_id")
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("answer_id")
    stringAdapter.toJson(writer, value_.answerId)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(AnswerDto)") }
}
