package app.socket

import app.context.ContextHolder
import app.events.EventBus
import app.game3.GameMessageSender
import app.game3.MessageFlowObserver
import app.preparation.PreparationChannels
import app.preparation.PreparationStateForwarder
import co.braterix.account.usecase.AccountUseCase
import co.braterix.game.domain.clock.QuestionTimer
import co.braterix.game.domain.mapper.GameDataMapperImpl
import co.braterix.game.domain.mapper.QuestionMapperImpl
import co.braterix.game.domain.model.answer.AnswerOutcome
import co.braterix.game.domain.model.question.FullQuestionData
import co.braterix.game.domain.preparation.InternalGamePreparationManager
import co.braterix.game.domain.registerer.AnswerStatusRegisterer
import co.braterix.game.domain.registerer.GameFinishedRegisterer
import co.braterix.game.domain.registerer.PrepareForQuestionRegisterer
import co.braterix.game.domain.registerer.QuestionCompletedRegisterer
import co.braterix.game.domain.registerer.QuestionRegisterer
import co.braterix.game.domain.usecase.InitGame
import co.braterix.game.network.dto.answer.AnswerDto
import co.braterix.game.network.dto.finish.GameFinishedDto
import co.braterix.game.network.dto.init.GameCreateDto
import co.braterix.game.network.parser.GameItemPacker
import co.braterix.game.vocabulary.GameType
import co.braterix.user.domain.mapper.UserMapperImpl
import com.google.common.collect.ImmutableSet
import com.google.firebase.analytics.FirebaseAnalytics
import contextholder.ToolsConfig
import dispatchers.DispatcherProvider
import game.GameSession
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout
import network.AppNetwork
import network.onIo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.Timing

@RunWith(RobolectricTestRunner::class)
class SocketClientTest {
    private val app = AppNetwork(StubServer(timing = Timing(beginMs = 100, questionMs = 100, questionCount = 3)).start())
    private val client = SocketClient(MessageBus(), app.moshi, AuthDependencies(app.getAccount, app.userPersistence, RetryCounter()))

    @After
    fun stop() {
        client.socket?.apply { owner = null; disconnect() }
        app.server.shutdown()
    }

    @Test
    fun `a solo game is played to GAME_FINISHED and its summary counts the answers`() {
        val io = DispatcherProvider()
        val events = EventBus()
        val session = GameSession()
        val packer = GameItemPacker(app.moshi)
        val starter = SocketStarter(app.apiConfig, AccountUseCase(app.getAccount), client, ToolsConfig())
        val observer = MessageFlowObserver(client.messages, packer)
        val sender = GameMessageSender(packer, starter)
        val timer = QuestionTimer(io)
        val initGame = InitGame(ImmutableSet.of(
            PrepareForQuestionRegisterer(io, events, session, observer, starter),
            QuestionRegisterer(io, starter, events, QuestionMapperImpl(), session, UserMapperImpl(), app.userPersistence, observer, timer),
            AnswerStatusRegisterer(io, events, session, observer, starter),
            QuestionCompletedRegisterer(io, starter, events, session, observer, sender, timer),
            GameFinishedRegisterer(io, events, session, observer, starter)
        ), io, AccountUseCase(FirebaseAnalytics.getInstance(app.context)), session)
        val manager = InternalGamePreparationManager(io, initGame, GameDataMapperImpl(), client.messages, session, observer,
            packer, ContextHolder(app.context), sender, starter, PreparationStateForwarder(io), PreparationChannels(io))

        val summary = onIo {
            app.login("anna@example.com", "anna1234")
            // the question screen's part: each question is answered with its first option
            val answering = events.eventsOf(FullQuestionData::class.java)
                .onEach { sender.send(AnswerDto(it.question.gameId, it.question.id, it.question.answerOptions[0].id)) }
                .launchIn(this)
            val finished = async { events.eventsOf(GameFinishedDto::class.java).first() }
            session.gameType = GameType.SOLO
            manager.startPreparation(GameCreateDto(GameType.SOLO.type, "history", null))
            val gameId = withTimeout(30_000) { finished.await() }.gameId
            answering.cancel()
            app.module.provideSummaryApi(app.retrofit).getGameSummary(gameId)
        }
        assertEquals(3, summary.questions.size)
        assertEquals(3, session.answers.size)
        assertEquals(session.answers.values.count { it == AnswerOutcome.RIGHT }, summary.challengerScore)
        assertEquals(10 * summary.challengerScore, summary.gamePoints.forAnswers)
    }
}
