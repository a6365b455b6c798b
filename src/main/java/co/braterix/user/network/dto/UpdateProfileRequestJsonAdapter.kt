/*
 * Converts UpdateProfileRequest to and from JSON with a required name and an optional avatar_id.
 * On read, keys come in any order, unknown keys are skipped, and only a missing or null name
 * throws. On write, both names are always emitted; whether a null avatarId shows up as null or is
 * dropped depends on the writer's serializeNulls setting.
 */
package co.braterix.user.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateProfileRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateProfileRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "avatar_id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    /**
     * This uses the same String lookup as nameAdapter; the difference is that fromJson keeps a
     * null from it instead of throwing.
     */
    private val avatarIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "avatarId")

    override fun fromJson(reader: JsonReader): UpdateProfileRequest {
        var name: String? = null
        var avatarId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                // There is no null check here, so an absent key and a JSON null both leave
                // avatarId null; for example, {"name":"A"} yields avatarId = null.
                1 -> avatarId = avatarIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is thrown for input such as {"avatar_id":"x"}, where name never appeared.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return UpdateProfileRequest(
                name = name,
                avatarId = avatarId
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateProfileRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("avatar_id")
        avatarIdAdapter.toJson(writer, value.avatarId)
        writer.endObject()
    }

    /**
     * Capacity 42 is 21 prefix characters, plus 20 for the type name, plus one parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(42)
                .append("GeneratedJsonAdapter(").append("UpdateProfileRequest").append(')')
                .toString()
    }
}
