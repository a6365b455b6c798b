/*
 * Converts LoginGoogleRequest to and from a JSON object with the keys google_id_token,
 * device_token, regulations_accepted, device_os and lang. fromJson gathers each key into a
 * nullable local and builds the request only after the closing brace, so every key must be present
 * with a non-null value. toJson writes the same five keys in that fixed order. One String adapter
 * serves all four text fields, and a primitive boolean adapter serves regulations_accepted.
 */
package co.braterix.authentication.network.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoginGoogleRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginGoogleRequest>() {

  /**
   * Key order fixes the indices selectName returns in fromJson, so reordering these strings means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("google_id_token",
      "device_token",
      "regulations_accepted",
      "device_os",
      "lang")

  private val googleTokenAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "googleToken")

  private val regulationsAcceptedAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "regulationsAccepted")

  /**
   * Capacity 40 is the exact result length: 21 prefix characters, 18 for the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LoginGoogleRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): LoginGoogleRequest {
    var googleToken: String? = null
    var firebaseId: String? = null
    var regulationsAccepted: Boolean? = null
    var deviceOs: String? = null
    var lang: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; the device_token value is stored in
      // firebaseId.
      when (reader.selectName(options)) {
        0 -> googleToken = googleTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "googleToken", "google_id_token", reader)
        1 -> firebaseId = googleTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firebaseId",
            "device_token", reader)
        2 -> regulationsAccepted = regulationsAcceptedAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("regulationsAccepted", "regulations_accepted", reader)
        3 -> deviceOs = googleTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceOs",
            "device_os", reader)
        4 -> lang = googleTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, keeping the reader aligned on the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws from missingProperty, naming both the property and its JSON key; a
    // present null was already rejected inside the loop.
    return LoginGoogleRequest(
        googleToken = googleToken ?: throw Util.missingProperty("googleToken", "google_id_token",
            reader),
        firebaseId = firebaseId ?: throw Util.missingProperty("firebaseId", "device_token", reader),
        regulationsAccepted = regulationsAccepted ?:
            throw Util.missingProperty("regulationsAccepted", "regulations_accepted", reader),
        deviceOs = deviceOs ?: throw Util.missingProperty("deviceOs", "device_os", reader),
        lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginGoogleRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("google_id_token")
    googleTokenAdapter.toJson(writer, value.googleToken)
    writer.name("device_token")
    googleTokenAdapter.toJson(writer, value.firebaseId)
    writer.name("regulations_accepted")
    regulationsAcceptedAdapter.toJson(writer, value.regulationsAccepted)
    writer.name("device_os")
    googleTokenAdapter.toJson(writer, value.deviceOs)
    writer.name("lang")
    googleTokenAdapter.toJson(writer, value.lang)
    writer.endObject()
  }
}
