/*
 * Serializes ReadyForGameDto as {"game_id": ...} and parses that shape back, ignoring unknown
 * keys.
 */
package co.braterix.game.network.dto.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReadyForGameDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReadyForGameDto>() {
  /**
   * Index 0 in this table is what selectName reports for "game_id", so the when branch below must
   * follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("game_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  override fun toString(): String = "GeneratedJsonAdapter(ReadyForGameDto)"

  override fun fromJson(reader: JsonReader): ReadyForGameDto {
    var gameId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for game_id is rejected here, and the error names both the Kotlin
        // property and the JSON key.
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
    return ReadyForGameDto(
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReadyForGameDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writing always emits the key, so output read back by fromJson yields an equal
    // ReadyForGameDto.
    writer.beginObject()
    writer.name("game_id")
    stringAdapter.toJson(writer, value.gameId)
    writer.endObject()
  }
}
