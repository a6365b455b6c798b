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
import navigation.Factory
import app.mode.NavigationAction

@AndroidEntryPoint
class GameModeFragment : Hilt_GameModeFragment<GameModeBinding>() {

    override val layoutId = R.layout.fragment_game_mode

    @Inject
    lateinit var viewModelFactory: Factory

    private val viewModel by viewModels<GameModeViewModel>()

    override fun bindViewModel(binding: GameModeBinding) {
        binding.setViewModel(viewModel)
    }

    private fun handleEvent(event: NavigationAction) {
        // Navigation goes through the injected factory, with this fragment as the source.
        viewModelFactory.navigate(this, event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view lifecycle owner exists before collection starts.
        observeEvents()
    }

    // Collects one-off events from the view model while the view is at least started
    private fun observeEvents() {
        lifecycleScope.launch(EmptyCoroutineContext) {
            // Collection stops when the view drops below STARTED and restarts on return, so
            // navigation never runs against a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event -> handleEvent(event) }
            }
        }
    }

    companion object {

        const val defaultCount = 0
    }
}
