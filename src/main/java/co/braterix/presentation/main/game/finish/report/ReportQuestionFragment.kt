package co.braterix.presentation.main.game.finish.report

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import com.ibm.icu.impl.m_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentReportQuestionBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.action.NavigationEvent
import app.action.ShowMessage
import app.action.FragmentNavigator
import app.report.QuestionsAdapterHolder
import app.report.SubmitReportEvent

@AndroidEntryPoint
class ReportQuestionFragment : BaseFragment<FragmentReportQuestionBinding>() {

    private val viewModel: ReportQuestionViewModel by viewModels()

    @Inject lateinit var adapter: QuestionsAdapterHolder

    @Inject lateinit var navigation: FragmentNavigator

    override val layoutRes: Int
        get() = R.layout.fragment_report_question

    override fun setupBinding(binding: FragmentReportQuestionBinding) {
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Attached before collection starts, so the first items reach a list already on
            // screen.
            rvQuestions.adapter = adapter.listAdapter
        }
        observeEvents()
    }

    private fun observeEvents() {
        lifecycleScope.launch {
            // Questions collect from CREATED, so the list keeps updating while the view is
            // stopped; collection ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.questions.collect { adapter.setItems(it) }
            }
        }
        lifecycleScope.launch {
            // Events are handled only while STARTED, so navigation and messages never run on a
            // stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { handleEvent(it) }
            }
        }
    }

    /**
     * On submit, every adapter item must be a QuestionItem or the cast throws; with nothing
     * selected, report gets an empty list.
     */
    private fun handleEvent(event: NavigationEvent) {
        when(event) {
            is NavigationEvent.Exit -> navigation.navigateUp()
            is ShowMessage -> m_2.Y(binding.rootView, event.info)
            is SubmitReportEvent -> {
                // Ids of the questions the user selected for reporting
                val questionsToReport = adapter.itemsAdapter.getAdapterItems().asSequence()
                    .map { it as QuestionItem }
                    .map { it.state }
                    .filter { it.isSelected }
                    .map { it.questionId }
                    .toList()

                viewModel.report(questionsToReport)
            }
        }
    }

}
