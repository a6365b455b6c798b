package co.braterix.game.domain.preparation

import co.braterix.game.domain.mapper.GameDataMapper
import co.braterix.game.domain.preparation.GamePreparationStateProcessor.GamePreparationState
import co.braterix.game.domain.usecase.InitGame
import co.braterix.game.network.parser.GameItemPacker
import app.context.ContextHolder
import dispatchers.DispatcherProvider
import app.game2.InitialGameState
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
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

private const val SOCKET_URL = "wss://api.game.example:8000/sc/"

internal class InternalGamePreparationManager : GamePreparationManager {
	private val dispatcher: DispatcherProvider
	private val useCase: InitGame
	private val mapper: GameDataMapper
	private val message: MessageBus
	private val metadata: GameSession
	private val observer: MessageFlowObserver
	private val messageParser: GameItemPacker
	private val sessionHolder: ContextHolder
	private val sender: GameMessageSender
	private val socket: SocketStarter
	private val stateProcessor: PreparationStateForwarder
	private val waitingTimer: PreparationChannels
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
	 * scope does not interrupt this call, so disconnect still runs.
	 */
	fun resetToState(state: GamePreparationState) {
		stateProcessor.update(state)
		cancelJobs()
		socket.disconnect()
	}

	fun startPreparation(dto: NetworkDto) {
		// The error listener is launched before the socket is opened, so it is already collecting
		// when the join is sent.
		issueScope = CoroutineScope(dispatcher.io)
		// When collection falls behind, only the newest message is kept, so earlier error messages
		// can be dropped.
		message.messages.onBackpressureLatest()
			.filter { it.isError }
			.asFlow()
			.map(messageParser::parse)
			.filterNotNull()
			.filterIsInstance<GamePreparationError>()
			.onEach { error ->
				resetToState(
					when (error) {
						// Every error ends preparation, because resetToState cancels both scopes.
						GamePreparationError.NOT_FOUND -> GamePreparationState.ERROR_GAME_NOT_FOUND
						GamePreparationError.ALREADY_JOINED_ERROR -> GamePreparationState.ERROR_ALREADY_PREPARING
						GamePreparationError.GAME_JOIN_ERROR -> GamePreparationState.GAME_UNAVAILABLE_ERROR
					}
				)
			}
			.launchIn(requireNotNull(issueScope))

		stateProcessor.update(GamePreparationState.INIT)
		connectScope = CoroutineScope(dispatcher.io)

		// Joins the game once the socket is connected, then hands the prepared game over to beginGame.
		val client = socket.client
		// open runs only when the flow is collected on the IO dispatcher. Any exception from open
		// through beginGame reaches catch and becomes ERROR_OTHER.
		Flowable.fromCallable { client.open(SOCKET_URL) }
			.flatMap { client.listen(it) }
			.filter { it.isConnected }
			.map { it.connectionId }
			.asFlow()
			.onEach { sender.sendJoin(dto) }
			.map { observer.awaitPreparedGame(it) }
			.filterNotNull()
			.onEach {
				// This runs only after awaitPreparedGame returned non-null. A null result means
				// neither the state change nor sendReady happens.
				stateProcessor.update(GamePreparationState.PREPARED_IN_BACKEND)
				sender.sendReady(dto)
			}
			.map { mapper.map(it) }
			.filterNotNull()
			.onEach(::beginGame)
			.catch { resetToState(GamePreparationState.ERROR_OTHER) }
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
	 * BEGINS is published only after execute returns. cancelJobs then cancels connectScope, which
	 * runs this call, so it must be the last step.
	 */
	private suspend fun beginGame(gameData: GameData) {
		val gameType = metadata.gameType()
		useCase.execute(gameData, gameType)
		stateProcessor.update(GamePreparationState.BEGINS)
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
