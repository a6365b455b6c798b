/*
 * Shows the waiting screen between game questions and acts on the game's navigation events. On
 * view creation it sizes a score strip from the await view model's state, fills one slot per
 * answered question and marks the slot after them as next. It then collects events from the game
 * view model, shared across the nav_game graph, while the view is at least started, and installs a
 * back-press callback bound to the view lifecycle.
 */
package co.braterix.presentation.main.game.question.await

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import answerstate.AnswerView
import app.action.ActionFinishGame
import app.action.NavigationEvent
import app.action.ShowMessage
import app.await.ActionAwaitQuestionToQuestion
import app.await.FragmentViewBindingProperty
import app.navigation2.NavigateToQuestion
import ui.showSnackbar
import app.databinding2.AwaitQuestionBinding
import app.gameinit.GameInitBackCallback
import co.braterix.R
import co.braterix.game.domain.model.answer.AnswerOutcome
import co.braterix.presentation.main.game.GameViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AwaitForQuestionFragment : Hilt_AwaitForQuestionFragment<AwaitQuestionBinding>() {

    @Inject
    lateinit var navigator: FragmentViewBindingProperty

    /**
     * Shared by every destination in the nav_game graph, not owned by this fragment, so the game
     * state lives on across those screens.
     */
    private val gameViewModel: GameViewModel by navGraphViewModels(
        R.id.nav_game,
        factoryProducer = { defaultViewModelProviderFactory }
    )
    private val awaitViewModel : AwaitForQuestionViewModel by viewModels()

    override fun onBindingCreated(binding: AwaitQuestionBinding) {
        binding.setViewModel(awaitViewModel)
    }

    override val layoutId: Int = R.layout.fragment_await_for_question

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(gameViewModel)

        awaitViewModel.createState().run {
            binding.bigScore.setItemCount(questionCount)
            // Score keys are 1-based question numbers
            gameScore.forEach {
                // Key 1 maps to child 0; a missing child or one that is not an AnswerView gives
                // null and is skipped.
                val answerView = binding.bigScore.getChildAt(it.key - 1) as? AnswerView
                answerView?.setAnswer(it.value)
            }
            // With three answers, index 3 is the fourth slot; once every slot is answered the
            // index runs past the end, the lookup gives null and nothing is marked.
            val answerView = binding.bigScore.getChildAt(gameScore.size) as? AnswerView
            answerView?.setAnswer(AnswerOutcome.NEXT)
        }

        lifecycleScope.launch {
            // Collection pauses while the view is below STARTED, so events never touch a stopped
            // view's binding.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                gameViewModel.eventFlow.collect { handleEvent(it) }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            GameInitBackCallback(gameViewModel, 2)
        )
    }

    private fun handleEvent(event: NavigationEvent) {
        when (event) {
            is ShowMessage -> binding.root.showSnackbar(event.message)
            is NavigateToQuestion ->
                navigator.navigateIfActionExists(ActionAwaitQuestionToQuestion(event.data))
            // Leaving the game goes back to the start of the graph.
            is ActionFinishGame -> with(findNavController()) { popBackStack(graph.startDestinationId, false) }
        }
    }
}
