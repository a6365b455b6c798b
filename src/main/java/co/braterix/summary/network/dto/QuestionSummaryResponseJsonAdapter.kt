/*
 * Reads and writes QuestionSummaryResponse as a JSON object with the keys id and text, using
 * Moshi's streaming reader and writer. fromJson collects both strings while scanning names, then
 * checks for absent keys after endObject. toJson refuses a null value and writes id before text.
 */
package co.braterix.summary.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionSummaryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text")
    
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): QuestionSummaryResponse {
        var _reader: JsonReader = reader
        var id: String? = null
        var text: String? = null
        
        reader.beginObject()
        while (_reader.hasNext()) {
            // The index follows the order of the options: 0 is id, 1 is text, and -1 is any other
            // key, whose name and value are both skipped.
            when(_reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id", _reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("text", "text", _reader)
                }
            }
        }
        _reader.endObject()
        // A key absent from the object, as in {"id":"7"}, throws here. A key present with a null
        // value has already thrown inside the loop.
        return QuestionSummaryResponse(
                id = id ?: throw Util.missingProperty("id", "id", _reader),
                text = text ?: throw Util.missingProperty("text", "text", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QuestionSummaryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 45 is the label's exact length: 21 characters for the prefix, 23 for the
        // class name and 1 for the closing parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("QuestionSummaryResponse").append(')')
        }
    }
}
