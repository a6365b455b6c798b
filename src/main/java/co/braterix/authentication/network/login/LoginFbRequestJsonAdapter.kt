/*
 * Converts LoginFbRequest to and from JSON, with four required string keys and one optional
 * boolean. fromJson reads the object into local variables and uses mask0 to record whether
 * "regulations_accepted" was present. If it was, the request is built through the ordinary
 * constructor. If it was not, a constructor found by reflection that takes the mask is used, so
 * the class's own default applies. The constructor cached in constructorRef is the only state
 * shared between calls, and toJson always writes all five keys.
 */
package co.braterix.authentication.network.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginFbRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginFbRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fb_access_token", "device_token",
      "regulations_accepted", "device_os", "lang")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "facebookToken")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "regulationsAccepted")

  /**
   * Looked up on the first read that lacks "regulations_accepted" and reused afterwards; being
   * volatile, it is seen by other threads once set, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LoginFbRequest>? = null

  public override fun fromJson(reader: JsonReader): LoginFbRequest {
    var facebookToken: String? = null
    var firebaseId: String? = null
    // Starts at false, but when the key is absent the masked constructor ignores this argument and
    // uses the declared default instead.
    var regulationsAccepted: Boolean? = false
    var deviceOs: String? = null
    var lang: String? = null
    // Each set bit marks a constructor parameter that still takes its default; -1 sets them all,
    // and bit 2 (value 4) is regulationsAccepted, the third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> facebookToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("facebookToken", "fb_access_token", reader)
        1 -> firebaseId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("firebaseId", "device_token", reader)
        2 -> {
          regulationsAccepted = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("regulationsAccepted", "regulations_accepted", reader)
          // Clearing bit 2 turns -1 into 0xfffffffb, which is -5, meaning every defaultable
          // parameter was supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> deviceOs = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceOs", "device_os", reader)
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
    // Equality holds only when the boolean key was read, so no default is needed and reflection is
    // skipped; regulationsAccepted is non-null here because its branch never stores null.
    if (mask0 == 0xfffffffb.toInt()) {
      return LoginFbRequest(
          facebookToken = facebookToken ?: throw Util.missingProperty("facebookToken",
              "fb_access_token", reader),
          firebaseId = firebaseId ?: throw Util.missingProperty("firebaseId", "device_token",
              reader),
          regulationsAccepted = regulationsAccepted!!,
          deviceOs = deviceOs ?: throw Util.missingProperty("deviceOs", "device_os", reader),
          lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
      )
    } else {
      // The parameter types must match the constructor that takes the five properties, an Int mask
      // and the marker; for input lacking the boolean, mask0 is still -1, so the class default
      // false is used.
      val localConstructor: Constructor<LoginFbRequest> = this.constructorRef ?:
          LoginFbRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          facebookToken ?: throw Util.missingProperty("facebookToken", "fb_access_token", reader),
          firebaseId ?: throw Util.missingProperty("firebaseId", "device_token", reader),
          regulationsAccepted,
          deviceOs ?: throw Util.missingProperty("deviceOs", "device_os", reader),
          lang ?: throw Util.missingProperty("lang", "lang", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: LoginFbRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fb_access_token")
    stringAdapter.toJson(writer, value.facebookToken)
    writer.name("device_token")
    stringAdapter.toJson(writer, value.firebaseId)
    writer.name("regulations_accepted")
    booleanAdapter.toJson(writer, value.regulationsAccepted)
    writer.name("device_os")
    stringAdapter.toJson(writer, value.deviceOs)
    writer.name("lang")
    stringAdapter.toJson(writer, value.lang)
    writer.endObject()
  }

  /**
   * 36 is the exact length of the result: 21 for the prefix, 14 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LoginFbRequest").append(')') }
}
