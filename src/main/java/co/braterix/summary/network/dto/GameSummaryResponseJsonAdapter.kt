/*
 * Converts GameSummaryResponse to and from a JSON object by handing each field to an adapter
 * obtained once from the Moshi instance in the constructor. fromJson walks the object's keys, maps
 * each through options to a branch and decodes the value into a local. After endObject it builds
 * the response, throwing for required fields that were null or absent. toJson writes all eleven
 * keys in a fixed order through the same adapters.
 */
package co.braterix.summary.network.dto

import co.braterix.categories.network.dto.CategoryResponse
import co.braterix.user.network.dto.UserResponse
import co.braterix.vouchers.network.dto.VoucherResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GameSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameSummaryResponse>() {
    /**
     * selectName returns a position in this list, so each when branch in fromJson must match it;
     * for example "points_won" is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "game_id", "opponent", "category", "user_level", "user_score", "opponent_level", "opponent_score",
        "points_won", "questions", "opponent_will_finish_later", "voucher"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gameId")

    /**
     * Typed as nullable because the opponent may be null or absent, and fromJson stores its result
     * without a null check.
     */
    private val userResponseAdapter: JsonAdapter<UserResponse?> = moshi.adapter(UserResponse::class.java, emptySet(), "opponent")

    private val categoryAdapter: JsonAdapter<CategoryResponse> = moshi.adapter(CategoryResponse::class.java, emptySet(), "category")

    /**
     * Shared by userLevel and challengerScore, although it is requested under the userLevel name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userLevel")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null for opponentLevel or
     * opponentScore reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "opponentLevel")

    private val gamePointsAdapter: JsonAdapter<GamePointsResponse> = moshi.adapter(GamePointsResponse::class.java, emptySet(), "gamePoints")

    /**
     * A parameterized List type keeps the element type, so each array entry is decoded as a
     * QuestionSummaryResponse.
     */
    private val questionsAdapter: JsonAdapter<List<QuestionSummaryResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, QuestionSummaryResponse::class.java),
        emptySet(), "questions"
    )

    /**
     * The boxed Boolean type lets the optional finish-later flag read as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "opponentNotFinished")

    private val voucherAdapter: JsonAdapter<VoucherResponse?> = moshi.adapter(VoucherResponse::class.java, emptySet(), "voucher")

    /**
     * Each local starts as null, so after the loop null means the key was absent or held JSON
     * null; the constructor call then decides which of those are errors. A repeated key overwrites
     * the earlier value.
     */
    override fun fromJson(reader: JsonReader): GameSummaryResponse {
        var gameId: String? = null
        var opponent: UserResponse? = null
        var category: CategoryResponse? = null
        var userLevel: Int? = null
        var challengerScore: Int? = null
        var opponentLevel: Int? = null
        var opponentScore: Int? = null
        var gamePoints: GamePointsResponse? = null
        var questions: List<QuestionSummaryResponse>? = null
        var opponentNotFinished: Boolean? = null
        var voucher: VoucherResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gameId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gameId", "game_id", reader)
                }
                1 -> {
                    // No null check here: an opponent that is missing or null simply stays null.
                    opponent = userResponseAdapter.fromJson(reader)
                }
                2 -> {
                    category = categoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                }
                3 -> {
                    userLevel = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userLevel", "user_level", reader)
                }
                4 -> {
                    challengerScore = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("challengerScore", "user_score", reader)
                }
                5 -> {
                    // opponentLevel and opponentScore are read independently, so either can be
                    // null while the other is set.
                    opponentLevel = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    opponentScore = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    gamePoints = gamePointsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gamePoints", "points_won", reader)
                }
                8 -> {
                    questions = questionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("questions", "questions", reader)
                }
                9 -> {
                    opponentNotFinished = booleanAdapter.fromJson(reader)
                }
                10 -> {
                    voucher = voucherAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key is skipped as its name plus its whole value, so any nested
                    // object under it is ignored as well.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields still null throw missingProperty; for example, a body without
        // "questions" fails here even if everything else parsed. Optional fields pass through as
        // null.
        return GameSummaryResponse(
            gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
            opponent = opponent,
            category = category ?: throw Util.missingProperty("category", "category", reader),
            userLevel = userLevel ?: throw Util.missingProperty("userLevel", "user_level", reader),
            challengerScore = challengerScore ?: throw Util.missingProperty("challengerScore", "user_score", reader),
            opponentLevel = opponentLevel,
            opponentScore = opponentScore,
            gamePoints = gamePoints ?: throw Util.missingProperty("gamePoints", "points_won", reader),
            questions = questions ?: throw Util.missingProperty("questions", "questions", reader),
            opponentNotFinished = opponentNotFinished,
            voucher = voucher
        )

    }

    override fun toJson(writer: JsonWriter, value: GameSummaryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and each optional value goes to its
        // adapter even when it is null.
        writer.beginObject()
        writer.name("game_id")
        stringAdapter.toJson(writer, value.gameId)
        writer.name("opponent")
        userResponseAdapter.toJson(writer, value.opponent)
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("user_level")
        intAdapter.toJson(writer, value.userLevel)
        writer.name("user_score")
        intAdapter.toJson(writer, value.challengerScore)
        writer.name("opponent_level")
        nullableIntAdapter.toJson(writer, value.opponentLevel)
        writer.name("opponent_score")
        nullableIntAdapter.toJson(writer, value.opponentScore)
        writer.name("points_won")
        gamePointsAdapter.toJson(writer, value.gamePoints)
        writer.name("questions")
        questionsAdapter.toJson(writer, value.questions)
        writer.name("opponent_will_finish_later")
        booleanAdapter.toJson(writer, value.opponentNotFinished)
        writer.name("voucher")
        voucherAdapter.toJson(writer, value.voucher)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns "GeneratedJsonAdapter(GameSummaryResponse)"; 41 is only the builder's starting
        // capacity.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
                .append("GameSummaryResponse")
                .append(')')
        }

    }
}
