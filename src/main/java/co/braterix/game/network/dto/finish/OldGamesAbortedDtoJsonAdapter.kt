/*
 * Converts OldGamesAbortedDto to and from a JSON object whose only recognised key, "game_ids",
 * holds an array of strings. A parameterized List<String> adapter, requested once from Moshi,
 * reads and writes that array. fromJson skips other keys and requires the array to be present and
 * non-null.
 */
package co.braterix.game.network.dto.finish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OldGamesAbortedDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OldGamesAbortedDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("game_ids")

    /**
     * Types.newParameterizedType supplies the element type that a plain List class object cannot
     * carry, so Moshi returns an adapter for a list of strings.
     */
    private val gameIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "gameIds",
        )

    override fun fromJson(reader: JsonReader): OldGamesAbortedDto? {
        var gameIds: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        // An empty array is accepted and gives an empty list; only a JSON null or
                        // a missing key fails.
                        gameIds =
                            gameIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "gameIds",
                                "game_ids",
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
        return OldGamesAbortedDto(
            gameIds ?: throw Util.missingProperty("gameIds", "game_ids", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OldGamesAbortedDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("game_ids")
        // The list is written as a JSON array in its stored order.
        gameIdsAdapter.toJson(writer, value.gameIds)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("OldGamesAbortedDto").append(')')
        }
}
