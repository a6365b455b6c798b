/*
 * Maps PrepareForQuestionDto to a JSON object with keys "game_id" and "no" and back. fromJson
 * stores each value in a nullable local while it scans names, then checks both before
 * constructing, so key order in the input does not matter. Both directions share the options table
 * and the two delegate adapters.
 */
package co.braterix.game.network.dto.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepareForQuestionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PrepareForQuestionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("game_id", "no")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "questionNumber")

  override fun toString(): String = "GeneratedJsonAdapter(PrepareForQuestionDto)"

  override fun fromJson(reader: JsonReader): PrepareForQuestionDto {
    var gameId: String? = null
    // Int? rather than Int lets a missing "no" be told apart from a real 0.
    var questionNumber: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "game_id", reader)
        // For {"no":3,"game_id":"g"} this branch runs first and stores 3, then branch 0 stores
        // "g".
        1 -> questionNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "questionNumber", "no", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrepareForQuestionDto(
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
        questionNumber = questionNumber ?: throw Util.missingProperty("questionNumber", "no",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PrepareForQuestionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("game_id")
    stringAdapter.toJson(writer, value.gameId)
    // Keys are written in the same order as the options table.
    writer.name("no")
    intAdapter.toJson(writer, value.questionNumber)
    writer.endObject()
  }
}
