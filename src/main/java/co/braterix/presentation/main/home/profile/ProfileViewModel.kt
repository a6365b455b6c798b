/*
 * Drives a profile screen for the signed-in user or for another user, as chosen by the
 * "profileType" saved-state entry. One state flow merges the profile, the ranking stats, the top
 * category stats read straight from Room and a loading flag, and turns them into ProfileState
 * through the item factory, with click handlers bound to this view model. Clicks and screenshots
 * become NavigationEvents that the screen collects from eventFlow. onCreate runs the three
 * downloads in parallel.
 */
package co.braterix.presentation.main.home.profile

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import android.graphics.Bitmap
import android.net.Uri
import app.action.TakeScreenShot
import app.categorystats.dao.CategoryStatisticsDao2
import app.categorystats.dao.CategoryStatisticsEntity
import app.categorystats.dao.CategoryStatisticsQuery
import categories.CategoryStatistics
import co.braterix.R
import co.braterix.user.domain.model.User
import kotlinx.coroutines.flow.first
import ranking.UserStats
import co.braterix.presentation.main.common.category.item.click.CategoryClickHook
import co.braterix.presentation.main.home.profile.item.click.ClickAllRankingsHook
import co.braterix.presentation.main.home.profile.item.click.ClickMyProfileFriendsHook
import co.braterix.presentation.main.home.profile.item.click.ClickMyProfileShareHook
import co.braterix.presentation.main.home.profile.item.click.ClickOtherProfilePlayHook
import contextholder.ContextHolder
import contextholder.ToolsConfig
import dispatchers.DispatcherProvider
import app.login.ViewModelExceptionHandler
import app.action.NavigationEvent
import kotlinx.coroutines.async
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
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import app.profile.ui.AndroidContextResources
import app.profile.ui.ItemFactoryHolder
import app.profile.ui.NavigateToCategoryDetails
import app.profile.ui.NavigateToGameCategories
import app.profile.ui.NavigateToRanksCategories
import app.profile.ui.ProfileState
import profileui.ProfileStateParams
import app.profile.ui.ProfileUseCases
import app.profile.ui.RanksCloseMarker
import app.profile.ui.ResourceHolder

