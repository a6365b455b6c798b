/*
 * Converts LoginEmailRequest to and from a JSON object with five required string keys. fromJson
 * reads the object once, matches each key against options and parses its value with the one shared
 * string adapter into a local variable. It builds the request only after endObject, so any key
 * still unset can be reported by name. toJson writes all five keys in a fixed order. A JSON null
 * value, a missing key or a null request each throws instead of producing a partial object.
 */
package co.braterix.authentication.network.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginEmailRequest>() {
  /**
   * The position of each name here is the index selectName returns, so any reordering must be
   * matched in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password",
      "device_token", "device_os", "lang")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun fromJson(reader: JsonReader): LoginEmailRequest {
    var email: String? = null
    var password: String? = null
    var firebaseId: String? = null
    var deviceOs: String? = null
    var lang: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value, while a key present with JSON null fails at
      // once with unexpectedNull rather than at the end.
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> firebaseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firebaseId",
            "device_token", reader)
        3 -> deviceOs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceOs",
            "device_os", reader)
        4 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is read, and the first unset field in this order raises
    // missingProperty, naming both the Kotlin property and its JSON key.
    return LoginEmailRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        firebaseId = firebaseId ?: throw Util.missingProperty("firebaseId", "device_token", reader),
        deviceOs = deviceOs ?: throw Util.missingProperty("deviceOs", "device_os", reader),
        lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LoginEmailRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("device_token")
    stringAdapter.toJson(writer, value.firebaseId)
    writer.name("device_os")
    stringAdapter.toJson(writer, value.deviceOs)
    writer.name("lang")
    stringAdapter.toJson(writer, value.lang)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 17 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LoginEmailRequest").append(')') }
}
