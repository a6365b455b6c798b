/*
 * Feeds JSON envelopes to GameItemPacker and collects the flow that unpack returns. The envelope's
 * id picks the DTO type that its value is read into. An unknown id, a missing id, or a value
 * missing required fields all give an empty flow. One test also passes the result through
 * QuestionMapperImpl to show how a null answer entry comes out in the model.
 */
package co.braterix.game.network.parser

import co.braterix.game.domain.mapper.QuestionMapperImpl
import co.braterix.game.domain.model.answer.AnswerOption
import co.braterix.game.network.dto.answer.AnswerOptionDto
import co.braterix.game.network.dto.question.QuestionDto
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameItemPackerTest {
    /**
     * The Moshi instance has no adapters added, so the packer works with a plain builder.
     */
    private val packer = GameItemPacker(Moshi.Builder().build())

    @Test
    fun `an envelope is read into the DTO that its id names`() {
        val message = """{"id":"QUESTION_READY","value":{"game_id":"g1","id":"q7","no":2,
            "time_to_answer":10,"text":"Capital of Peru?","answers":[{"id":"a1","text":"Lima"},
            {"id":"a2","text":"Quito"}]}}"""
        assertEquals(
            listOf(QuestionDto("g1", "q7", 2, 10, "Capital of Peru?", null, null,
                listOf(AnswerOptionDto("a1", "Lima"), AnswerOptionDto("a2", "Quito")))),
            runBlocking { packer.unpack(message).toList() }
        )
    }

    @Test
    fun `a null answer is read as an empty option in its place`() {
        val message = """{"id":"QUESTION_READY","value":{"game_id":"g1","id":"q7","no":2,
            "time_to_answer":10,"text":"Capital of Peru?","answers":[null,{"id":"a2","text":"Quito"}]}}"""
        // single() fails unless the flow emits exactly one item, and the cast fails unless that
        // item is a QuestionDto.
        val question = QuestionMapperImpl().mapDtoToModel(runBlocking { packer.unpack(message).toList() }.single() as QuestionDto)
        assertEquals(listOf(AnswerOption("", ""), AnswerOption("a2", "Quito")), question.answerOptions)
    }

    @Test
    fun `an unknown or missing id or a broken value gives nothing`() = runBlocking {
        assertEquals(emptyList<Any>(), packer.unpack("""{"id":"NO_SUCH_KEY","value":{}}""").toList())
        assertEquals(emptyList<Any>(), packer.unpack("""{"value":{"game_id":"g1"}}""").toList())
        // A known id is not enough: a value holding only game_id lacks the question's other
        // fields, so nothing is emitted.
        assertEquals(emptyList<Any>(), packer.unpack("""{"id":"QUESTION_READY","value":{"game_id":"g1"}}""").toList())
    }
}