class ProfileViewModel(
    private val dispatcher: DispatcherProvider,
    val errorFactory: ResourceHolder,
    private val handle: SavedStateHandle,
    val resources: AndroidContextResources,
    private val socialConfig: ContextHolder,
    stateFactory: ItemFactoryHolder,
    private val toolsConfig: ToolsConfig,
    private val dependencies: ProfileUseCases
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds true while the onCreate downloads run and feeds progressVisible; being a
     * MutableStateFlow it emits at once, so it never holds back combine.
     */
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * combine emits only after all four sources have emitted once, so until then collectors see
     * the empty initial ProfileState; Eagerly starts collecting as soon as the view model is
     * built.
     */
    val state: StateFlow<ProfileState> = combine(
        if (isMyProfile()) {
            dependencies.observeProfile.primary.observeAll()
        } else {
            dependencies.observeProfile.secondary.observeById(userId)
        },
        dependencies.observeStats.observeById(userId),
        run {
            // Up to six categories with a level above zero, highest level first
            val categoryStatistics = dependencies.observeCategoriesStats
            val dao = categoryStatistics.dao as CategoryStatisticsDao2
            // The 1 is the bind-argument count; bindString fills the single 1-based placeholder
            // with userId read once here, so the query never follows a later change of userId.
            val query = RoomSQLiteQuery.acquire(
                "\n    SELECT * FROM category_statistics\n    WHERE user_id = ? AND level > 0\n    ORDER BY level DESC\n    LIMIT 6\n  ",
                1
            )
            query.bindString(1, userId)
            // createFlow reruns the query each time the category_statistics table is invalidated,
            // so downloaded rows reach the state without a new subscription.
            val entities = CoroutinesRoom.createFlow(
                dao.database,
                false,
                arrayOf("category_statistics"),
                CategoryStatisticsQuery(dao, query, 1)
            )
            // distinctUntilChanged drops a rerun whose mapped list equals the previous one; flowOn
            // moves the mapping onto the io dispatcher.
            @Suppress("UNCHECKED_CAST")
            entities.map { categoryStatistics.mapper.mapEntitiesToDomains(it as List<CategoryStatisticsEntity>) }
                .distinctUntilChanged()
                .flowOn(categoryStatistics.dispatcher.io)
        },
        loading
    ) { user, userStats, categoryStats, isGridVisible ->
        ProfileStateParams(
            user = user as User?,
            userStats = userStats as UserStats?,
            categoriesStats = categoryStats,
            progressVisible = isGridVisible,
            isMyProfile = isMyProfile(),
            onAllRankingsClicked = ::openAllRankings,
            onCategoryItemClicked = ::openCategoryDetails,
            onMyProfileShareClicked = ::requestScreenShot,
            onMyProfileFriendsClicked = ::openFriends,
            onOtherProfilePlayClicked = ::openCategoriesChooser
        )
    }.map(stateFactory::buildProfileState).stateIn(
        scope = viewModelScope,
        initialValue = ProfileState(
            null,
            false,
            "",
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            ClickAllRankingsHook(),
            CategoryClickHook(),
            ClickMyProfileShareHook(),
            ClickMyProfileFriendsHook(),
            ClickOtherProfilePlayHook()
        ),
        started = SharingStarted.Eagerly
    )

    private val actions = ViewModelExceptionHandler(this)

    /**
     * A default Channel has no buffer, so each send waits until the screen receives; receiveAsFlow
     * hands every event to a single collector.
     */
    private val events = Channel<NavigationEvent>()
    val eventFlow = events.receiveAsFlow()

    /**
     * Recomputed on every read; checkNotNull throws IllegalStateException when another user's
     * profile lacks a "userId" entry.
     */
    val userId: String
        get() = if (isMyProfile()) {
            dependencies.getMyUserId.getUserId()
        } else {
            checkNotNull(handle.get<String>("userId"))
        }

    /**
     * Throws IllegalStateException if "profileType" is absent; any value other than ProfileType.MY
     * means another user's profile.
     */
    fun isMyProfile(): Boolean =
        checkNotNull(handle.get<ProfileType>("profileType")) == ProfileType.MY

    internal fun openAllRankings() {
        send(NavigateToRanksCategories(isMyProfile()))
    }

    internal fun openCategoryDetails(categoryId: String) {
        send(NavigateToCategoryDetails(categoryId, isMyProfile()))
    }

    internal fun requestScreenShot() {
        send(TakeScreenShot)
    }

    internal fun openFriends() {
        send(RanksCloseMarker.INSTANCE)
    }

    internal fun openCategoriesChooser() {
        send(NavigateToGameCategories(userId))
    }

    /**
     * Saves the captured profile header and offers it for sharing.
     */
    fun createScreenShot(bitmap: Bitmap) {
        // Only the first value of the save flow is taken; it is cast to Uri and passed to
        // OpenShareFunction.
        viewModelScope.launch(actions + dispatcher.io) {
            val uri = dependencies.createScreenShot.saveScreenshot(bitmap).first() as Uri
            OpenShareFunction(this@ProfileViewModel)(uri)
        }
    }

    fun send(action: NavigationEvent) {
        // Launched so that callers, click handlers included, do not suspend while the channel
        // waits for a receiver.
        viewModelScope.launch { events.send(action) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // loading returns to false only after joinAll, meaning after all three async downloads
        // have finished.
        viewModelScope.launch(actions + dispatcher.io) {
            loading.update { true }
            listOf(
                async {
                    val myProfile = isMyProfile()
                    val id = userId
                    if (myProfile) {
                        dependencies.downloadProfile.primary()
                    } else {
                        dependencies.downloadProfile.secondary.invoke(id)
                    }
                },
                async { dependencies.downloadStats.invoke(userId) },
                async { dependencies.downloadCategoriesStats(userId) }
            ).joinAll()
            loading.update { false }
        }
    }
}
