/*
 * Creates a new game or joins an invited one once the lifecycle owner is created, then turns
 * preparation states into screen state and one-shot navigation events. In onCreate it first
 * subscribes to the preparation state channel and then starts a preparation, but only when the
 * manager reports INIT; the two "already preparing" and "already playing" states instead produce a
 * message and a return to the main page. Each received state is mapped on the main dispatcher into
 * a GameInitPreparationState. BEGINS can also trigger navigation to the question screen. A
 * separate timer channel feeds sharedState, and resignGame tears the preparation down and leads
 * back to the main page.
 */
package co.braterix.presentation.main.game.init

import android.os.Parcelable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.R
import co.braterix.game.domain.preparation.GamePreparationStateProcessor.GamePreparationState
import co.braterix.game.domain.preparation.InternalGamePreparationManager
import co.braterix.game.network.dto.finish.ResignFromGameDto
import co.braterix.game.network.dto.init.GameCreateDto
import co.braterix.game.network.dto.init.GameJoinDto
import co.braterix.game.vocabulary.GameType
import co.braterix.presentation.main.game.mode.GameMode
import dispatchers.DispatcherProvider
import app.answer.flow.UnsubscribeHolder
import game.GameSession
import app.gameinit.GameInitFragmentArgs
import app.gameinit.GameInitPreparationState
import app.gameinit.GameInitResourcesHolder
import app.gameinit.GameInitTimerState
import app.gameinit.NavigateToAwaitQuestion
import app.gameinit.GameContextHolder
import app.game2.PrepareQuestionGameState
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Log2
import navigation.GoToMainPage
import app.action.NavigationEvent
import app.action.ShowMessage
import preparation.GamePreparationManager
import app.preparation.PreparationChannels
import app.preparation.PreparationStateForwarder

/**
 * Creates a new game or joins an invited one and exposes the preparation state
 * and the navigation events of the game init screen.
 */
