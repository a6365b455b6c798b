/*
 * Converts RegistrationRequest to and from a JSON object keyed by the names in options. Reading
 * walks the object once, matching each key to an index in options, storing each decoded value in a
 * nullable local and skipping unknown keys; only after the object closes are absent fields
 * reported. Writing emits all six fields in a fixed order through the same two delegate adapters,
 * which are obtained from the Moshi instance once at construction.
 */
package co.braterix.authentication.network.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RegistrationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegistrationRequest>() {
    /**
     * Order matters: selectName returns the position in this list, so "user_name" yields 1 and
     * must stay aligned with the branches in fromJson.
     */
    private val options: Options = Options.of("email", "user_name", "password",
            "regulations_accepted", "device_os", "lang")

    /**
     * Typed as nullable so that a JSON null reads back as null and is reported by fromJson with
     * the field's name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "email")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "regulationsAccepted")

    override fun toString(): String {
        // Capacity 41 is the exact length of the result: 21 characters for the prefix with its
        // opening parenthesis, 19 for the class name and 1 for the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("RegistrationRequest")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RegistrationRequest {
        var email: String? = null
        var username: String? = null
        var password: String? = null
        var regulationsAccepted: Boolean? = null
        var deviceOs: String? = null
        var lang: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is decoded both times, and the later value replaces the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw unexpectedNull("email", "email", reader)
                    }
                }
                1 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw unexpectedNull("username", "user_name", reader)
                    }
                }
                2 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw unexpectedNull("password", "password", reader)
                    }
                }
                3 -> {
                    regulationsAccepted = booleanAdapter.fromJson(reader)
                    if (regulationsAccepted == null) {
                        throw unexpectedNull("regulationsAccepted",
                            "regulations_accepted", reader)
                    }
                }
                4 -> {
                    deviceOs = stringAdapter.fromJson(reader)
                    if (deviceOs == null) {
                        throw unexpectedNull("deviceOs", "device_os", reader)
                    }
                }
                5 -> {
                    lang = stringAdapter.fromJson(reader)
                    if (lang == null) {
                        throw unexpectedNull("lang", "lang", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including any nested object or array,
                    // must be consumed so the reader stands at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after the whole object is read; the arguments are
        // evaluated top to bottom, so an object lacking both email and lang fails on email.
        return RegistrationRequest(
            email = email ?: throw missingProperty("email", "email", reader),
            username = username ?: throw missingProperty("username", "user_name", reader),
            password = password ?: throw missingProperty("password", "password", reader),
            regulationsAccepted =
            regulationsAccepted ?: throw missingProperty("regulationsAccepted",
                "regulations_accepted", reader),
            deviceOs = deviceOs ?: throw missingProperty("deviceOs", "device_os", reader),
            lang = lang ?: throw missingProperty("lang", "lang", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RegistrationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No field is ever omitted, so the output always carries all six keys under the same names
        // that fromJson expects.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("user_name")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("regulations_accepted")
        booleanAdapter.toJson(writer, value.regulationsAccepted)
        writer.name("device_os")
        stringAdapter.toJson(writer, value.deviceOs)
        writer.name("lang")
        stringAdapter.toJson(writer, value.lang)
        writer.endObject()
    }
}
