/*
 * Converts ReportUserRequest to and from a JSON object holding one required string, reason. Other
 * keys are skipped on read, and a missing or null reason makes fromJson throw.
 */
package co.braterix.user.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportUserRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason")

    private val reasonAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "reason")

    override fun fromJson(reader: JsonReader): ReportUserRequest {
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If reason appears more than once, the last value is kept.
                    reason = reasonAdapter.fromJson(reader)
                    if (reason == null) {
                        throw Util.unexpectedNull("reason", "reason", reader)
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
        // This is reached when the object had no reason key at all, as in {} or {"text":"x"}.
        if (reason == null) {
            throw Util.missingProperty("reason", "reason", reader)
        }
        return ReportUserRequest(
                reason = reason
        )
    }

    /**
     * Passing null throws; to write null, callers wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ReportUserRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        reasonAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    /**
     * Capacity 39 is 21 prefix characters, plus 17 for the type name, plus the closing
     * parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(39)
                .append("GeneratedJsonAdapter(").append("ReportUserRequest").append(')')
                .toString()
    }
}
