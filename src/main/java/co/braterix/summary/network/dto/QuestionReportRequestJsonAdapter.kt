/*
 * Reads and writes QuestionReportRequest as a JSON object with the keys id and note, using Moshi's
 * streaming reader and writer. fromJson scans the names once and keeps the last string seen for
 * each key. It builds the object only after the closing brace. toJson writes both keys in a fixed
 * order, and both keys share one String adapter.
 */
package co.braterix.summary.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionReportRequestJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionReportRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "note")
    
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "questionId")

    override fun fromJson(reader: JsonReader): QuestionReportRequest {
        var _reader: JsonReader = reader
        var questionId: String? = null
        var note: String? = null
        
        reader.beginObject()
        // selectName returns 0 for id, 1 for note and -1 for anything else. An unknown key such as
        // extra in {"id":"q1","note":"n","extra":1} is skipped along with its value, and a
        // repeated key overwrites the earlier value.
        while (_reader.hasNext()) {
            when(_reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a known key throws here at once, before the
                    // missing-key checks below are reached.
                    questionId = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("questionId", "id", _reader)
                }
                1 -> {
                    note = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("note", "note", _reader)
                }
            }
        }
        _reader.endObject()
        // A key that never appeared, as in {"id":"q1"}, throws here for the missing note.
        return QuestionReportRequest(
                questionId = questionId ?: throw Util.missingProperty("questionId", "id", _reader),
                note = note ?: throw Util.missingProperty("note", "note", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QuestionReportRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.questionId)
        writer.name("note")
        stringAdapter.toJson(writer, value.note)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the label's exact length: 21 characters for the prefix, 21 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("QuestionReportRequest").append(')')
        }
    }
}
