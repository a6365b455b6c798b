/*
 * Converts GameDataDto to and from JSON. Each property goes to an adapter fetched from the Moshi
 * instance at construction, including nested adapters for UserResponse and CategoryResponse and a
 * parameterized adapter for the string list. fromJson fills nullable locals as keys arrive in any
 * order and skips unknown keys. After endObject, every field except opponent must have been set,
 * or a missing-property error is thrown. toJson writes all five keys in the order of the options
 * list.
 */
package co.braterix.game.network.dto.init

import co.braterix.categories.network.dto.CategoryResponse
import co.braterix.user.network.dto.UserResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GameDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GameDataDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("game_id",
      "question_count",
      "opponent",
      "category",
      "images_to_preload")

  private val gameIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  /**
   * javaPrimitiveType is non-null for Int, so the !! cannot throw, and question_count is read as a
   * primitive int.
   */
  private val questionCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "questionCount")

  private val opponentAdapter: JsonAdapter<UserResponse?> = moshi.adapter(UserResponse::class.java,
      emptySet(), "opponent")

  private val categoryAdapter: JsonAdapter<CategoryResponse> =
      moshi.adapter(CategoryResponse::class.java, emptySet(), "category")

  /**
   * Types.newParameterizedType builds List<String>, so Moshi resolves a list adapter whose
   * elements use the String adapter. An empty JSON array gives an empty list, while an absent or
   * null array is an error.
   */
  private val imagesToPreloadAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "imagesToPreload")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GameDataDto").append(')') }

  override fun fromJson(reader: JsonReader): GameDataDto {
    var gameId: String? = null
    // The local is a boxed Int so that null can mean question_count was never seen.
    var questionCount: Int? = null
    var opponent: UserResponse? = null
    var category: CategoryResponse? = null
    var imagesToPreload: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gameId = gameIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "game_id",
              reader)
        }
        1 -> {
          questionCount = questionCountAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("questionCount", "question_count", reader)
        }
        2 -> {
          // opponent is the only nullable field, so a JSON null and a missing key both leave it
          // null without an error.
          opponent = opponentAdapter.fromJson(reader)
        }
        3 -> {
          category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
              "category", reader)
        }
        4 -> {
          imagesToPreload = imagesToPreloadAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("imagesToPreload", "images_to_preload", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"game_id":"g1","question_count":5,"category":{...},"images_to_preload":[]}
    // yields a null opponent and an empty list. Dropping category instead throws missingProperty
    // naming category.
    return GameDataDto(
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
        questionCount = questionCount ?: throw Util.missingProperty("questionCount",
            "question_count", reader),
        opponent = opponent,
        category = category ?: throw Util.missingProperty("category", "category", reader),
        imagesToPreload = imagesToPreload ?: throw Util.missingProperty("imagesToPreload",
            "images_to_preload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GameDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("game_id")
    gameIdAdapter.toJson(writer, value_.gameId)
    writer.name("question_count")
    questionCountAdapter.toJson(writer, value_.questionCount)
    writer.name("opponent")
    opponentAdapter.toJson(writer, value_.opponent)
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("images_to_preload")
    imagesToPreloadAdapter.toJson(writer, value_.imagesToPreload)
    writer.endObject()
  }
}
