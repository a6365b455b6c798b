/*
 * Reads and writes UserStatsResponse as a JSON object with the keys won, lost and drew. fromJson
 * clears one bit of mask0 for each key it sees. If all three keys appear, it calls the primary
 * constructor directly. Otherwise it calls the defaults constructor by reflection and passes the
 * mask, so each missing parameter takes its declared default of 0. That constructor is looked up
 * once and then cached in constructorRef.
 */
package co.braterix.user.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserStatsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserStatsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("won", "lost", "drew")

  /**
   * One non-null Int adapter serves all three fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "won")

  @Volatile
  private var constructorRef: Constructor<UserStatsResponse>? = null

  override fun fromJson(reader: JsonReader): UserStatsResponse {
    // These zeros are placeholders; for any parameter whose mask bit stays set, the defaults
    // constructor substitutes the declared default.
    var won: Int? = 0
    var lost: Int? = 0
    var drew: Int? = 0
    // All bits start set. Bit 0 stands for won, bit 1 for lost and bit 2 for drew, and a set bit
    // means "use the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default.
          won = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("won", "won", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          lost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lost", "lost", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          drew = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drew", "drew", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits are cleared. For example, {"won":2,"drew":1} gives -1 →
    // -2 → -6, so the reflective path runs and lost gets 0.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserStatsResponse(
          won!!,
          lost!!,
          drew!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<UserStatsResponse> = this.constructorRef ?:
        UserStatsResponse::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
        Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    return localConstructor.newInstance(
        won,
        lost,
        drew,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: UserStatsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys use the same spelling as options, so fromJson can read this output back.
    writer.name("won")
    intAdapter.toJson(writer, value.won)
    writer.name("lost")
    intAdapter.toJson(writer, value.lost)
    writer.name("drew")
    intAdapter.toJson(writer, value.drew)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("UserStatsResponse").append(')')
  }
}
