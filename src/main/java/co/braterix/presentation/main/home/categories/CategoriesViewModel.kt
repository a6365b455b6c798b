/*
 * Drives a category list screen. Query results in categories are mapped into a CategoriesState by
 * the injected module, together with the screen type read from saved state and the click and input
 * callbacks. onCreate starts a download on the io dispatcher and begins watching the search
 * phrase. Each phrase change restarts the query that overwrites categories. Clicks and keyboard
 * requests become NavigationEvents, which are sent through a channel that the view collects as
 * eventsFlow.
 */
package co.braterix.presentation.main.home.categories

import app.action.HideKeyboard
import app.action.NavigateToBrowser
import app.action.NavigationEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.categories2.CategoriesModule
import app.categories2.CategoriesParams
import app.categories2.CategoriesResources
import app.categories2.CategoriesState
import app.categories2.NavigateToCategoryDetails
import app.categories2.NavigateToFaceAppOrBrowser
import app.categories2.NavigateToGameInit
import app.categories2.NavigateToInstaAppOrBrowser
import app.categories2.NavigateToRankings
import co.braterix.categories.domain.model.Category
import co.braterix.categories.domain.usecase.category.DownloadCategories
import co.braterix.common.ui.search.SearchState
import co.braterix.presentation.main.common.category.item.click.CategoryClickHook
import co.braterix.presentation.main.home.categories.item.click.ClickCreateNewQuiz
import co.braterix.presentation.main.home.categories.item.click.ClickFacebookTile
import co.braterix.presentation.main.home.categories.item.click.ClickInstagramTile
import contextholder.ContextHolder
import dispatchers.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import app.categories.data.CategoryQueries
import app.login.ViewModelExceptionHandler
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CategoriesViewModel @Inject constructor(
    private val config: ContextHolder,
    private val dispatcher: DispatcherProvider,
    private val downloadCategories: DownloadCategories,
    val errorFactory: CategoriesResources,
    private val handle: SavedStateHandle,
    private val categoryQueries: CategoryQueries,
    stateFactory: CategoriesModule
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds the latest query result. It starts empty, so until a query emits, the mapped state
     * carries an empty list.
     */
    internal val categories = MutableStateFlow(emptyList<Category>())
    /**
     * Mapping starts lazily on the first subscriber and keeps running until viewModelScope ends.
     * Until the first mapped state arrives, subscribers see the placeholder initial value. Each
     * emission goes through toParams, which throws if the screen type is missing from saved state.
     */
    val categoriesState = categories
        .map { toParams(it) }
        .map { stateFactory(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = CategoriesState(
                headerItem = listOf(),
                footerItem = listOf(),
                items = listOf(),
                isHomeToolbarVisible = false,
                categoryHook = CategoryClickHook(),
                createQuizHook = ClickCreateNewQuiz(),
                facebookHook = ClickFacebookTile(),
                instagramHook = ClickInstagramTile(),
                searchState = SearchState()
            )
        )
    /**
     * StateFlow ignores an update equal to its current value, so setting the same phrase again
     * triggers no new query.
     */
    private val phrase = MutableStateFlow("")
    /**
     * Holds the running query collection so that a newer phrase can cancel it.
     */
    private var filterJob: Job? = null

    private val navigation = ViewModelExceptionHandler(this)
    /**
     * The default capacity is rendezvous: a send suspends until a collector takes the event, and
     * each event reaches only one collector of eventsFlow.
     */
    private val events = Channel<NavigationEvent>()
    val eventsFlow = events.receiveAsFlow()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Runs the download off the main thread, with navigation added to the coroutine context.
        viewModelScope.launch(navigation + dispatcher.io) {
            downloadCategories()
        }

        // phrase starts as an empty string, so collecting it immediately runs a query with that
        // phrase. Each later change runs filterCategories again.
        phrase.onEach(::filterCategories)
            .distinctUntilChanged()
            .launchIn(viewModelScope)
    }

    /**
     * Results overwrite categories until a newer phrase replaces the search.
     */
    private fun filterCategories(phrase: String) {
        // Cancelling first stops an older, slower query from overwriting the results for the newer
        // phrase.
        filterJob?.cancel()
        filterJob = viewModelScope.launch(dispatcher.io) {
            categoryQueries.query(phrase).collect {
                @Suppress("UNCHECKED_CAST")
                categories.value = it as List<Category>
            }
        }
    }

    private fun toParams(list: List<Category>): CategoriesParams {
        // The type is read again on every categories emission. If the key is absent, checkNotNull
        // throws IllegalStateException.
        val type = checkNotNull(handle.get<CategoriesType>("categoriesType"))
        return CategoriesParams(
            list,
            type,
            ::onCategoryClicked,
            ::openCreateNewQuizPage,
            ::openFacebookPage,
            ::openInstagramPage,
            ::onInputPhraseChanged,
            ::hideKeyboardAndClearFocus,
            ::clearInputPhrase
        )
    }

    fun send(event: NavigationEvent) {
        // Launched because sending to the rendezvous channel suspends until eventsFlow is
        // collected, so the caller returns at once.
        viewModelScope.launch {
            events.send(event)
        }
    }

    internal fun onCategoryClicked(id: String) {
        // The saved screen type picks the destination. A missing type, or a missing opponentId for
        // GAME, throws IllegalStateException.
        when (checkNotNull(handle.get<CategoriesType>("categoriesType"))) {
            CategoriesType.HOME -> send(NavigateToCategoryDetails(id))
            CategoriesType.RANKS -> send(NavigateToRankings(id))
            CategoriesType.GAME -> {
                val opponentId = checkNotNull(handle.get<String>("opponentId"))
                send(NavigateToGameInit(id, opponentId))
            }
        }
    }

    internal fun onInputPhraseChanged(value: String) {
        phrase.update { value }
    }

    internal fun clearInputPhrase() {
        // Setting the empty phrase reruns the query with it, as happens at startup.
        phrase.update { "" }
    }

    internal fun hideKeyboardAndClearFocus() {
        send(HideKeyboard)
    }

    internal fun openCreateNewQuizPage() {
        send(NavigateToBrowser("http://goo.gl/forms/ExampleQuizForm"))
    }

    internal fun openFacebookPage() {
        send(NavigateToFaceAppOrBrowser())
    }

    internal fun openInstagramPage() {
        send(NavigateToInstaAppOrBrowser())
    }
}
