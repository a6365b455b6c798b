/*
 * Converts GameFinishedDto to and from a one-key JSON object through Moshi, passing the id value
 * to a String adapter obtained at construction. fromJson ignores every key except "game_id". It
 * fails unless that key holds a non-null string.
 */
package co.braterix.game.network.dto.finish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameFinishedDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameFinishedDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("game_id")

    private val gameIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "gameId",
        )

    override fun fromJson(reader: JsonReader): GameFinishedDto? {
        var gameId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "game_id" and -1 for anything else; if "game_id" repeats,
            // the last value read is kept.
            when (reader.selectName(options)) {
                0 ->
                    {
                        gameId =
                            gameIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "gameId",
                                "game_id",
                                reader,
                            )
                    }

                -1 ->
                    {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // A body such as {"id": "7"} skips its only key and leaves gameId null, so a
        // missing-property error is thrown here.
        return GameFinishedDto(
            gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GameFinishedDto?,
    ) {
        // Null values are rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("game_id")
        gameIdAdapter.toJson(writer, value.gameId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("GameFinishedDto").append(')')
        }
}
