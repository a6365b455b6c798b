/*
 * Converts GameAbortedDto to and from a JSON object with Moshi. fromJson walks the object's keys
 * and matches each against the options table. It hands each matched value to the sub-adapter for
 * that field and builds the DTO only after the whole object is consumed. toJson writes both keys
 * in a fixed order. Both sub-adapters are fetched from the Moshi instance once, at construction,
 * and reused for every call.
 */
package co.braterix.game.network.dto.finish

import co.braterix.game.vocabulary.GameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameAbortedDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameAbortedDto>() {
    /**
     * The key order sets the indices selectName returns: 0 for "game_id", 1 for "gameType", and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("game_id", "gameType")

    private val gameIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "gameId",
        )

    private val gameTypeAdapter: JsonAdapter<GameType?> =
        moshi.adapter(
            GameType::class.java,
            emptySet(),
            "gameType",
        )

    override fun fromJson(reader: JsonReader): GameAbortedDto? {
        // These are nullable locals so that a missing key can still be detected after the loop; a
        // repeated key overwrites the earlier value.
        var gameId: String? = null
        var gameType: GameType? = null

        reader.beginObject()
        while (reader.hasNext()) {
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

                1 ->
                    {
                        // There is no null check here, so an explicit JSON null and an absent key
                        // both leave gameType null.
                        gameType = gameTypeAdapter.fromJson(reader)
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
        return GameAbortedDto(
            gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
            gameType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GameAbortedDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("game_id")
        gameIdAdapter.toJson(writer, value.gameId)
        writer.name("gameType")
        gameTypeAdapter.toJson(writer, value.gameType)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("GameAbortedDto").append(')')
        }
}
