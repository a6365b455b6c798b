/*
 * Reads and writes QuestionImageIdResponse as a one-key JSON object through Moshi. fromJson reads
 * image_id with a nullable String adapter and skips every other key. Because the field is
 * optional, neither a JSON null nor a missing key raises an error.
 */
package co.braterix.categories.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class QuestionImageIdResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuestionImageIdResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image_id")

    /**
     * Typed nullable, so a JSON null for image_id yields a null value.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "value")

    override fun fromJson(reader: JsonReader): QuestionImageIdResponse {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without image_id, such as {}, produces a response whose value is null.
        return QuestionImageIdResponse(value)
    }

    override fun toJson(writer: JsonWriter, value: QuestionImageIdResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_id")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * 45 equals the length of the built text.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("QuestionImageIdResponse").append(')') }
}
