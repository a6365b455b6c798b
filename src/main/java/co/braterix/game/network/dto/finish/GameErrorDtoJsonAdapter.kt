/*
 * Reads and writes GameErrorDto as a JSON object with Moshi, using one String adapter for both
 * fields. fromJson accepts the keys in any order and skips unknown ones. It throws if either field
 * is null or absent. toJson always emits "type" before "msg".
 */
package co.braterix.game.network.dto.finish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameErrorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameErrorDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "msg")

    /**
     * One adapter serves both fields, since both are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    override fun fromJson(reader: JsonReader): GameErrorDto? {
        var type: String? = null
        var msg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        // An explicit null, as in {"type": null}, throws at once, naming both the
                        // property and its JSON key.
                        type =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "type",
                                "type",
                                reader,
                            )
                    }

                1 ->
                    {
                        msg =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "msg",
                                "msg",
                                reader,
                            )
                    }

                -1 ->
                    {
                        // Unknown name, skip it.
                        reader.skipName()
                        // selectName leaves an unmatched key unread, so skipName must consume it
                        // before skipValue discards its value, including any nested object.
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // This runs only after endObject. For {"msg": "x"}, the type check throws a
        // missing-property error before msg is checked.
        return GameErrorDto(
            type ?: throw Util.missingProperty("type", "type", reader),
            msg ?: throw Util.missingProperty("msg", "msg", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GameErrorDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.endObject()
    }

    /**
     * The capacity 34 equals the length of the returned text: 21 for the prefix, 12 for the name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("GameErrorDto").append(')')
        }
}
