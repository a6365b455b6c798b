/*
 * Converts AnswerStatusDto to and from a JSON object for Moshi. fromJson sends each key, by its
 * options index, to the String or Boolean adapter and holds the results in nullable locals until
 * the object closes. It then constructs the DTO or throws an error naming the absent key. toJson
 * emits game_id, is_answer_correct and correct_answer_id in that order.
 */
package co.braterix.game.network.dto.answer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerStatusDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerStatusDto>() {
  /**
   * The indexes 0, 1 and 2 here are the branch values in fromJson, so reordering this list means
   * renumbering those branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("game_id", "is_answer_correct", "correct_answer_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAnswerCorrect")

  override fun fromJson(reader: JsonReader): AnswerStatusDto {
    reader.beginObject()
    var gameId: String? = null
    // The boxed Boolean lets null mean that the key has not been seen yet, as distinct from a
    // false that was read.
    var isAnswerCorrect: Boolean? = null
    var correctAnswerId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        - 1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "game_id", reader)
        // A JSON null here throws through unexpectedNull instead of defaulting to false.
        1 -> isAnswerCorrect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isAnswerCorrect", "is_answer_correct", reader)
        2 -> correctAnswerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "correctAnswerId", "correct_answer_id", reader)
      }
    }
    reader.endObject()
    return AnswerStatusDto(
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
        isAnswerCorrect = isAnswerCorrect ?: throw Util.missingProperty("isAnswerCorrect",
            "is_answer_correct", reader),
        correctAnswerId = correctAnswerId ?: throw Util.missingProperty("correctAnswerId",
            "correct_answer_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnswerStatusDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("game_id")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("is_answer_correct")
    booleanAdapter.toJson(writer, value_.isAnswerCorrect)
    writer.name("correct_answer_id")
    stringAdapter.toJson(writer, value_.correctAnswerId)
    writer.endObject()
  }

  /**
   * The capacity 37 equals the length of the appended text.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(AnswerStatusDto)") }
}
