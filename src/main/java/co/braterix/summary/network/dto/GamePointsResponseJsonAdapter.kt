/*
 * Converts GamePointsResponse to and from a JSON object with three required integer fields.
 * fromJson maps each name to an index in options, stores the value, skips unknown names, and after
 * endObject throws if any field never appeared; toJson writes all three names in a fixed order.
 */
package co.braterix.summary.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GamePointsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GamePointsResponse>() {
    /**
     * selectName returns a position in this list, so the when branches 0, 1 and 2 in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("for_answers", "for_challenge", "total")

    /**
     * One Int adapter serves all three fields, although it is requested under the forAnswers name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "forAnswers")

    override fun fromJson(reader: JsonReader): GamePointsResponse {
        var forAnswers: Int? = null
        var forChallenges: Int? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once with unexpectedNull, which is reported apart from
                // an absent field, caught by missingProperty below.
                0 -> forAnswers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forAnswers", "for_answers", reader)
                1 -> forChallenges = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forChallenges", "for_challenge", reader)
                2 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // selectName gives -1 for a name not in options, such as a "bonus" key, and
                    // both its name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GamePointsResponse(
            forAnswers = forAnswers ?: throw Util.missingProperty("forAnswers", "for_answers", reader),
            forChallenges = forChallenges ?: throw Util.missingProperty("forChallenges", "for_challenge", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: GamePointsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("for_answers")
        intAdapter.toJson(writer, value.forAnswers)
        writer.name("for_challenge")
        intAdapter.toJson(writer, value.forChallenges)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns "GeneratedJsonAdapter(GamePointsResponse)"; 40 is only the builder's starting
        // capacity.
        return buildString(40) {
            append("GeneratedJsonAdapter(")
                .append("GamePointsResponse")
                .append(')')
        }
    }

}
