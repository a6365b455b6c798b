/*
 * Shows report questions from the view model in a list, and turns the view model's navigation
 * events into going back, a snackbar or a report submission. The state flow fills the injected
 * adapter holder, while the events flow drives handleEvent. On submit, the questions come from the
 * adapter's current items, not from the state flow, and go back to the view model through report.
 */
package co.braterix.presentation.main.game.finish.report

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ReportQuestionBinding
import app.action.BackAction
import app.action.NavigateBack
import app.report.FragmentHelper
import ui.showSnackbar
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.action.NavigationEvent
import app.action.ShowMessage
import app.report.QuestionsAdapterHolder
import app.report.SubmitReportEvent
import report.ReportQuestionItemState

@AndroidEntryPoint
class ReportQuestionFragment : Hilt_ReportQuestionFragment<ReportQuestionBinding>() {

    private val viewModel: ReportQuestionViewModel by viewModels()

    @Inject lateinit var adapter: QuestionsAdapterHolder

    @Inject lateinit var navigation: FragmentHelper

    override val layoutId: Int
        get() = R.layout.fragment_report_question

    /**
     * Hands the view model to the binding, so the layout can use it.
     */
    override fun onBindingCreated(binding: ReportQuestionBinding) {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The list shows the holder's listAdapter, but submission reads items from the same
            // holder's itemsAdapter.
            questionList.adapter = adapter.listAdapter
        }
        observeEvents()
    }

    private fun observeEvents() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels this collector when the view lifecycle drops below CREATED
            // and starts it again when the state is reached again, so a destroyed view is not
            // updated.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect { adapter.setItems(it) }
            }
        }
        lifecycleScope.launch {
            // Events are collected only from start to stop, so an event sent while stopped is
            // handled later only if the events flow keeps it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { handleEvent(it) }
            }
        }
    }

    /**
     * On submit, every item of the questions adapter must be a ReportQuestionItem or the cast
     * throws; with nothing selected, report gets an empty list.
     */
    private fun handleEvent(event: NavigationEvent) {
        when(event) {
            is BackAction, is NavigateBack -> navigation.navigateUp2()
            is ShowMessage -> binding.root.showSnackbar(event.message)
            is SubmitReportEvent -> {
                // The checked questions that have a note, as reports
                val questionsToReport = adapter.itemsAdapter.adapterItems.asSequence()
                    .map(ReportQuestionItemCast)
                    .map(ReportQuestionItemModelGetter)
                    .map { it as ReportQuestionItemState }
                    .filter(ReportQuestionItemStateChecked)
                    .map(ReportQuestionItemStateToReport)
                    .toList()

                viewModel.report(questionsToReport)
            }
        }
    }

}
