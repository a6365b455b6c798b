/*
 * Converts OpponentAnswerStatusDto to and from a two-key JSON object for Moshi, reading the keys
 * in any order and writing them in a fixed order. Both fields are required: fromJson throws if
 * either key is absent or null, and toJson throws on a null DTO.
 */
package co.braterix.game.network.dto.answer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpponentAnswerStatusDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OpponentAnswerStatusDto>() {
  /**
   * The position in this list gives the selectName result: game_id is 0 and is_answer_correct is
   * 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("game_id", "is_answer_correct")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAnswerCorrect")

  override fun fromJson(reader: JsonReader): OpponentAnswerStatusDto {
    reader.beginObject()
    var gameId: String? = null
    var isAnswerCorrect: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        - 1 -> {
          // For {"game_id":"g","x":1,"is_answer_correct":true}, the key x returns -1 and its value
          // is skipped, giving gameId g and isAnswerCorrect true.
          reader.skipName()
          reader.skipValue()
        }
        0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "game_id", reader)
        1 -> isAnswerCorrect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isAnswerCorrect", "is_answer_correct", reader)
      }
    }
    reader.endObject()
    return OpponentAnswerStatusDto(
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
        isAnswerCorrect = isAnswerCorrect ?: throw Util.missingProperty("isAnswerCorrect",
            "is_answer_correct", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OpponentAnswerStatusDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writing goes through the same String and Boolean adapters used for reading, under the same
    // key names.
    writer.beginObject()
    writer.name("game_id")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("is_answer_correct")
    booleanAdapter.toJson(writer, value_.isAnswerCorrect)
    writer.endObject()
  }

  /**
   * The capacity 45 equals the length of the appended text.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(OpponentAnswerStatusDto)") }
}
