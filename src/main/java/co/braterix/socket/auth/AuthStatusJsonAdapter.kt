/*
 * Reads and writes AuthStatus as a JSON object with one required status field, and hands the value
 * to Moshi's adapter for OperationStatus. Reading skips unknown keys and rejects both an explicit
 * null and a missing status, so every AuthStatus it returns has a status. For example,
 * {"status":"failed","extra":1} yields AuthStatus(FAILURE).
 */
package co.braterix.socket.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthStatusJsonAdapter(moshi: Moshi) : JsonAdapter<AuthStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val statusAdapter: JsonAdapter<OperationStatus> = moshi.adapter<OperationStatus>(OperationStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): AuthStatus? {
        var status: OperationStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 matches "status" in options, and -1 stands for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    // The key was present but held JSON null.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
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

        // Reached when the key never appeared at all, which is a different error from the explicit
        // null above.
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }

        return AuthStatus(
                status = status
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes exactly {"status": ...}, with the enum's JSON name as the value.
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(AuthStatus)")
    }
}
