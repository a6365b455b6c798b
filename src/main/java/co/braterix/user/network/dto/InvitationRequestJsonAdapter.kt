/*
 * Converts InvitationRequest to and from a JSON object with the single required key
 * "invitation_id". Here the string adapter is non-nullable and reading enforces the value. An
 * explicit null fails as soon as it is read, while an absent key fails only after the whole object
 * has been consumed. Unknown keys are skipped.
 */
package co.braterix.user.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvitationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InvitationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("invitation_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "invitationId")

  override fun toString(): String = "GeneratedJsonAdapter(InvitationRequest)"

  override fun fromJson(reader: JsonReader): InvitationRequest {
    // Nullable only to track whether the key was seen; the built request always holds a non-null
    // id.
    var invitationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> invitationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("invitationId", "invitation_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key, as in {"other":1}, throws a JsonDataException here after endObject.
    return InvitationRequest(
        invitationId = invitationId ?: throw Util.missingProperty("invitationId", "invitation_id",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InvitationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invitation_id")
    stringAdapter.toJson(writer, value_.invitationId)
    writer.endObject()
  }
}
