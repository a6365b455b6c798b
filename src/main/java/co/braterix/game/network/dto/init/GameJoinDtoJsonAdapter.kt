/*
 * Reads and writes GameJoinDto as a JSON object with one required string key, "game_id", and skips
 * any other key on read. The options table and stringAdapter are built once and reused by every
 * fromJson and toJson call.
 */
package co.braterix.game.network.dto.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameJoinDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GameJoinDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("game_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  override fun toString(): String = "GeneratedJsonAdapter(GameJoinDto)"

  override fun fromJson(reader: JsonReader): GameJoinDto {
    var gameId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for game_id and -1 for any other name; if game_id appears twice, the
      // last value wins.
      when (reader.selectName(options)) {
        0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "game_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GameJoinDto(
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GameJoinDto?) {
    // A null value throws instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("game_id")
    stringAdapter.toJson(writer, value.gameId)
    writer.endObject()
  }
}
