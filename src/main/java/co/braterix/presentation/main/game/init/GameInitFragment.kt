/*
 * Runs the game setup screen. It binds its view model to the layout, registers that view model as
 * an observer of the fragment's lifecycle, and installs a back-press callback built from the view
 * model. Events from the view model's flow are collected while the view is started. Each event
 * either shows a snackbar, navigates to the game through the injected wrapper, or pops back to the
 * graph's start destination.
 */
package co.braterix.presentation.main.game.init

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.GameInitBinding
import app.action.NavigationEvent
import app.action.ShowMessage
import app.gameinit.ActionGameInitToGame
import app.gameinit.GameInitFragmentWrapper
import app.gameinit.NavigateToAwaitQuestion
import androidx.navigation.fragment.findNavController
import navigation.GoToMainPage
import ui.showSnackbar
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.gameinit.GameInitBackCallback

@AndroidEntryPoint
class GameInitFragment : Hilt_GameInitFragment<GameInitBinding>() {

    @Inject
    lateinit var gameInitFragmentWrapper: GameInitFragmentWrapper

    private val viewModel: GameInitViewModel by viewModels()

    override fun onBindingCreated(binding: GameInitBinding) {
        binding.setViewModel(viewModel)
    }

    override val layoutId: Int = R.layout.fragment_game_init

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            GameInitBackCallback(viewModel, 0)
        )
        // Collect view model events only while the view is at least started
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event -> handleEvent(event) }
            }
        }
    }

    private fun handleEvent(event: NavigationEvent) {
        // GoToMainPage pops with inclusive set to false, which removes everything above the start
        // destination while keeping that destination on the back stack.
        when (event) {
            is ShowMessage -> binding.root.showSnackbar(event.message)
            is NavigateToAwaitQuestion ->
                gameInitFragmentWrapper.navigateIfActionExists(ActionGameInitToGame(event.data))
            // The main page is the start destination of the graph.
            is GoToMainPage -> with(findNavController()) { popBackStack(graph.startDestinationId, false) }
        }
    }
}
