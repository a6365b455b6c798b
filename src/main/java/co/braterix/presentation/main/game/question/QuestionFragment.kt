/*
 * Shows one game question, pairing a QuestionViewModel owned by this fragment with a GameViewModel
 * shared across the nav_game graph. When the question is the one before last, creation starts
 * preloading an interstitial ad. View setup starts five flow collectors that feed
 * QuestionEventCollector, registers a back handler that asks before leaving the game, and sizes
 * and fills both score grids. The sound player is released on every pause, and helper methods find
 * and disable answer cards and write outcomes into the grids.
 */
package co.braterix.presentation.main.game.question

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import co.braterix.R
import co.braterix.ads.interstitial.InterstitialAdHelper
import co.braterix.game.domain.model.answer.AnswerOutcome
import co.braterix.presentation.main.game.GameViewModel
import co.braterix.presentation.main.game.widget.AnswerCardView
import app.action.ActionFinishGame
import app.databinding2.GameQuestionBinding2
import app.question.DialogHolder
import app.question.FragmentGameNavigator
import app.question.QuestionEventCollector
import sound.SoundCompletionListener
import logging.Log2
import com.google.android.gms.ads.interstitial.InterstitialAd
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QuestionFragment : Hilt_QuestionFragment<GameQuestionBinding2>() {
    @Inject lateinit var dialog: DialogHolder
    @Inject lateinit var soundPlayer: SoundCompletionListener
    @Inject lateinit var interstitialAd: InterstitialAdHelper
    @Inject lateinit var navigation: FragmentGameNavigator

    /**
     * Scoped to the nav_game back stack entry, so every destination in that graph gets the same
     * GameViewModel instance.
     */
    private val gameViewModel by navGraphViewModels<GameViewModel>(R.id.nav_game) {
        defaultViewModelProviderFactory
    }
    /**
     * Scoped to this fragment, so each question screen gets its own instance.
     */
    private val questionViewModel by viewModels<QuestionViewModel>()

    override val layoutId: Int get() = R.layout.fragment_question

    override fun onBindingCreated(binding: GameQuestionBinding2) {
        binding.setViewModel(questionViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Running this in onCreate rather than onViewCreated means the ad load is not repeated
        // when only the view is recreated.
        val viewData = questionViewModel.buildViewState()
        if (viewData.isBeforeLastQuestion) {
            // Preload an interstitial ad unless ads are disabled
            val loader = interstitialAd
            // With ads disabled, no load is started and loadedAd is set to an empty Optional.
            if (loader.areAdsDisabled()) {
                loader.loadedAd = Optional.empty()
            } else {
                Log2.i("Started loading interstitial ad...")
                // The helper itself is passed as the load callback, so the load result is
                // delivered back to it.
                InterstitialAd.load(loader.context, "ca-app-pub-0000000000000000/0000000000", loader.adRequest, loader)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val player = soundPlayer
        // Nulling the field after release keeps the released player from being reached again
        // through this reference.
        player.player?.release()
        player.player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(gameViewModel)
        lifecycleScope.launch {
            // The three state flows collect from CREATED, so they keep the view updated while it
            // is stopped. The two event flows below collect only from STARTED. The second
            // collector argument, 0 to 4, is different for each flow.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                questionViewModel.answerState.collect(QuestionEventCollector(this@QuestionFragment, 0))
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                questionViewModel.timerState.collect(QuestionEventCollector(this@QuestionFragment, 1))
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                questionViewModel.scoreState.collect(QuestionEventCollector(this@QuestionFragment, 2))
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                questionViewModel.eventFlow.collect(QuestionEventCollector(this@QuestionFragment, 3))
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                gameViewModel.eventFlow.collect(QuestionEventCollector(this@QuestionFragment, 4))
            }
        }
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@QuestionFragment.askWhetherCancelGame()
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not stacked on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        val viewData = questionViewModel.buildViewState()
        // Both grids get one slot per question before any outcome is written into them.
        binding.gridSection.firstScore.setItemCount(viewData.questionCount)
        binding.gridSection.secondScore.setItemCount(viewData.questionCount)

        val challengerAnswerOutcomesMap = questionViewModel.buildViewState().challengerScore
        val opponentAnswerOutcomesMap = questionViewModel.buildViewState().opponentScore
        updateAnswerOutcomes(challengerAnswerOutcomesMap, opponentAnswerOutcomesMap)
    }

    /**
     * Answer cards are found by their id tag inside the container used by the current question
     * type; this returns null if no card carries that tag.
     */
    fun findAnswerCardView(qid: String): AnswerCardView? {
        val viewData = questionViewModel.buildViewState()
        val answers = if (viewData.isQuestionLinear) {
            binding.linearSection.contentLayout
        } else {
            binding.participantsSection.layout
        }
        return answers.findViewWithTag(qid)
    }

    fun disableAnswerCards() {
        val viewData = questionViewModel.buildViewState()
        for (id in viewData.answersState.answerIds) {
            // An id with no matching card is skipped, not treated as an error.
            val view = findAnswerCardView(id) ?: continue
            view.isEnabled = false
        }
    }

    /**
     * Map keys are 1-based question numbers mapped to 0-based grid slots, so key 1 fills slot 0
     * and key 3 fills slot 2.
     */
    fun updateAnswerOutcomes(
        challengerAnswerOutcomes: Map<Int, AnswerOutcome>,
        opponentAnswerOutcomes: Map<Int, AnswerOutcome>,
    ) {
        val gridSection = binding.gridSection
        for (answer in challengerAnswerOutcomes) {
            gridSection.firstScore.setAnswerAt(answer.key - 1, answer.value)
        }
        for (score in opponentAnswerOutcomes) {
            gridSection.secondScore.setAnswerAt(score.key - 1, score.value)
        }
    }

    fun askWhetherCancelGame() {
        // On confirmation the game is finished before navigating. Navigation happens only while
        // the fragment is attached; otherwise only the stored dialog is dismissed.
        val onPositive: () -> Unit = {
            gameViewModel.finishGame.unsubscribe.reset()
            gameViewModel.send(ActionFinishGame)
            if (isAdded) {
                navigation.navigateUp2()
            } else if (!isAdded) {
                dialog.dialog?.dismiss()
            }
        }
        val context = dialog.resources.context
        // The dialog is stored in the holder so the positive action can dismiss it later. The
        // cancel button adds nothing beyond the default dismissal.
        dialog.dialog = AlertDialog.Builder(dialog.fragment.requireContext())
            .setTitle(context.getString(R.string.confirmation))
            .setMessage(context.getString(R.string.game_exit_game_title))
            .setPositiveButton(context.getString(R.string.game_exit)) { _, _ -> onPositive() }
            .setNegativeButton(context.getString(R.string.cancel)) { _, _ -> }
            .show()
    }
}
