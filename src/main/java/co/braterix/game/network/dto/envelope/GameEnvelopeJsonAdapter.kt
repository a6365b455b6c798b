/*
 * Converts a GameEnvelope to and from a JSON object with the fields id and value. Each field goes
 * through a Moshi adapter that is built once in the constructor. The payload adapter is looked up
 * from the single type argument, so the concrete DTO class decides how value is parsed. fromJson
 * accepts the two fields in any order and builds the envelope only after both have been read.
 */
package co.braterix.game.network.dto.envelope

import co.braterix.game.network.entries.GameKeyValues.GameKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import network.NetworkDto
import java.lang.reflect.Type

internal class GameEnvelopeJsonAdapter<T : NetworkDto>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<GameEnvelope<T>>() {

    init {
        // Only one type argument, for T, is accepted. This check runs before valueAdapter below
        // reads types[0].
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options = JsonReader.Options.of("id", "value")

    private val idAdapter: JsonAdapter<GameKey> = moshi.adapter(GameKey::class.java, setOf(), "id")

    private val valueAdapter = moshi.adapter<NetworkDto>(types[0], setOf(), "value")

    override fun fromJson(reader: JsonReader): GameEnvelope<T>? {
        var _reader = reader
        _reader.beginObject()

        var id: GameKey? = null
        var value: NetworkDto? = null

        while (_reader.hasNext()) {
            // selectName returns 0 for id, 1 for value, or -1 for any other key, which is skipped
            // together with its value.
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }

                0 -> id = idAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id", _reader)

                1 -> value = valueAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("value__", "value", _reader)
            }
        }
        _reader.endObject()

        // A key that is absent fails here. An explicit JSON null has already failed inside the
        // loop as unexpectedNull.
        if (id == null) throw Util.missingProperty("id", "id", _reader)
        val local_value = value ?: throw Util.missingProperty("value__", "value", _reader)

        return GameEnvelope<T>(id, local_value)
    }

    override fun toJson(writer: JsonWriter, value_: GameEnvelope<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)

        writer.name("value")
        valueAdapter.toJson(writer, value_.value)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("GameEnvelope").append(')')
        }
}
