/*
 * Converts UserResponse to and from a JSON object with Moshi, mapping the keys "fb_id",
 * "friends_count", "ads" and "relationship" onto the properties facebookId, friendCount, showAds
 * and type. fromJson reads the object in one pass, matches each key to its index in options, and
 * hands the value to a per-type adapter. It then builds UserResponse and fails if id or name is
 * absent or null. toJson writes all seven keys in a fixed order, using the same adapters.
 */
package co.braterix.user.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponse>() {
  /**
   * The index order here must match the when branches in fromJson; for example, "relationship" is
   * index 6 and fills type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "avatar", "fb_id",
      "friends_count", "name", "ads", "relationship")

  /**
   * Both id and name use this adapter, and each result is null-checked where it is used.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val avatarAdapter: JsonAdapter<AvatarResponse?> = moshi.adapter(AvatarResponse::class.java, emptySet(), "avatar")

  /**
   * The "relationship" key also uses this nullable string adapter, both when reading type and when
   * writing it.
   */
  private val facebookIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "facebookId")

  /**
   * javaObjectType gives the boxed Integer class, so the adapter's type fits the nullable Int?
   * field.
   */
  private val friendCountAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "friendCount")

  private val showAdsAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showAds")

  override fun fromJson(reader: JsonReader): UserResponse {
    var id: String? = null
    var avatar: AvatarResponse? = null
    var facebookId: String? = null
    var friendCount: Int? = null
    var name: String? = null
    var showAds: Boolean? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        // An id that is present but null throws here. An id that is missing altogether is caught
        // only after endObject.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> avatar = avatarAdapter.fromJson(reader)
        2 -> facebookId = facebookIdAdapter.fromJson(reader)
        3 -> friendCount = friendCountAdapter.fromJson(reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        5 -> showAds = showAdsAdapter.fromJson(reader)
        6 -> type = facebookIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"name":"A"} throws missingProperty for id; the five nullable fields stay null
    // whenever their keys are absent.
    return UserResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        avatar = avatar,
        facebookId = facebookId,
        friendCount = friendCount,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        showAds = showAds,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: UserResponse?) {
    if (value == null) {
      // A null top-level value is rejected outright; a caller that needs nulls must wrap this
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written with the same spelling as options, so the output can be read back by
    // fromJson.
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("avatar")
    avatarAdapter.toJson(writer, value.avatar)
    writer.name("fb_id")
    facebookIdAdapter.toJson(writer, value.facebookId)
    writer.name("friends_count")
    friendCountAdapter.toJson(writer, value.friendCount)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("ads")
    showAdsAdapter.toJson(writer, value.showAds)
    writer.name("relationship")
    facebookIdAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * The capacity of 34 equals the length of the resulting string.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("UserResponse").append(')')
  }
}
