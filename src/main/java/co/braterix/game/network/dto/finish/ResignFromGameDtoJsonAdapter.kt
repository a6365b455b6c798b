/*
 * Converts ResignFromGameDto to and from a JSON object holding one "game_id" string, using a
 * String adapter fetched from Moshi when this adapter is built. Reading fails on a missing or null
 * id, and writing fails on a null DTO.
 */
package co.braterix.game.network.dto.finish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResignFromGameDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResignFromGameDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("game_id")

    private val gameIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "gameId",
        )

    override fun fromJson(reader: JsonReader): ResignFromGameDto? {
        var gameId: String? = null

        // beginObject makes the reader fail unless the next token opens an object, so a bare
        // string or array is rejected before any key is read.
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

                -1 ->
                    {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for whatever reads
        // next.
        reader.endObject()
        return ResignFromGameDto(
            gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ResignFromGameDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("game_id")
        gameIdAdapter.toJson(writer, value.gameId)
        writer.endObject()
    }

    /**
     * The capacity 39 matches the result's length: 21 characters of prefix, 17 of name and the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("ResignFromGameDto").append(')')
        }
}
