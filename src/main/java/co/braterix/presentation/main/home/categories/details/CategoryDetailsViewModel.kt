/*
 * Backs the category details screen by turning the category loaded for the navigation argument
 * `categoryId` and that category's level data into one `CategoryDetailsState`. On each `onStart`
 * the view model restarts its collection of the category query, pushes every result into
 * `category` and logs a banner view when a target URL exists. It also launches the level download
 * on the io dispatcher. `uiState` merges `category` with the level observed through `dataProvider`
 * and stays active only while collected. Navigation events pass through a channel exposed as
 * `events`.
 */
package co.braterix.presentation.main.home.categories.details

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.NavigationEvent
import app.analytics.CampaignBannerTracker
import app.di.DataProvider
import dispatchers.DispatcherProvider
import app.login.ViewModelExceptionHandler
import app.category.CategoryItemState
import category.item.CategoryLabelState
import app.categories.data.CategoryQueries
import app.categories.di.CategoryDetailsDependencies
import app.categories.di.CategoryDetailsFragmentArgs
import app.categories.di.CategoryDetailsState
import app.categories.di.ResourcesHolder
import categories.CategoryLevel
import text.fromHtml
import co.braterix.R
import co.braterix.categories.CategoryStatus
import co.braterix.categories.domain.model.Category
import co.braterix.categories.domain.usecase.level.DownloadCategoryLevel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CategoryDetailsViewModel(
    dataProvider: DataProvider,
    private val settings: CategoryQueries,
    private val dispatcher: DispatcherProvider,
    private val levelUseCase: DownloadCategoryLevel,
    private val savedStateHandle: SavedStateHandle,
    val errorFactory: ResourcesHolder,
    stateFactory: CategoryDetailsDependencies,
    val analytics: CampaignBannerTracker
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Starts as a default `Category()`, so `uiState` can build a state from this blank category
     * before the first query result arrives.
     */
    val category = MutableStateFlow(Category())
    /**
     * `combine` waits until both sources have emitted, then rebuilds the whole state on every
     * change. The level value is cast to `CategoryLevel`, so a value of any other type throws
     * inside the flow.
     */
    val uiState = category
        .combine(dataProvider.observeById(categoryId)) { category, level ->
            level as CategoryLevel
            // The ad shows only when there is no banner and ads are not disabled; a null `source`
            // counts as ads enabled. A progress of 0.456 becomes 45, since `toInt` truncates. At
            // level 3 the points label names level 4.
            CategoryDetailsState(
                item = stateFactory.itemFactory.createState(category, 0, false)
                    .copy(iconUrl = category.img),
                description = category.description.fromHtml(),
                questionsCounterText = with(category) {
                    // `questionCount` both picks the plural form and fills the string's
                    // placeholder, so 1 question gives the singular text.
                    stateFactory.resources.resources.getQuantityString(
                        R.plurals.question,
                        questionCount,
                        questionCount
                    ).fromHtml()
                },
                adVisible = category.bannerUrl.isBlank() && !(stateFactory.source?.adsDisabled() ?: false),
                bannerUrl = category.bannerUrl,
                bannerTargetUrl = category.bannerTargetUrl,
                bannerVisible = category.bannerUrl.isBlank().not(),
                playButtonEnabled = category.status == CategoryStatus.NORMAL,
                currentLevel = level.level.toString(),
                levelProgress = (level.levelProgress * 100).toInt(),
                gatheredPoints = level.pointsGathered.toString(),
                pointsToNextLevel = level.pointsToLevelUp.toString(),
                pointsToNextLevelLabel = stateFactory.resources.resources.getString(
                    R.string.category_details_points_to_level_up,
                    level.level.toInt().plus(1)
                )
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = CategoryDetailsState(
                CategoryItemState(1.0f, "", "", CategoryLabelState(), false, "", false),
                "",
                "",
                false,
                "",
                "",
                false,
                false,
                "",
                0,
                "",
                "",
                ""
            )
        )
    /**
     * Attached only to the level download coroutine in `onStart`, not to the query collection.
     */
    private val exceptionHandler = ViewModelExceptionHandler(this)

    /**
     * Holds the running category query so a repeated `onStart` can cancel it instead of stacking
     * collectors.
     */
    private var queryJob: Job? = null

    /**
     * This channel has no buffer, so each `send` suspends until a collector of `events` takes the
     * event, and each event reaches just one collector.
     */
    private val eventChannel: Channel<NavigationEvent> = Channel()
    val events: Flow<NavigationEvent> = eventChannel.receiveAsFlow()

    // Read from the navigation arguments on every access
    val categoryId: String
        get() {
            // An absent key and a null value are rejected separately, each with its own message.
            if (!savedStateHandle.contains("categoryId")) {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val categoryId = savedStateHandle.get<String>("categoryId")
                ?: throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value")
            return CategoryDetailsFragmentArgs(categoryId).categoryId
        }

    /**
     * The send is launched in `viewModelScope` so callers need not suspend, and a pending event is
     * dropped when the scope is cancelled.
     */
    fun send(event: NavigationEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    // Lifecycle hooks

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Cancelling first keeps just one query collector alive across repeated starts.
        queryJob?.cancel()
        queryJob = settings
            .query(categoryId)
            .onEach { value ->
                val category = value as Category
                this.category.update { category }
                // This runs for every emission that has a target URL, so a restart or a data
                // update logs the view again.
                if (category.bannerTargetUrl.isBlank().not()) {
                    analytics.logBannerEvent(
                        "view_item",
                        category.bannerTargetUrl,
                        category.id,
                        category.label
                    )
                }
            }
            .launchIn(viewModelScope)
        // The download is not kept in `queryJob`, so a later `onStart` starts another one without
        // cancelling this one.
        viewModelScope.launch(exceptionHandler + dispatcher.io) {
            levelUseCase(categoryId)
        }
    }
}
