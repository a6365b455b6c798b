/*
 * Reads and writes OpponentNotFoundDto as a JSON object whose only recognised key is game_id. The
 * value is handled by a Moshi String adapter.
 */
package co.braterix.game.network.dto.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OpponentNotFoundDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OpponentNotFoundDto>() {

    private val options = JsonReader.Options.of("game_id")

    private val gameIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "gameId")

    override fun fromJson(reader: JsonReader): OpponentNotFoundDto? {
        var _reader = reader
        _reader.beginObject()

        var gameId: String? = null

        while (_reader.hasNext()) {
            // Any key other than game_id gives -1 and is skipped, so extra fields are tolerated.
            // If game_id is repeated, the last value wins.
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }

                0 -> gameId = gameIdAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("gameId", "game_id", _reader)
            }
        }
        _reader.endObject()

        // A missing game_id throws missingProperty. A JSON null has already thrown, so the DTO
        // never holds null.
        val local_gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", _reader)

        return OpponentNotFoundDto(local_gameId)
    }

    override fun toJson(writer: JsonWriter, value_: OpponentNotFoundDto?) {
        // Null input is rejected rather than written as JSON null. A caller that needs null output
        // wraps the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("game_id")
        gameIdAdapter.toJson(writer, value_.gameId)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("OpponentNotFoundDto").append(')')
        }
}
