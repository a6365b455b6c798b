/*
 * Turns PlayerReadyDto into a JSON object with the single key "game_id" and parses it back,
 * failing when that key is missing or null.
 */
package co.braterix.game.network.dto.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerReadyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerReadyDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("game_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  override fun toString(): String = "GeneratedJsonAdapter(PlayerReadyDto)"

  override fun fromJson(reader: JsonReader): PlayerReadyDto {
    var gameId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Trace for {"game_id":"g1","extra":true}: the first name selects 0 and stores "g1", the
      // second selects -1 and is skipped with its value, leaving gameId = "g1".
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
    // gameId is still null here only when no game_id key was read, and then this throws rather
    // than building the dto.
    return PlayerReadyDto(
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PlayerReadyDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("game_id")
    stringAdapter.toJson(writer, value.gameId)
    writer.endObject()
  }
}
