/*
 * Drives the rankings screen for one category, whose id is taken from the saved navigation
 * arguments. uiState merges the category, its ranks, the current user's statistics read from Room,
 * the avatar and two loading flags into RankingsParams, and stateFactory turns those into
 * RankingsState. Lifecycle callbacks start the network work: onCreate downloads the first ranking
 * page, and each onStart refreshes the user's statistics, both on the io dispatcher while flipping
 * their loading flag. One-off actions such as screenshot requests, profile navigation and sharing
 * go out through a channel exposed as events. A captured bitmap comes back through
 * createScreenShot, is saved, and its URI is passed to RankingsShareOpener.
 */
package co.braterix.presentation.main.ranks

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.action.NavigationEvent
import app.action.TakeScreenShot
import app.categorystats.dao.CategoryStatisticsDao2
import app.categorystats.dao.CategoryStatisticsEntity
import app.categorystats.dao.CategoryStatisticsQuery
import android.graphics.Bitmap
import android.net.Uri
import contextholder.AppConfig
import kotlinx.coroutines.flow.first
import dispatchers.DispatcherProvider
import app.pagination.PaginationState
import app.network.ContextHolder as RankingsContextHolder
import app.network.NavigateToUserProfile
import app.network.RankingsExceptionHandler
import app.network.RankingsFactories
import app.network.RankingsResources
import app.network.RankingsUseCases
import app.network.RankingsFragmentArgs
import app.network.RankingsParams
import app.network.RankingsState
import ranking.Rank
import categories.CategoryStatistics
import co.braterix.categories.domain.model.Category
import co.braterix.presentation.main.common.user.item.click.UserClickHook
import co.braterix.presentation.main.ranks.item.click.ClickShareStatistics
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RankingsViewModel(
    val config: AppConfig,
    private val dispatcher: DispatcherProvider,
    val errorFactory: RankingsResources,
    private val handle: SavedStateHandle,
    val resources: RankingsContextHolder,
    stateFactory: RankingsFactories,
    private val repositories: RankingsUseCases
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Backs isRefreshing; true while a ranking download runs.
     */
    internal val rankingsLoading = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = rankingsLoading
    /**
     * True while the user's statistics download runs; fed into uiState as its own flag.
     */
    internal val statisticsLoading = MutableStateFlow(false)

    // Read from the navigation arguments on every access.
    private val categoryId: String
        get() {
            if (!handle.contains("categoryId")) {
                throw IllegalArgumentException(
                    "Required argument \"categoryId\" is missing and does not have an android:defaultValue"
                )
            }
            val id = handle.get<String>("categoryId")
                ?: throw IllegalArgumentException(
                    "Argument \"categoryId\" is marked as non-null but was passed a null value"
                )
            return RankingsFragmentArgs(id).categoryId
        }

    /**
     * Built in the constructor, so categoryId must already be in the handle or construction
     * throws. Values arrive in argument order: index 3 is the avatar String, 4 is
     * statisticsLoading and 5 is isRefreshing, so reordering the sources means changing these
     * casts. SharingStarted.Lazily starts collecting at the first subscriber and then keeps going
     * for the ViewModel's lifetime; until the first result arrives, the empty RankingsState is
     * shown.
     */
    val uiState = combine(
        repositories.observeCategoryById.query(categoryId),
        repositories.observeRanks.observeById(categoryId),
        run {
            // Statistics of the current user in this category, observed straight from the database.
            val userId = repositories.getMyUserId.getUserId()
            val statisticsRepository = repositories.observeStatistics
            val dao = statisticsRepository.dao as CategoryStatisticsDao2
            // The user id above is read once, when uiState is built. The two placeholders are
            // bound below with 1-based indices: 1 is the user and 2 is the category.
            val query = RoomSQLiteQuery.acquire(
                "\n    SELECT * FROM category_statistics\n    WHERE user_id = ?\n    AND category_id = ?\n    LIMIT 1\n  ",
                2
            )
            query.bindString(1, userId)
            query.bindString(2, categoryId)
            // Room re-runs the query whenever category_statistics changes. A missing row maps to
            // null, repeated equal results are dropped, and the query runs on the io dispatcher.
            CoroutinesRoom.createFlow(
                dao.database,
                false,
                arrayOf("category_statistics"),
                CategoryStatisticsQuery(dao, query, 0)
            )
                .map { entity -> (entity as CategoryStatisticsEntity?)?.let { statisticsRepository.mapper.mapEntityToDomain(it) } }
                .distinctUntilChanged()
                .flowOn(statisticsRepository.dispatcher.io)
        },
        repositories.observeMyAvatar,
        statisticsLoading,
        isRefreshing
    ) { values ->
        RankingsParams(
            values[0] as Category,
            values[1] as List<Rank>,
            values[2] as CategoryStatistics?,
            values[4] as Boolean,
            values[5] as Boolean,
            values[3] as String,
            ::requestScreenShot,
            ::openUserProfile
        )
    }
        .map { params -> stateFactory.create(params) }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            RankingsState(
                emptyList(),
                emptyList(),
                emptyList(),
                PaginationState(emptyList(), false),
                ClickShareStatistics(),
                UserClickHook()
            )
        )
    /**
     * Default rendezvous channel: each send suspends until a collector takes the event, which is
     * why send launches a coroutine instead of sending directly.
     */
    private val eventChannel = Channel<NavigationEvent>()
    /**
     * receiveAsFlow hands each event to only one collector; events sent while nobody collects wait
     * in their suspended senders.
     */
    val events = eventChannel.receiveAsFlow()

    /**
     * Separate handlers for the ranking jobs and the statistics job launched below.
     */
    private val rankingsExceptionHandler = RankingsExceptionHandler(this, 0)

    private val statisticsExceptionHandler = RankingsExceptionHandler(this, 1)

    fun send(event: NavigationEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    /**
     * Passed into RankingsParams as a callback for the list items, together with openUserProfile.
     */
    internal fun requestScreenShot() {
        send(TakeScreenShot)
    }

    internal fun openUserProfile(userId: String) {
        send(NavigateToUserProfile(userId))
    }

    /**
     * Loads from scratch once, when the lifecycle owner is created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        downloadRankings(true)
    }

    /**
     * fromScratch restarts the list; otherwise the next page is appended.
     */
    internal fun downloadRankings(fromScratch: Boolean) {
        // Runs on io under the rankings handler; isRefreshing reads true for the duration of the
        // download.
        viewModelScope.launch(rankingsExceptionHandler + dispatcher.io) {
            rankingsLoading.update { true }
            repositories.downloadRanks(categoryId, fromScratch)
            rankingsLoading.update { false }
        }
    }

    /**
     * Saves the captured header and offers it for sharing.
     */
    fun createScreenShot(bitmap: Bitmap) {
        viewModelScope.launch(rankingsExceptionHandler + dispatcher.io) {
            // Only the first value from the save flow is used, and it must be a Uri or the cast
            // throws.
            val uri = repositories.createScreenShot.saveScreenshot(bitmap).first() as Uri
            RankingsShareOpener(this@RankingsViewModel)(uri)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Unlike the ranking load, the statistics download repeats on every onStart.
        viewModelScope.launch(statisticsExceptionHandler + dispatcher.io) {
            statisticsLoading.update { true }
            repositories.downloadStatistics(categoryId, repositories.getMyUserId.getUserId())
            statisticsLoading.update { false }
        }
    }
}