class GameInitViewModel(
    preparationTimer: PreparationChannels,
    private val dispatcher: DispatcherProvider,
    private val finishGame: UnsubscribeHolder,
    private val gameMetaData: GameSession,
    private val handle: SavedStateHandle,
    val preparationManager: GamePreparationManager,
    private val preparationState: PreparationStateForwarder,
    private val resources: GameContextHolder,
    private val stateFactory: GameInitResourcesHolder
): ViewModel(), DefaultLifecycleObserver {

    // Navigation arguments are read from the saved state on every access
    val args: GameInitFragmentArgs
        get() {
            // A missing key yields null here; only the create path later insists on categoryId.
            val categoryId = if (handle.contains("categoryId")) handle.get<String>("categoryId") else null
            val invitationGameId = if (handle.contains("invitationGameId")) handle.get<String>("invitationGameId") else null
            val gameMode: GameMode
            if (handle.contains("gameMode")) {
                // Enums pass this check because every Java enum is Serializable.
                if (!Parcelable::class.java.isAssignableFrom(GameMode::class.java)
                    && !Serializable::class.java.isAssignableFrom(GameMode::class.java)) {
                    throw UnsupportedOperationException(GameMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected rather than falling back to the default.
                gameMode = handle.get<GameMode>("gameMode")
                    ?: throw IllegalArgumentException("Argument \"gameMode\" is marked as non-null but was passed a null value")
            } else {
                // Without a saved gameMode the screen behaves as FRIEND_HE_INVITED.
                gameMode = GameMode.FRIEND_HE_INVITED
            }
            val opponentId = if (handle.contains("opponentId")) handle.get<String>("opponentId") else null
            return GameInitFragmentArgs(categoryId, invitationGameId, gameMode, opponentId)
        }

    /**
     * Everything starts hidden with empty text until the first non-INIT preparation state arrives.
     */
    private val mutableState = MutableStateFlow(
        GameInitPreparationState(
        statusText = "",
        swordLoaderVisible = false,
        dropGameHintVisible = false,
        forceHintVisible = false,
        forceBeginButtonEnabled = false,
        forceBeginButtonVisible = false,
        isErrorVisible = false,
    ))

    val state = mutableState as StateFlow<GameInitPreparationState>

    /**
     * Conflate keeps only the newest timer value when the mapping falls behind. Eagerly starts
     * collecting at construction, so ticks are consumed even before the screen subscribes.
     */
    val sharedState = preparationTimer.channel.receiveAsFlow()
        .conflate()
        .flowOn(preparationTimer.dispatcher.io)
        .map { preparationTimerState -> stateFactory.mapToTimerState(preparationTimerState) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, GameInitTimerState("", false))

    /**
     * receiveAsFlow hands each event to exactly one collector, once. A send waits until that
     * collector takes it.
     */
    private val events = Channel<NavigationEvent>()
    val eventFlow = events.receiveAsFlow()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // INIT is dropped so the idle state, which the branches below test for, never overwrites
        // the screen.
        preparationState.channel.receiveAsFlow()
            .flowOn(preparationState.dispatcher.io)
            .filter { prepState -> prepState != GamePreparationState.INIT }
            .onEach(::onPreparationStateReceived)
            .launchIn(viewModelScope)

        // A null or empty invitation id means creating a game; any other value means joining one.
        if (args.invitationGameId.isNullOrEmpty()){
            val gameMode = args.gameMode
            // Only SOLO maps to a solo game; every other mode, including the FRIEND_HE_INVITED
            // default, creates a duo game.
            val gameType = when(gameMode) {
                GameMode.SOLO -> GameType.SOLO
                else -> GameType.DUO
            }

            // The `as` cast requires the injected manager to be an InternalGamePreparationManager
            // and throws ClassCastException otherwise.
            val manager = preparationManager as InternalGamePreparationManager
            val state = manager.determineState()
            // Any state other than INIT leaves the running preparation untouched.
            if (state == GamePreparationState.INIT){
                manager.metadata.gameType = gameType
                // checkNotNull throws IllegalStateException when no categoryId was passed, so
                // creating a game requires a category.
                val gameDto = GameCreateDto(gameType.type, checkNotNull(args.categoryId), args.opponentId)
                manager.startPreparation(gameDto)
            }

            // This is called for every state; only the two conflict states cause any effect.
            showConflictError(state)

        } else {
            // Joining an invitation is always a duo game.
            val gameType = GameType.DUO
            // This cannot fail, because the branch is only reached with a non-empty id.
            val invitationGameId = requireNotNull(args.invitationGameId)
            val joinDto = GameJoinDto(invitationGameId)

            val manager = preparationManager as InternalGamePreparationManager
            val state = manager.determineState()
            if (state == GamePreparationState.INIT){
                manager.metadata.gameType = gameType
                manager.startPreparation(joinDto)
            }

            showConflictError(state)
        }
    }

    /**
     * Both conflict states show their own message and then navigate to the main page; all other
     * states are ignored.
     */
    private fun showConflictError(state: GamePreparationState){
        when(state){
            GamePreparationState.ERROR_ALREADY_PREPARING -> {
                val message = resources.context.getString(R.string.game_init_cannot_prepare_another_game_while_preparing)
                sendEvent(ShowMessage(message))
                sendEvent(GoToMainPage)
            }
            GamePreparationState.ERROR_ALREADY_PLAYING -> {
                val message = resources.context.getString(R.string.game_init_cannot_prepare_another_game_while_playing)
                sendEvent(ShowMessage(message))
                sendEvent(GoToMainPage)
            }
            else -> {}
        }
    }

    /**
     * Launching keeps callers non-suspending, while the coroutine waits for a collector to receive
     * the event.
     */
    fun sendEvent(event: NavigationEvent) {
        viewModelScope.launch { events.send(event) }
    }

    private fun onPreparationStateReceived(prepState: GamePreparationState) {
        // Mapping runs on the main dispatcher, and args are re-read from the saved state for every
        // state.
        viewModelScope.launch (dispatcher.main) {
            val gameMode = args.gameMode
            val factoryResources = stateFactory.resources
            // Status text is chosen by the state's position in GamePreparationState
            val statusText = when (prepState.ordinal) {
                1, 3 -> factoryResources.context.getString(R.string.game_init_preparing_for_the_game)
                // The waiting-for-opponent text appears only in FRIEND_I_INVITE and RANDOM modes;
                // other modes show the preparing text for this state.
                2 -> when (gameMode == GameMode.FRIEND_I_INVITE || gameMode == GameMode.RANDOM) {
                    true -> factoryResources.context.getString(R.string.game_init_waiting_for_opponent)
                    false -> factoryResources.context.getString(R.string.game_init_preparing_for_the_game)
                }
                5 -> factoryResources.context.getString(R.string.game_init_no_opponent_during_game_preparation)
                6 -> factoryResources.context.getString(R.string.game_init_not_found_during_game_preparation)
                10 -> factoryResources.context.getString(R.string.game_init_error_game_finished)
                9 -> factoryResources.context.getString(R.string.game_init_not_completed_game_preparation)
                11 -> factoryResources.context.getString(R.string.game_init_error_during_game_preparation)
                else -> factoryResources.context.getString(R.string.game_init_creating_game)
            }
            // These five states hide the loader and the hints and show the error view.
            val errorStatesList = listOf(
                GamePreparationState.ERROR_GAME_FINISHED,
                GamePreparationState.ERROR_GAME_NOT_FOUND,
                GamePreparationState.ERROR_NO_OPPONENT,
                GamePreparationState.ERROR_OTHER,
                GamePreparationState.GAME_UNAVAILABLE_ERROR)

            val errorState = errorStatesList.contains(prepState)
            // For example, FRIEND_I_INVITE with USER_READY gives a visible and enabled force-begin
            // button, the invitation hint and the loader. RANDOM with ERROR_OTHER hides everything
            // except the error.
            val cancelButtonVisible = gameMode == GameMode.FRIEND_I_INVITE && !errorState
            val beginButtonEnabled = gameMode == GameMode.FRIEND_I_INVITE
                    && prepState == GamePreparationState.USER_READY

            val friendInvitationHint = gameMode == GameMode.FRIEND_I_INVITE && !errorState
            val hintText = gameMode == GameMode.RANDOM && !errorState

            // A StateFlow skips a value equal to the current one, so repeated identical states do
            // not re-emit.
            mutableState.emit(GameInitPreparationState(
                statusText = statusText,
                forceBeginButtonVisible = cancelButtonVisible,
                swordLoaderVisible = !errorState,
                forceBeginButtonEnabled = beginButtonEnabled,
                forceHintVisible = friendInvitationHint,
                dropGameHintVisible = hintText,
                isErrorVisible = errorState))

            if (prepState == GamePreparationState.BEGINS){
                // After 200 ms the session state is read. Navigation happens only if that state is
                // a PrepareQuestionGameState by then; otherwise this BEGINS produces no event.
                delay(200)
                val prepareQuestionState = gameMetaData.state

                if (prepareQuestionState is PrepareQuestionGameState) {
                    Log2.debug("Game: await for question received.")
                    sendEvent(NavigateToAwaitQuestion(prepareQuestionState.awaitQuestionData))
                }
            }
        }
    }

    /**
     * Resigning sends a resign request when a game id is known and always resets the manager to
     * USER_RESIGNED. It then shows a cancellation message and returns to the main page.
     */
    fun resignGame(){
        (preparationManager as InternalGamePreparationManager).let {
            val metaData = it.metadata
            // The request needs metadata that holds a question with a game id; without one, only
            // the local reset happens.
            metaData.question?.gameId?.let { gameId ->
                val resignDto = ResignFromGameDto(gameId)
                it.sender.send(resignDto)
            }

            it.resetToState(GamePreparationState.USER_RESIGNED)
        }

        finishGame.unsubscribe.reset()

        val message = resources.context.getString(R.string.game_init_canceled_game_preparation)
        sendEvent(ShowMessage(message))
        sendEvent(GoToMainPage)
    }

}
