/*
 * Converts VoucherResponse to and from JSON, passing the nested contest to the ContestResponse
 * adapter. fromJson gathers the three keys in any order, skips unknown ones, and builds the result
 * after the object closes. toJson writes id, contest and code in that order.
 */
package co.braterix.vouchers.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VoucherResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherResponse>() {

    /**
     * selectName's indices 0, 1 and 2 map to id, contest and code in the when below.
     */
    private val options = JsonReader.Options.of("id", "contest", "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val contestAdapter: JsonAdapter<ContestResponse> = moshi.adapter(ContestResponse::class.java, emptySet(), "contest")
    private val codeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): VoucherResponse {
        var _id: String? = null
        var _contest: ContestResponse? = null
        var _code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Any failure inside the nested contest, such as a missing terms_url, propagates
                // out of this parse.
                1 -> _contest = contestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contest", "contest", reader)
                // Whether code is null or absent, it ends up null.
                2 -> _code = codeAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A missing id or contest fails only here, after the whole object has been read.
        return VoucherResponse(
            id = _id ?: throw Util.missingProperty("id", "id", reader),
            contest = _contest ?: throw Util.missingProperty("contest", "contest", reader),
            code = _code,
        )
    }

    override fun toJson(writer: JsonWriter, value: VoucherResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("contest"); contestAdapter.toJson(writer, value.contest)
        writer.name("code"); codeAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    /**
     * 37 = 21 for the prefix + 15 for the class name + 1 for ')'.
     */
    override fun toString() = buildString(37) {
        append("GeneratedJsonAdapter(").append("VoucherResponse").append(')')
    }
}
