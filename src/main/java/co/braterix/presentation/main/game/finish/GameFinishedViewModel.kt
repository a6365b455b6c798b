/*
 * Drives the game-finished screen: when the owning lifecycle reaches onCreate, it reads "gameId"
 * from the saved state, loads that game's summary and the current user, and turns them into a
 * GameFinishedState and a SummaryRateAppState, both exposed as read-only StateFlows. One-off
 * actions (store, contact, share) are sent through a Channel exposed as a Flow, so each event
 * reaches one collector once. The rate-app footer works in two clicks: the first records the app
 * as rated and shows a prompt chosen by the star rating, and the second navigates and hides the
 * footer. Errors in the load coroutine go to a CoroutineExceptionHandler, which posts a message
 * and hides the progress.
 */
package co.braterix.presentation.main.game.finish

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.NavigationEvent
import app.action.ShareScreenShot
import app.analytics.CampaignBannerTracker
import dispatchers.DispatcherProvider
import app.game.points.GameSummary
import app.gamefinished.GameFinishedDependencies
import app.gamefinished.GameFinishedState
import app.gamefinished.GameFinishedUseCases
import app.gamefinished.NavigateToContact
import app.gamefinished.NavigateToStore
import app.gamefinished.NavigationResources
import app.gamefinished.ResourceHolder
import app.action.ShowMessage
import co.braterix.network.BadRequestException
import co.braterix.network.ErrorType
import co.braterix.network.UnauthorizedException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Log2
import app.rating.SummaryRateAppState
import app.scoreboard.UiAspectState
import app.scoreboard.UserScoreState
import co.braterix.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import contextholder.ContextHolder
import contextholder.ToolsConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GameFinishedViewModel(
    val analytics: CampaignBannerTracker,
    val dispatcher: DispatcherProvider,
    val errorFactory: ResourceHolder,
    val firebaseAnalytics: FirebaseAnalytics,
    val handle: SavedStateHandle,
    val resources: NavigationResources,
    val socialConfig: ContextHolder,
    val stateFactory: GameFinishedDependencies,
    val toolsConfig: ToolsConfig,
    val dataSources: GameFinishedUseCases,
) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * Switches onSendButtonClicked from its first step (show the prompt) to its second (navigate);
     * it is set only after the io coroutine has updated the footer.
     */
    private var ratingPromptShown = false
    /**
     * Null until getGameSummary returns in onCreate; the requireNotNull calls later in the same
     * coroutine rely on this assignment having happened first.
     */
    var game: GameSummary? = null
    private val footerState: MutableStateFlow<SummaryRateAppState> = MutableStateFlow(SummaryRateAppState())
    val footerStateReadOnly: StateFlow<SummaryRateAppState> = footerState

    /**
     * Mutable internally; outside the module only the read-only view below is exposed.
     */
    internal val summaryState = MutableStateFlow(GameFinishedState())
    val summaryStateReadOnly: StateFlow<GameFinishedState> = summaryState

    /**
     * A failed summary load shows the matching error text and hides the progress.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Log2.error(exception)
        // Both an UNABLE_TO_AUTH BadRequestException and an UnauthorizedException map to the auth
        // message; anything unmatched, including the IllegalArgumentException thrown for a missing
        // gameId, gets the unknown-error text.
        val errors = errorFactory.resource
        val message = when (exception) {
            is BadRequestException -> when (exception.error) {
                ErrorType.UNABLE_TO_AUTH -> errors.getAuthErrorMessage()
                else -> errors.getUnknownErrorMessage()
            }
            is UnauthorizedException -> errors.getAuthErrorMessage()
            is UnknownHostException -> errors.getNetworkErrorMessage()
            else -> errors.getUnknownErrorMessage()
        }
        // send launches its own coroutine, so the handler itself never suspends while posting the
        // message.
        send(ShowMessage(message))
        summaryState.update { it.copy(progressVisible = false) }
    }
    /**
     * A rendezvous Channel: each event waits until a collector takes it, and receiveAsFlow hands
     * every event to only one collector.
     */
    private val events = Channel<NavigationEvent>()
    val eventFlow = events.receiveAsFlow()

    /**
     * Set from outside and read when the send button is clicked; 4.5 or more leads to the store,
     * below that to the contact screen (4.0 → contact, 4.5 → store).
     */
    var rating = 0f

    private fun resetFooter() {
        // Copies the current state and hides only the rate-app area, so the rating bar and texts
        // keep their values.
        footerState.update { it.copy(rateAppVisible = false) }
    }

    fun onSendButtonClicked() {
        if (!ratingPromptShown) {
            viewModelScope.launch(dispatcher.io) {
                dataSources.setAppRated()
                // Builds a new SummaryRateAppState rather than copying, so every field not passed
                // here falls back to its default.
                footerState.update {
                    SummaryRateAppState(
                        descriptionVisible = true,
                        description = if (rating >= 4.5f)
                            stateFactory.resources.context.getString(R.string.game_finished_rate_google_play) else
                            stateFactory.resources.context.getString(R.string.game_finished_report_issues_description),
                        rateAppVisible = true,
                        buttonTitle = if (rating >= 4.5f)
                            stateFactory.resources.context.getString(R.string.game_finished_go_to_google_play) else
                            stateFactory.resources.context.getString(R.string.game_finished_report_issues),
                    )
                }
                ratingPromptShown = true
            }
        } else {
            // Second click: the choice uses the rating at the time of this click, which may differ
            // from the one that chose the prompt text.
            if (rating >= 4.5f) {
                send(NavigateToStore())
                resetFooter()
            } else {
                send(
                    NavigateToContact(
                        subject = resources.context.getString(R.string.contact_mail_subject_issues)
                    )
                )
                resetFooter()
            }
        }
    }

    fun send(event: NavigationEvent) {
        // Launching per event keeps callers from blocking while the rendezvous channel waits for a
        // collector.
        viewModelScope.launch {
            events.send(event)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Keeps adsButtonVisible in step with the profile; the full summary state built below also
        // sets it, and whichever update runs later wins.
        dataSources.observeProfile().onEach { user ->
            summaryState.update { it.copy(adsButtonVisible = user.showAds) }
        }.launchIn(viewModelScope)

        // The handler catches any exception thrown in this coroutine, including inside the update
        // lambdas, and the io dispatcher runs the loads.
        viewModelScope.launch(exceptionHandler + dispatcher.io) {
            summaryState.update { it.copy(progressVisible = true) }

            // Two separate failures: the key being absent, and the key being present with a null
            // value.
            if (!handle.contains("gameId")) {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            }
            val gameId = handle.get<String>("gameId")
                ?: throw IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value")

            game = dataSources.getGameSummary(gameId)

            // MutableStateFlow.update may run its lambda again if the state changes concurrently,
            // so getMyUser can be called more than once; progressVisible is not passed, so it
            // takes the GameFinishedState default.
            summaryState.update {
                val s = requireNotNull(game)
                val user = dataSources.getMyUser()
                val context = stateFactory.resources.context
                GameFinishedState(
                    labelState = stateFactory.labelFactory.toLabelState(s.category),
                    adVisible = s.category.bannerUrl.isBlank() &&
                            !stateFactory.source.areAdsRemoved(),
                    bannerUrl = s.category.bannerUrl,
                    bannerTargetUrl = s.category.bannerTargetUrl,
                    bannerVisible = !s.category.bannerUrl.isBlank(),
                    adsButtonVisible = user.showAds,
                    finalText = if (s.isOpponentNotFinished) {
                        // Checked in order: an unfinished opponent gives "awaiting" before any
                        // result, a recorded opponent result gives lost, drew or won, and
                        // otherwise the three-answers check picks the solo text.
                        context.getString(R.string.game_finished_awaiting)
                    } else if (s.hasOpponentResult) {
                        if (s.isBehind) {
                            context.getString(R.string.game_finished_lost)
                        } else if (s.isTied) {
                            context.getString(R.string.game_finished_drew)
                        } else {
                            context.getString(R.string.game_finished_won)
                        }
                    } else if (s.hasThreeAnswers) {
                        context.getString(R.string.game_finished_well_played)
                    } else {
                        context.getString(R.string.game_finished_not_well_played)
                    },
                    rematchButtonText = if (s.isOpponentAbsent) context.getString(R.string.play_again)
                    else context.getString(R.string.rematch),
                    rematchButtonVisible = s.opponentNotFinished != true,
                    shareText = if (s.isOpponentAbsent)
                        context.getString(
                            R.string.game_finished_share_text_solo,
                            context.getString(R.string.share_app_link)
                        )
                    else
                        context.getString(
                            R.string.game_finished_share_text_duo,
                            context.getString(R.string.share_app_link)
                        ),
                    voucherDescription = context.getString(
                        R.string.game_finished_voucher_description,
                        s.voucher?.organizerName.orEmpty()
                    ),
                    voucherVisible = s.voucher != null,
                    pointsForAnswers = s.gamePoints.forAnswers.toString(),
                    pointsForChallenges = if (s.opponentNotFinished != true) s.gamePoints.forChallenges.toString()
                    else context.getString(R.string.unknown_score),
                    pointsTotal = if (s.opponentNotFinished != true) s.gamePoints.total.toString()
                    else context.getString(R.string.unknown_score),
                    challengerScore = UserScoreState(
                        uiAspects = if (s.isBehind) {
                            // Challenger colors: behind is chestnutRose, tied is dolly, ahead with
                            // an opponent result is emerald, and no opponent result is white.
                            UiAspectState(
                                color = ContextCompat.getColor(context, R.color.chestnutRose),
                                shape = ContextCompat.getDrawable(context, R.drawable.shape_stroke_circle_chestnut_rose)
                            )
                        } else if (s.isTied) {
                            UiAspectState(
                                color = ContextCompat.getColor(context, R.color.dolly),
                                shape = ContextCompat.getDrawable(context, R.drawable.shape_stroke_circle_dolly)
                            )
                        } else if (s.hasOpponentResult) {
                            UiAspectState(
                                color = ContextCompat.getColor(context, R.color.emerald),
                                shape = ContextCompat.getDrawable(context, R.drawable.shape_stroke_circle_emerald)
                            )
                        } else {
                            UiAspectState(
                                color = ContextCompat.getColor(context, R.color.white),
                                shape = ContextCompat.getDrawable(context, R.drawable.shape_stroke_circle_white)
                            )
                        },
                        avatarUrl = user.thumbnailUrl,
                        name = user.name,
                        level = context.getString(R.string.level_format, s.userLevel),
                        points = s.challengerScore.toString(),
                        scoreVisible = true
                    ),
                    opponentScore = UserScoreState(
                        if (s.isBehind) {
                            UiAspectState(
                                color = ContextCompat.getColor(context, R.color.emerald),
                                shape = ContextCompat.getDrawable(context, R.drawable.shape_stroke_circle_emerald)
                            )
                        } else if (s.isTied) {
                            UiAspectState(
                                color = ContextCompat.getColor(context, R.color.dolly),
                                shape = ContextCompat.getDrawable(context, R.drawable.shape_stroke_circle_dolly)
                            )
                        } else {
                            UiAspectState(
                                color = ContextCompat.getColor(context, R.color.chestnutRose),
                                shape = ContextCompat.getDrawable(context, R.drawable.shape_stroke_circle_chestnut_rose)
                            )
                        },
                        s.opponent?.thumbnailUrl.orEmpty(),
                        s.opponent?.name.orEmpty(),
                        s.opponentLevel
                            ?.let { context.getString(R.string.level_format, it.toInt()) }.orEmpty(),
                        if (s.opponentNotFinished == false) s.opponentScore?.toString().orEmpty()
                        else context.getString(R.string.unknown_score),
                        s.opponent != null
                    )
                )
            }
            // The rate prompt shows only if the app was not rated before and the game earned
            // enough points; the rating bar is always shown after a load.
            footerState.update {
                val appRated = dataSources.isAppRated()
                val s = requireNotNull(game)
                SummaryRateAppState(
                    ratingBarVisible = true,
                    rateAppVisible = !appRated && s.hasEnoughPoints,
                    buttonTitle = stateFactory.resources.context.getString(R.string.send),
                )
            }

            val category = requireNotNull(game).category
            // The banner view is logged only when the banner itself is shown, using the same
            // non-blank bannerUrl test as bannerVisible.
            if (category.bannerUrl.isNotBlank())
                analytics.logBannerEvent(
                    "view_item",
                    category.bannerTargetUrl,
                    category.id,
                    category.label
                )
            // Logs the Firebase LEVEL_END event with the category id and label as the level and
            // level name.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_END) {
                param(FirebaseAnalytics.Param.LEVEL, category.id)
                param(FirebaseAnalytics.Param.LEVEL_NAME, category.label)
            }
        }
    }

    // The screenshot is saved to a file, and its uri is handed to the share event.
    fun createScreenShot(bitmap: Bitmap) {
        // Each value the save flow emits opens one share event; the collection runs in
        // viewModelScope.
        dataSources.createScreenShotBitmap.saveScreenshot(bitmap)
            .onEach { uri -> openShare(uri as Uri) }
            .launchIn(viewModelScope)
    }

    private fun openShare(uri: Uri) {
        // Uses the share text of the current summary state, which holds the GameFinishedState
        // default until the summary has loaded.
        send(ShareScreenShot(summaryStateReadOnly.value.shareText, uri))
    }
}
