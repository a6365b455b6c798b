/*
 * Shows the game-mode screen and turns the view model's navigation events into screen transitions.
 * Once the view exists, a coroutine collects the view model's event flow while the view is
 * started. handleEvent maps each event to a navigation action carrying the event's category id and
 * passes it to the injected navigator, which navigates only if that action exists. Events sent
 * while the view is stopped stay suspended in the view model until collection resumes.
 */
package co.braterix.presentation.main.game.mode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.GameModeBinding
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.mode.ActionGameModeToFriends
import app.mode.ActionGameModeToInit
import app.mode.ChildFragmentAdapter
import app.mode.NavigateToChooseFriend
import app.mode.NavigateToRandomGameInit
import app.mode.NavigateToSoloGameInit
import app.action.NavigationEvent
import co.braterix.presentation.main.home.friends.FriendsType

@AndroidEntryPoint
class GameModeFragment : Hilt_GameModeFragment<GameModeBinding>() {

    override val layoutId = R.layout.fragment_game_mode

    @Inject
    lateinit var navigator: ChildFragmentAdapter

    private val viewModel by viewModels<GameModeViewModel>()

    override fun onBindingCreated(binding: GameModeBinding) {
        // Exposes the view model to the layout's data binding.
        binding.setViewModel(viewModel)
    }

    private fun handleEvent(event: NavigationEvent) {
        // Navigation goes through the injected navigator, which belongs to this fragment.
        when (event) {
            is NavigateToChooseFriend ->
                navigator.navigateIfActionExists(ActionGameModeToFriends(FriendsType.CHALLENGE, event.categoryId))
            is NavigateToRandomGameInit ->
                navigator.navigateIfActionExists(ActionGameModeToInit(event.categoryId, null, GameMode.RANDOM, null))
            is NavigateToSoloGameInit ->
                navigator.navigateIfActionExists(ActionGameModeToInit(event.categoryId, null, GameMode.SOLO, null))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    // Collects one-off events from the view model while the view is at least started
    private fun observeEvents() {
        lifecycleScope.launch(EmptyCoroutineContext) {
            // Tied to the view lifecycle, so collection pauses below STARTED and the coroutine
            // ends when the view is destroyed, which keeps a recreated view from adding a second
            // collector.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event -> handleEvent(event) }
            }
        }
    }

    companion object {

        const val defaultCount = 0
    }
}
