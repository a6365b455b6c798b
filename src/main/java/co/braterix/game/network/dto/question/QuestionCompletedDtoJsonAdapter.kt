/*
 * Converts between JSON objects and QuestionCompletedDto with Moshi: fromJson matches each key
 * against a fixed options table, keeps recognised values in locals and then builds the DTO, while
 * toJson writes the five fields back under the same snake_case names. Three delegate adapters,
 * built once from the Moshi instance, do the per-value work and are shared by fields of the same
 * type. The only mutable member state is the cached defaults constructor.
 */
package co.braterix.game.network.dto.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class QuestionCompletedDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuestionCompletedDto>() {
  /**
   * selectName returns an index into this list, and the branches in fromJson are keyed by it, from
   * 0 for game_id to 4 for opponent_will_answer_later.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("game_id", "user_answer_id",
      "opponent_answer_id", "correct_answer_id", "opponent_will_answer_later")

  private val gameIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "gameId")

  /**
   * Also used for opponent_answer_id, so an explicit JSON null for either answer id is kept as
   * null.
   */
  private val userAnswerIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "userAnswerId")

  private val opponentWillAnswerLaterAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "opponentWillAnswerLater")

  @Volatile
  private var constructorRef: Constructor<QuestionCompletedDto>? = null

  override fun fromJson(reader: JsonReader): QuestionCompletedDto {
    var gameId: String? = null
    var userAnswerId: String? = null
    var opponentAnswerId: String? = null
    var correctAnswerId: String? = null
    var opponentWillAnswerLater: Boolean = false
    // A set bit marks a parameter that was not read; all bits start set (-1).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null fails here with unexpectedNull, while a key that never appears fails
          // after endObject with missingProperty.
          gameId = gameIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "game_id",
              reader)
        }
        1 -> userAnswerId = userAnswerIdAdapter.fromJson(reader)
        2 -> opponentAnswerId = userAnswerIdAdapter.fromJson(reader)
        3 -> correctAnswerId = gameIdAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("correctAnswerId", "correct_answer_id", reader)
        4 -> {
          // Clearing bit 4, the fifth parameter, turns -1 into 0x10.inv(), which is -17 or
          // 0xffffffef.
          opponentWillAnswerLater = opponentWillAnswerLaterAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("opponentWillAnswerLater", "opponent_will_answer_later",
              reader)
          // $mask is an inlined 'inv()' of `1 shl index`
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // Only that bit is tracked, so the mask is -17 exactly when opponent_will_answer_later was
    // present; a body without it keeps -1 and goes through reflection.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return QuestionCompletedDto(
          gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
          userAnswerId = userAnswerId,
          opponentAnswerId = opponentAnswerId,
          correctAnswerId = correctAnswerId ?: throw Util.missingProperty("correctAnswerId",
              "correct_answer_id", reader),
          opponentWillAnswerLater = opponentWillAnswerLater
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily cached)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          QuestionCompletedDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The synthetic constructor substitutes the declared default for each parameter whose mask
      // bit is still set; the trailing null fills its marker slot.
      return localConstructor.newInstance(
          gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
          userAnswerId,
          opponentAnswerId,
          correctAnswerId ?: throw Util.missingProperty("correctAnswerId", "correct_answer_id",
              reader),
          opponentWillAnswerLater,
          mask0,
          null // DefaultConstructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuestionCompletedDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("game_id")
    gameIdAdapter.toJson(writer, value_.gameId)
    writer.name("user_answer_id")
    userAnswerIdAdapter.toJson(writer, value_.userAnswerId)
    writer.name("opponent_answer_id")
    userAnswerIdAdapter.toJson(writer, value_.opponentAnswerId)
    writer.name("correct_answer_id")
    gameIdAdapter.toJson(writer, value_.correctAnswerId)
    writer.name("opponent_will_answer_later")
    opponentWillAnswerLaterAdapter.toJson(writer, value_.opponentWillAnswerLater)
    writer.endObject()
  }

  /**
   * Capacity 42 is the result's length: 21 for the prefix, 20 for the class name, 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("QuestionCompletedDto").append(')') }
}
