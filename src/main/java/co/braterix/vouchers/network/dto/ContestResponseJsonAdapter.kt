/*
 * Converts ContestResponse to and from a JSON object of ten keys. fromJson collects each value
 * into a local nullable holder, rejecting explicit nulls only for required fields. It then checks
 * that every required key appeared before constructing the result. The nested category goes
 * through the ContestCategoryResponse adapter, so that adapter's checks apply inside this object.
 * toJson writes the ten keys in the order of the options list.
 */
package co.braterix.vouchers.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContestResponse>() {

    /**
     * The index selectName returns for a key is its position here, and each when branch uses that
     * index. For example, "organizer_name" is 3 and "color" is 9, so reordering this list without
     * the branches would store values in the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "id", "title", "description", "organizer_name",
        "cover_destination_url", "terms_url", "cover_url",
        "accepted_terms", "category", "color"
    )

    /**
     * This adapter also reads and writes organizer_name, terms_url and color, which are all
     * required strings.
     */
    private val contestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contestId")
    /**
     * Shared by title, description, cover_destination_url and cover_url. A JSON null is stored as
     * null, not rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val acceptedTermsAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "acceptedTerms")
    private val categoryAdapter: JsonAdapter<ContestCategoryResponse> = moshi.adapter(ContestCategoryResponse::class.java, emptySet(), "category")

    override fun fromJson(reader: JsonReader): ContestResponse {
        var contestId: String? = null
        var title: String? = null
        var description: String? = null
        var organizerName: String? = null
        var coverDestinationUrl: String? = null
        var termsUrl: String? = null
        var coverImageUrl: String? = null
        var acceptedTerms: Boolean? = null
        var category: ContestCategoryResponse? = null
        var color: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in the list yields -1, and its name and value are skipped, so extra server
            // fields do not fail parsing.
            when (reader.selectName(options)) {
                0 -> contestId = contestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contestId", "id", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> organizerName = contestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizerName", "organizer_name", reader)
                4 -> coverDestinationUrl = nullableStringAdapter.fromJson(reader)
                5 -> termsUrl = contestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsUrl", "terms_url", reader)
                6 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
                // A null result is rejected, so accepted_terms must hold a boolean.
                7 -> acceptedTerms = acceptedTermsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acceptedTerms", "accepted_terms", reader)
                8 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                9 -> color = contestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Optional fields missing from the JSON stay null. A missing required key throws an error
        // naming both the property and the key, such as organizerName and organizer_name.
        return ContestResponse(
            contestId = contestId ?: throw Util.missingProperty("contestId", "id", reader),
            title = title,
            description = description,
            organizerName = organizerName ?: throw Util.missingProperty("organizerName", "organizer_name", reader),
            coverDestinationUrl = coverDestinationUrl,
            termsUrl = termsUrl ?: throw Util.missingProperty("termsUrl", "terms_url", reader),
            coverImageUrl = coverImageUrl,
            acceptedTerms = acceptedTerms ?: throw Util.missingProperty("acceptedTerms", "accepted_terms", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ContestResponse?) {
        // Null input is rejected; writing a nullable ContestResponse needs the nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); contestIdAdapter.toJson(writer, value.contestId)
        writer.name("title"); nullableStringAdapter.toJson(writer, value.title)
        writer.name("description"); nullableStringAdapter.toJson(writer, value.description)
        writer.name("organizer_name"); contestIdAdapter.toJson(writer, value.organizerName)
        writer.name("cover_destination_url"); nullableStringAdapter.toJson(writer, value.coverDestinationUrl)
        writer.name("terms_url"); contestIdAdapter.toJson(writer, value.termsUrl)
        writer.name("cover_url"); nullableStringAdapter.toJson(writer, value.coverImageUrl)
        writer.name("accepted_terms"); acceptedTermsAdapter.toJson(writer, value.acceptedTerms)
        writer.name("category"); categoryAdapter.toJson(writer, value.category)
        writer.name("color"); contestIdAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    /**
     * Capacity 37 is the result's length: 21 for the prefix, 15 for ContestResponse and 1 for ')'.
     */
    override fun toString() = buildString(37) {
        append("GeneratedJsonAdapter(").append("ContestResponse").append(')')
    }
}
