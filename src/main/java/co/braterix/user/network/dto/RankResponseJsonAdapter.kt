/*
 * Reads and writes RankResponse as a JSON object with position, points and user, all three
 * required. fromJson accepts the keys in any order, skips unknown ones, and throws if any of the
 * three is JSON null or absent. toJson always emits all three keys in the same order.
 */
package co.braterix.user.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RankResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RankResponse>() {
    /**
     * Indices 0, 1 and 2 map to the when branches in fromJson, so reordering the names without the
     * branches would put values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("position", "points",
            "user")

    /**
     * This adapter also serves points, since both are non-null Int and need the same conversion.
     */
    private val positionAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "position")

    private val userAdapter: JsonAdapter<UserResponse> =
            moshi.adapter<UserResponse>(UserResponse::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): RankResponse {
        var position: Int? = null
        var points: Int? = null
        var user: UserResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    position = positionAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }
                1 -> {
                    // A JSON null for points throws here rather than defaulting to zero.
                    points = positionAdapter.fromJson(reader)
                    if (points == null) {
                        throw Util.unexpectedNull("points", "points", reader)
                    }
                }
                2 -> {
                    user = userAdapter.fromJson(reader)
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value after the skipped name must be consumed too, or the next
                    // selectName would land on that value instead of on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (position == null) {
            throw Util.missingProperty("position", "position", reader)
        }
        if (points == null) {
            throw Util.missingProperty("points", "points", reader)
        }
        if (user == null) {
            throw Util.missingProperty("user", "user", reader)
        }
        // By this point all three locals have been checked as non-null, so the smart casts let
        // them pass as non-null arguments.
        return RankResponse(
                position = position,
                points = points,
                user = user
        )
    }

    override fun toJson(writer: JsonWriter, value: RankResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("points")
        positionAdapter.toJson(writer, value.points)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length: a 21-character prefix, a 12-character type name and one
     * closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(34)
                .append("GeneratedJsonAdapter(").append("RankResponse").append(')')
                .toString()
    }
}
