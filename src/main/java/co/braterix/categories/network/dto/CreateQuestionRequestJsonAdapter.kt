/*
 * Converts CreateQuestionRequest to and from a JSON object through Moshi. fromJson reads keys in
 * any order, maps each key to a field by its index in the options list, and rejects a null or
 * missing value for any of the six required fields. photo_source and photo_id may be null or
 * absent. toJson writes the eight keys in declaration order, using two delegate adapters built
 * once per instance.
 */
package co.braterix.categories.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateQuestionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateQuestionRequest>() {
    /**
     * The order fixes the indices used in fromJson, from 0 for category_id to 7 for photo_id; JSON
     * names differ from property names, so text fills question.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "text",
            "correct_answer", "incorrect_answer1", "incorrect_answer2", "incorrect_answer3",
            "photo_source", "photo_id")

    /**
     * Non-null String adapter shared by the six required fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "categoryId")

    /**
     * Also a String adapter, but typed nullable so null photo values pass through.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageOrigin")

    override fun fromJson(reader: JsonReader): CreateQuestionRequest {
        var categoryId: String? = null
        var question: String? = null
        var correctAnswer: String? = null
        var incorrectAnswerFirst: String? = null
        var incorrectAnswerSecond: String? = null
        var incorrectAnswerThird: String? = null
        var imageOrigin: String? = null
        var imageId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull names both the property and the JSON key, here categoryId and
                // category_id, so a null category_id fails at once, not after the loop.
                0 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
                        "category_id", reader)
                1 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
                        "text", reader)
                2 -> correctAnswer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correctAnswer",
                        "correct_answer", reader)
                3 -> incorrectAnswerFirst = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("incorrectAnswerFirst",
                        "incorrect_answer1", reader)
                4 -> incorrectAnswerSecond = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("incorrectAnswerSecond",
                        "incorrect_answer2", reader)
                5 -> incorrectAnswerThird = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("incorrectAnswerThird",
                        "incorrect_answer3", reader)
                // A null or absent photo field leaves the local null, which is accepted.
                6 -> imageOrigin = nullableStringAdapter.fromJson(reader)
                7 -> imageId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local still null was never seen, so missingProperty throws; with
        // category_id absent, the first check fails before the later fields are examined.
        return CreateQuestionRequest(categoryId ?: throw Util.missingProperty("categoryId",
                "category_id", reader), question ?: throw Util.missingProperty("question", "text",
                reader), correctAnswer ?: throw Util.missingProperty("correctAnswer",
                "correct_answer", reader), incorrectAnswerFirst ?:
                throw Util.missingProperty("incorrectAnswerFirst", "incorrect_answer1", reader),
                incorrectAnswerSecond ?: throw Util.missingProperty("incorrectAnswerSecond",
                "incorrect_answer2", reader), incorrectAnswerThird ?:
                throw Util.missingProperty("incorrectAnswerThird", "incorrect_answer3", reader),
                imageOrigin, imageId)
    }

    /**
     * Writes all eight names in fixed order, sending null photo values through the nullable
     * adapter; a null request throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, value: CreateQuestionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("text")
        stringAdapter.toJson(writer, value.question)
        writer.name("correct_answer")
        stringAdapter.toJson(writer, value.correctAnswer)
        writer.name("incorrect_answer1")
        stringAdapter.toJson(writer, value.incorrectAnswerFirst)
        writer.name("incorrect_answer2")
        stringAdapter.toJson(writer, value.incorrectAnswerSecond)
        writer.name("incorrect_answer3")
        stringAdapter.toJson(writer, value.incorrectAnswerThird)
        writer.name("photo_source")
        nullableStringAdapter.toJson(writer, value.imageOrigin)
        writer.name("photo_id")
        nullableStringAdapter.toJson(writer, value.imageId)
        writer.endObject()
    }

    /**
     * 43 equals the length of the built text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CreateQuestionRequest").append(')') }
}
