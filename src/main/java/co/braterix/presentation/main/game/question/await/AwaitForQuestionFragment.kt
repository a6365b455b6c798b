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
import app.await.AwaitQuestionNavigator
import app.databinding2.AwaitQuestionBinding
import app.gameinit.GameInitBackCallback
import co.braterix.R
import co.braterix.game.domain.model.answer.AnswerOutcome
import co.braterix.presentation.main.game.GameViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AwaitForQuestionFragment : BindingFragment<AwaitQuestionBinding>() {

    @Inject
    lateinit var navigator: AwaitQuestionNavigator

    private val gameViewModel: GameViewModel by navGraphViewModels(
        R.id.nav_game,
        factoryProducer = { defaultViewModelProviderFactory }
    )
    private val awaitViewModel : AwaitForQuestionViewModel by viewModels()

    override fun bindViewModel(binding: AwaitQuestionBinding) {
        binding.viewModel = awaitViewModel
    }

    override fun layoutId(): Int = R.layout.fragment_await_for_question

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(gameViewModel)

        awaitViewModel.createState().run {
            // Items must exist before answers are set on them by child index below.
            binding.answerBar.setItemCount(questionCount)
            // Score keys are 1-based question numbers
            gameScore.forEach {
                val answerView = binding.answerBar.getChildAt(it.key - 1) as? AnswerView
                answerView?.setAnswer(it.value)
            }
            // Scores are assumed contiguous from 1, so their count is the 0-based index of the
            // first unanswered slot: with 3 scores, child 3 (the fourth item) shows NEXT.
            val answerView = binding.answerBar.getChildAt(gameScore.size) as? AnswerView
            answerView?.setAnswer(AnswerOutcome.NEXT)
        }

        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so events
            // are not handled while off screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                gameViewModel.eventFlow.collect { onEvent(it) }
            }
        }

        // Bound to the view lifecycle so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            GameInitBackCallback(gameViewModel)
        )
    }

    private fun onEvent(event: GameEvent) = event.handle {
        it.handleOnEventGame(findNavController())
    }
}
