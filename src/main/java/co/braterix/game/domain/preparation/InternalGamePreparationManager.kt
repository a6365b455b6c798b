package co.braterix.game.domain.preparation

import co.braterix.game.domain.mapper.GameDataMapper
import co.braterix.game.domain.preparation.GamePreparationStateProcessor.GamePreparationState
import co.braterix.game.domain.usecase.InitGame
import co.braterix.game.network.dto.error.OpponentNotFoundDto
import co.braterix.game.network.dto.error.UserAlreadyPlaysGameDto
import co.braterix.game.network.dto.finish.GameErrorDto
import co.braterix.game.network.parser.GameItemPacker
import co.braterix.socket.Status
import app.context.ContextHolder
import dispatchers.DispatcherProvider
import app.game2.InitialGameState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.reactive.asFlow
import app.game3.GameMessageSender
import app.game3.MessageFlowObserver
import network.NetworkDto
import app.player.GameData
import preparation.GamePreparationManager
import app.preparation.PreparationChannels
import app.preparation.PreparationStateForwarder
import game.GameSession
import app.socket.MessageBus
import app.socket.SocketStarter
import app.socket.SocketTask

private const val SOCKET_URL = "wss://api.game.example:8000/sc/"

internal class InternalGamePreparationManager : GamePreparationManager {
	val dispatcher: DispatcherProvider
	private val useCase: InitGame
	val mapper: GameDataMapper
	private val message: MessageBus
	val metadata: GameSession
	val observer: MessageFlowObserver
	private val messageParser: GameItemPacker
	val sessionHolder: ContextHolder
	val sender: GameMessageSender
	private val socket: SocketStarter
	val stateProcessor: PreparationStateForwarder
	val waitingTimer: PreparationChannels
	/**
	 * Each startPreparation call recreates both scopes, and cancelJobs cancels them together.
	 */
	private var connectScope: CoroutineScope? = null
	private var issueScope: CoroutineScope? = null

	constructor(
		dispatcher: DispatcherProvider,
		useCase: InitGame,
		mapper: GameDataMapper,
		message: MessageBus,
		metadata: GameSession,
		observer: MessageFlowObserver,
		messageParser: GameItemPacker,
		sessionHolder: ContextHolder,
		sender: GameMessageSender,
		socket: SocketStarter,
		stateProcessor: PreparationStateForwarder,
		waitingTimer: PreparationChannels
	) {
		this.dispatcher = dispatcher
		this.useCase = useCase
		this.mapper = mapper
		this.message = message
		this.metadata = metadata
		this.observer = observer
		this.messageParser = messageParser
		this.sessionHolder = sessionHolder
		this.sender = sender
		this.socket = socket
		this.stateProcessor = stateProcessor
		this.waitingTimer = waitingTimer
	}

	/**
	 * The state is published before teardown. When called from inside a flow, cancelling its own
	 * scope does not interrupt this call, so the socket restart still runs.
	 */
	fun resetToState(state: GamePreparationState) {
		stateProcessor.emit(state)
		cancelJobs()
		// Drops the socket connection and the last message; the client then reconnects.
		socket.start()
	}

	@OptIn(ExperimentalCoroutinesApi::class)
	fun startPreparation(dto: NetworkDto) {
		// The error listener is launched before the message is sent, so it is already collecting
		// when the server answers.
		issueScope = CoroutineScope(dispatcher.io)
		// When collection falls behind, only the newest message is kept, so earlier error messages
		// can be dropped.
		message.events.onBackpressureLatest()
			.asFlow()
			.flatMapLatest { ObserveGamePreparationIssues1(messageParser)(it) }
			.filterNotNull()
			.filter { it is OpponentNotFoundDto || it is UserAlreadyPlaysGameDto || it is GameErrorDto }
			.onEach { ObserveGamePreparationIssues3(this)(it) }
			.launchIn(requireNotNull(issueScope))

		stateProcessor.emit(GamePreparationState.INIT)
		connectScope = CoroutineScope(dispatcher.io)

		// Connects when no connection is open, waits until the socket is authenticated, then
		// sends the create or join message. The prepared game is stored and announced, and once
		// the game begins it is handed over to beginGame. Any exception ends as ERROR_OTHER.
		val client = socket.socket
		Single.fromCallable { SocketTask(client, socket.socketUrl(SOCKET_URL), 0).call() }
			.flatMapPublisher { Flowable.just(client.status).concatWith(client.statusUpdates) }
			.filter { it == Status.READY }
			.take(1)
			.asFlow()
			.map { }
			.onEach { ConnectToGame1(this, dto)(it) }
			.flatMapLatest { ConnectToGame2(this)(it) }
			.onEach { ConnectToGame3(this, dto)(it) }
			.flatMapLatest { ConnectToGame4(this)(it) }
			.onEach { ConnectToGame5(this)(it) }
			.catch { ConnectToGame6(this@InternalGamePreparationManager)(this, it) }
			.launchIn(requireNotNull(connectScope))
	}

	/**
	 * A running game takes priority over ongoing preparation. A null connectScope or a cancelled
	 * one gives INIT.
	 */
	override fun determineState(): GamePreparationState {
		return if (metadata.state !is InitialGameState) {
			GamePreparationState.ERROR_ALREADY_PLAYING
		} else if (connectScope?.isActive ?: false) {
			GamePreparationState.ERROR_ALREADY_PREPARING
		} else {
			GamePreparationState.INIT
		}
	}

	/**
	 * BEGINS is published only after the use case returns. cancelJobs then cancels connectScope,
	 * which runs this call, so it must be the last step.
	 */
	suspend fun beginGame(gameData: GameData) {
		val gameType = metadata.gameType
		useCase(gameData, gameType)
		stateProcessor.emit(GamePreparationState.BEGINS)
		cancelJobs()
	}

	private fun cancelJobs() {
		waitingTimer.scope.cancel()
		// Passing null closes the channel normally rather than with a failure cause.
		waitingTimer.channel.close(null)
		connectScope?.cancel()
		issueScope?.cancel()
	}
}
