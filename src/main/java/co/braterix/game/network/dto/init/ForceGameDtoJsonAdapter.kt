/*
 * Converts ForceGameDto to and from a JSON object that has the single key game_id. Reading walks
 * the object's names and hands the matching value to a String adapter taken from the Moshi
 * instance. It throws if that key is absent or null. Writing emits the same one key.
 */
package co.braterix.game.network.dto.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForceGameDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForceGameDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "game_id")

  private val gameIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ForceGameDto").append(')') }

  override fun fromJson(reader: JsonReader): ForceGameDto {
    var gameId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for game_id and -1 for any other name. Unknown names are skipped
      // along with their values, so extra fields do not break parsing.
      when (reader.selectName(options)) {
        0 -> {
          gameId = gameIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
              "game_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForceGameDto(
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ForceGameDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("game_id")
    gameIdAdapter.toJson(writer, value_.gameId)
    writer.endObject()
  }
}
