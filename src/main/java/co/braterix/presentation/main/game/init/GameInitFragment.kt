package co.braterix.presentation.main.game.init

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentGameInitBinding
import app.navigation3.EventCollector
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.gameinit.GameInitBackCallback
import navigation.Navigator

@AndroidEntryPoint
class GameInitFragment : Hilt_GameInitFragment<FragmentGameInitBinding>() {

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: GameInitViewModel by viewModels()

    /**
     * This cast holds only because layoutId() inflates fragment_game_init.
     */
    override fun onBindingCreated(binding: ViewDataBinding) {
        (binding as FragmentGameInitBinding).viewModel = viewModel
    }

    override fun layoutId(): Int = R.layout.fragment_game_init

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        // Tied to viewLifecycleOwner so the callback goes away with the view and isn't stacked
        // again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            GameInitBackCallback(viewModel, 0)
        )
        // Collect view model events only while the view is at least started
        lifecycleScope.launch {
            // Returns once the view lifecycle is destroyed, ending this coroutine although it runs
            // in the fragment's scope.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(EventCollector(this@GameInitFragment, 9))
            }
        }
    }
}
