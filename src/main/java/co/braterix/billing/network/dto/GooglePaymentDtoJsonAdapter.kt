/*
 * Reads and writes a Play payment as a JSON object with two string fields, recipe and signature.
 * fromJson reads the object's keys and matches each one to an index in options. It keeps the
 * values in locals and builds the DTO only after endObject. toJson writes both fields in a fixed
 * order. Both directions use the one shared String adapter.
 */
package co.braterix.billing.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter that Moshi's codegen makes for GooglePaymentDto (@JsonClass(generateAdapter = true)),
 * which the tree lacks: Retrofit writes the payment request's body with it.
 */
internal class GooglePaymentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GooglePaymentDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recipe", "signature")

    /**
     * The String adapter is non-nullable, so a JSON null returns null here, and fromJson turns
     * that null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "recipe")

    override fun fromJson(reader: JsonReader): GooglePaymentDto {
        var recipe: String? = null
        var signature: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known field fails at once. An absent field fails only after
                // the whole object has been read.
                0 -> recipe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipe", "recipe", reader)
                1 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature", "signature", reader)
                else -> {
                    // Any key other than the two is skipped along with its value, so extra fields
                    // in the JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GooglePaymentDto(
            recipe ?: throw Util.missingProperty("recipe", "recipe", reader),
            signature ?: throw Util.missingProperty("signature", "signature", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GooglePaymentDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipe")
        stringAdapter.toJson(writer, value.recipe)
        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)
        writer.endObject()
    }
}
