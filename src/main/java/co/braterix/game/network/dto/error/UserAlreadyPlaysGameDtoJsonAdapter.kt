/*
 * Converts UserAlreadyPlaysGameDto to and from a JSON object with the single key game_id. The
 * string value is delegated to a Moshi String adapter.
 */
package co.braterix.game.network.dto.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserAlreadyPlaysGameDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserAlreadyPlaysGameDto>() {

    private val options = JsonReader.Options.of("game_id")

    private val gameIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "gameId")

    override fun fromJson(reader: JsonReader): UserAlreadyPlaysGameDto? {
        var _reader = reader
        _reader.beginObject()

        var gameId: String? = null

        while (_reader.hasNext()) {
            // Unknown keys map to -1 and are skipped along with their values. When game_id appears
            // more than once, the last occurrence is kept.
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }

                0 -> gameId = gameIdAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("gameId", "game_id", _reader)
            }
        }
        _reader.endObject()

        // If game_id never appeared, parsing fails with missingProperty. A null value has already
        // been rejected in the loop.
        val local_gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", _reader)

        return UserAlreadyPlaysGameDto(local_gameId)
    }

    override fun toJson(writer: JsonWriter, value_: UserAlreadyPlaysGameDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The property gameId is written under game_id, the same key that fromJson matches, so
        // output parses back unchanged.
        writer.name("game_id")
        gameIdAdapter.toJson(writer, value_.gameId)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("UserAlreadyPlaysGameDto").append(')')
        }
}
