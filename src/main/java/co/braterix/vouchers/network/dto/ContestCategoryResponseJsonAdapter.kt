/*
 * Converts ContestCategoryResponse to and from a JSON object. fromJson reads the keys in any order
 * into local holders and builds the result only after the object closes. toJson writes "id" and
 * then "label". One String adapter serves both fields.
 */
package co.braterix.vouchers.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContestCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContestCategoryResponse>() {

    /**
     * selectName returns a key's position in this list, so "id" gives 0 and "label" gives 1, which
     * the when branches rely on.
     */
    private val options = JsonReader.Options.of("id", "label")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ContestCategoryResponse {
        var _id: String? = null
        var _label: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once. A repeated key keeps its last value.
                // Unknown keys give -1 and are skipped.
                0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> _label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A key that never appeared is reported as a missing property, not as an unexpected null.
        return ContestCategoryResponse(
            id = _id ?: throw Util.missingProperty("id", "id", reader),
            label = _label ?: throw Util.missingProperty("label", "label", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ContestCategoryResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("label"); stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    /**
     * Capacity 45 is the result's length: 21 for the prefix, 23 for the class name and 1 for ')'.
     */
    override fun toString() = buildString(45) {
        append("GeneratedJsonAdapter(").append("ContestCategoryResponse").append(')')
    }
}
