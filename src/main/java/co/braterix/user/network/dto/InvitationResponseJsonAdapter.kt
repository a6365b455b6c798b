/*
 * Converts InvitationResponse to and from a JSON object with keys id, created_at and user, handing
 * each value to an adapter taken from the Moshi instance passed in. fromJson reads keys in any
 * order into local nullable variables, then checks that the required id and user were present
 * before building the object. toJson writes all three keys in a fixed order.
 */
package co.braterix.user.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvitationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvitationResponse>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for id,
     * 1 for created_at, 2 for user and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at",
            "user")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val createdAtAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "createdAt")

    private val userAdapter: JsonAdapter<UserResponse> =
            moshi.adapter<UserResponse>(UserResponse::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): InvitationResponse {
        var id: String? = null
        var createdAt: String? = null
        var user: UserResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // created_at may be absent or JSON null, and both leave createdAt null; if the key
                // repeats, the later value overwrites the earlier one.
                1 -> createdAt = createdAtAdapter.fromJson(reader)
                2 -> {
                    user = userAdapter.fromJson(reader)
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The unexpectedNull checks above cover a key that is present with a null value, while
        // these cover a key that never appeared, as in {"user":{...}}.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (user == null) {
            throw Util.missingProperty("user", "user", reader)
        }
        return InvitationResponse(
                id = id,
                createdAt = createdAt,
                user = user
        )
    }

    /**
     * Passing a null value throws, so a caller that must write null wraps this adapter with
     * nullSafe(), which handles null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value: InvitationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length: 21 characters of prefix, 18 of the type name and one
     * closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(40)
                .append("GeneratedJsonAdapter(").append("InvitationResponse").append(')')
                .toString()
    }
}
