/*
 * Reads and writes GameCreateDto as a JSON object with the keys type, category_id and opponent_id.
 * fromJson gathers each field into a nullable local as names arrive in any order, then builds the
 * object after the object ends. type and category_id must be present and non-null. opponent_id may
 * be absent or null. toJson writes all three keys in a fixed order.
 */
package co.braterix.game.network.dto.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameCreateDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GameCreateDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "category_id",
      "opponent_id")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val opponentIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "opponentId")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GameCreateDto").append(')') }

  override fun fromJson(reader: JsonReader): GameCreateDto {
    var type: String? = null
    var categoryId: String? = null
    var opponentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          // category_id reuses the String adapter of type, since both are non-null Strings. A JSON
          // null therefore throws here rather than at construction.
          categoryId = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
              "category_id", reader)
        }
        2 -> {
          // There is no null check here: a missing opponent_id and a JSON null both leave
          // opponentId null.
          opponentId = opponentIdAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GameCreateDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
        opponentId = opponentId
    )
  }

  override fun toJson(writer: JsonWriter, value_: GameCreateDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("category_id")
    typeAdapter.toJson(writer, value_.categoryId)
    writer.name("opponent_id")
    opponentIdAdapter.toJson(writer, value_.opponentId)
    writer.endObject()
  }
}
