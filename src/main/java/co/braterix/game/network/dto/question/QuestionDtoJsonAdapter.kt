/*
 * Converts between JSON objects and QuestionDto with Moshi: fromJson collects each recognised key
 * into a nullable local, then checks that every required field arrived before calling the
 * constructor, and toJson writes all eight fields back under their JSON names. Four delegate
 * adapters built once from the Moshi instance do the per-value work, with the non-null String and
 * Int adapters shared across fields of the same type.
 */
package co.braterix.game.network.dto.question

import co.braterix.game.network.dto.answer.AnswerOptionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class QuestionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuestionDto>() {
  /**
   * Index order here fixes the branch numbers in fromJson, from 0 for game_id to 7 for answers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("game_id", "id", "no",
      "time_to_answer", "text", "img", "source", "answers")

  private val gameIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "gameId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "questionNumber")

  /**
   * Nullable adapter for img and source: an absent key and an explicit null both leave null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "img")

  /**
   * Parameterised List<AnswerOptionDto> type, so Moshi converts the elements through whatever
   * adapter it has for AnswerOptionDto; an empty array yields an empty list.
   */
  private val answerOptionsAdapter: JsonAdapter<List<AnswerOptionDto>> =
      moshi.adapter<List<AnswerOptionDto>>(Types.newParameterizedType(List::class.java,
      AnswerOptionDto::class.java), emptySet(), "answerOptions")

  override fun fromJson(reader: JsonReader): QuestionDto {
    var gameId: String? = null
    var id: String? = null
    // Boxed as nullable so null can mean the key was not seen, which the final check needs because
    // 0 is a legal value.
    var questionNumber: Int? = null
    var timeToAnswer: Int? = null
    var text: String? = null
    var img: String? = null
    var source: String? = null
    var answerOptions: List<AnswerOptionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws unexpectedNull at once; a repeated key overwrites the earlier
        // value.
        0 -> {
          gameId = gameIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "game_id",
              reader)
        }
        1 -> {
          id = gameIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        2 -> {
          questionNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionNumber",
              "no", reader)
        }
        3 -> {
          timeToAnswer = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeToAnswer",
              "time_to_answer", reader)
        }
        4 -> {
          text = gameIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        5 -> img = stringAdapter.fromJson(reader)
        6 -> source = stringAdapter.fromJson(reader)
        7 -> {
          answerOptions = answerOptionsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("answerOptions", "answers", reader)
        }
      }
    }
    reader.endObject()
    // Missing keys are reported one at a time in this order: a body lacking both no and text fails
    // naming questionNumber. No mask or reflection is needed because every parameter is passed
    // explicitly.
    return when {
      gameId == null -> throw Util.missingProperty("gameId", "game_id", reader)
      id == null -> throw Util.missingProperty("id", "id", reader)
      questionNumber == null -> throw Util.missingProperty("questionNumber", "no", reader)
      timeToAnswer == null -> throw Util.missingProperty("timeToAnswer", "time_to_answer", reader)
      text == null -> throw Util.missingProperty("text", "text", reader)
      answerOptions == null -> throw Util.missingProperty("answerOptions", "answers", reader)
      else -> QuestionDto(
          gameId,
          id,
          questionNumber,
          timeToAnswer,
          text,
          img,
          source,
          answerOptions
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuestionDto?) {
    // A null DTO throws instead of writing JSON null; callers wanting that wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("game_id")
    gameIdAdapter.toJson(writer, value_.gameId)
    writer.name("id")
    gameIdAdapter.toJson(writer, value_.id)
    writer.name("no")
    intAdapter.toJson(writer, value_.questionNumber)
    writer.name("time_to_answer")
    intAdapter.toJson(writer, value_.timeToAnswer)
    writer.name("text")
    gameIdAdapter.toJson(writer, value_.text)
    writer.name("img")
    stringAdapter.toJson(writer, value_.img)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("answers")
    answerOptionsAdapter.toJson(writer, value_.answerOptions)
    writer.endObject()
  }

  /**
   * Capacity 33 matches the result length: 21 for the prefix, 11 for QuestionDto, 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("QuestionDto").append(')') }
}
