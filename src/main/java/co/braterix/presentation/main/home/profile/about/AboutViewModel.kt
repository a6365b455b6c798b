/*
 * Builds the About screen state from two author records and a loading flag, and emits a browser
 * navigation event when the styled channel link is tapped. On lifecycle creation it downloads both
 * authors through the use case, while separate coroutines collect the repository records for the
 * same ids into two state flows. createState combines those flows with the loading flag into the
 * state the view observes.
 */
package co.braterix.presentation.main.home.profile.about

import app.action.NavigateToBrowser
import app.action.NavigationEvent
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.R
import co.braterix.user.domain.model.User
import co.braterix.user.domain.usecase.user.DownloadUser
import contextholder.AppConfig
import app.di.DataProvider
import dispatchers.DispatcherProvider
import app.login.ViewModelExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.span.CustomSpanState
import app.span.StyledText
import app.profile.AboutResourcesHolder
import app.profile.AboutState
import app.profile.ProfileResourcesHolder

class AboutViewModel(
    private val config: AppConfig,
    private val dispatcher: DispatcherProvider,
    private val userUseCase: DownloadUser,
    val errorFactory: ProfileResourcesHolder,
    private val repository: DataProvider,
    private val stateFactory: AboutResourcesHolder) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Starts as an empty User, so the state can be built before the repository emits and shows the
     * placeholder name.
     */
    private val firstAuthor = MutableStateFlow(User())
    private val secondAuthor = MutableStateFlow(User())
    private val exceptionHandler = ViewModelExceptionHandler(this)
    val loading = MutableStateFlow(false)
    /**
     * Any emission from the three flows rebuilds the whole state. Upstream stops while nothing
     * subscribes, and until the first combine the view sees the empty initial state.
     */
    val state = combine(firstAuthor, loading, secondAuthor, ::createState)
            .stateIn(scope = viewModelScope, SharingStarted.WhileSubscribed(), initialValue = AboutState(SpannableStringBuilder(), null, "", false, null, ""))

    /**
     * A default rendezvous channel: send suspends until the view collects, and receiveAsFlow hands
     * each event to one collector.
     */
    private val eventChannel = Channel<NavigationEvent>()
    val events = eventChannel.receiveAsFlow()

    private fun createState(firstUser: User, isLoading: Boolean, secondUser: User): AboutState {
        val resources = stateFactory.resources
        val styledText = StyledText()
        val descriptionFormat = resources.context.getString(R.string.about_description)
        styledText.completeText = String.format(descriptionFormat, resources.context.getString(R.string.about_channel))
        val color = ContextCompat.getColor(resources.context, R.color.colorPrimary)
        val channel = resources.context.getString(R.string.about_channel)
        // The span covers the channel text inside the formatted description and routes taps to
        // onChannelClicked.
        styledText.states = listOf(CustomSpanState(color, ::onChannelClicked, channel))
        val description = styledText.buildText()
        // Empty names fall back to the placeholder text
        val firstName = firstUser.name.ifEmpty { resources.context.getString(R.string.placeholder) }
        val secondName = secondUser.name.ifEmpty { resources.context.getString(R.string.placeholder) }
        return AboutState(description, firstUser.avatarUrl, firstName, isLoading, secondUser.avatarUrl, secondName)
    }

    internal fun onChannelClicked() {
        send(NavigateToBrowser("https://www.youtube.com/channel/example-channel"))
    }

    /**
     * Launching in viewModelScope lets callers send without suspending.
     */
    fun send(event: NavigationEvent) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Account ids of the two authors shown on the screen
        viewModelScope.launch(exceptionHandler + dispatcher.io) {
            // The downloads run one after another on the io dispatcher, and loading goes back to
            // false only after both return.
            loading.update { true }
            userUseCase.invoke("H1x3HpflGZ")
            userUseCase.invoke("HkehajYbMW")
            loading.update { false }
        }
        viewModelScope.launch(dispatcher.io) {
            // A null record becomes an empty User, which brings back the placeholder name.
            repository.observeById("H1x3HpflGZ").collect { firstAuthor.value = it as User? ?: User() }
        }
        viewModelScope.launch(dispatcher.io) {
            repository.observeById("HkehajYbMW").collect { secondAuthor.value = it as User? ?: User() }
        }
    }

}
