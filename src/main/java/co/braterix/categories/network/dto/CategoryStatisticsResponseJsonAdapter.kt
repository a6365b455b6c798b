/*
 * Reads and writes CategoryStatisticsResponse as a JSON object through Moshi. fromJson walks the
 * keys in any order, maps each key to a field by its index in the options list, and decodes the
 * value with one of three delegate adapters fetched from Moshi once per instance. toJson writes
 * all seven keys in a fixed order. won, lost, drew, level and category must be present and
 * non-null, while position and points may be null or absent.
 */
package co.braterix.categories.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CategoryStatisticsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoryStatisticsResponse>() {
    /**
     * selectName returns an index into this list, so the order here must match the when branches
     * in fromJson, from 0 for won to 6 for category.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("won", "lost", "drew", "position",
            "level", "points", "category")

    /**
     * One Int adapter serves won, lost, drew and level.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "won")

    /**
     * The boxed Long type lets the delegate return null for position and points.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "position")

    private val categoryResponseAdapter: JsonAdapter<CategoryResponse> =
            moshi.adapter(CategoryResponse::class.java, emptySet(), "category")

    override fun fromJson(reader: JsonReader): CategoryStatisticsResponse {
        // Locals start null, so a null after the loop means the key never appeared; a required key
        // sent as JSON null throws earlier, inside the loop.
        var won: Int? = null
        var lost: Int? = null
        var drew: Int? = null
        var position: Long? = null
        var level: Int? = null
        var points: Long? = null
        var category: CategoryResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> won = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("won", "won",
                        reader)
                1 -> lost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lost",
                        "lost", reader)
                2 -> drew = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drew",
                        "drew", reader)
                // position and points stay null whether the key is missing or its value is null.
                3 -> position = nullableLongAdapter.fromJson(reader)
                4 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                        "level", reader)
                5 -> points = nullableLongAdapter.fromJson(reader)
                6 -> category = categoryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                        "category", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null was absent, so missingProperty throws; arguments are
        // checked left to right, so the first missing field is the one reported. A repeated key
        // keeps its last value because later reads overwrite earlier ones.
        return CategoryStatisticsResponse(won ?: throw Util.missingProperty("won", "won", reader),
                lost ?: throw Util.missingProperty("lost", "lost", reader), drew ?:
                throw Util.missingProperty("drew", "drew", reader), position, level ?:
                throw Util.missingProperty("level", "level", reader), points,
                category ?: throw Util.missingProperty("category", "category", reader))
    }

    /**
     * A null value is rejected rather than written; null position or points go through the
     * nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value: CategoryStatisticsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("won")
        intAdapter.toJson(writer, value.won)
        writer.name("lost")
        intAdapter.toJson(writer, value.lost)
        writer.name("drew")
        intAdapter.toJson(writer, value.drew)
        writer.name("position")
        nullableLongAdapter.toJson(writer, value.position)
        writer.name("level")
        intAdapter.toJson(writer, value.level)
        writer.name("points")
        nullableLongAdapter.toJson(writer, value.points)
        writer.name("category")
        categoryResponseAdapter.toJson(writer, value.category)
        writer.endObject()
    }

    /**
     * The capacity of 48 equals the length of the built text.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CategoryStatisticsResponse").append(')') }
}
