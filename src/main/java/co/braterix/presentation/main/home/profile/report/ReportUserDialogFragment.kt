/*
 * Shows a dialog whose layout is bound to a ReportUserDialogViewModel, and whose view-model events
 * are passed to a ReportEventCollector while the fragment is at least started.
 */
package co.braterix.presentation.main.home.profile.report

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import app.databinding2.ReportUserDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import networkerror.ReportEventCollector
import networkerror.ReportUserNavigator

@AndroidEntryPoint
class ReportUserDialogFragment : Hilt_ReportUserDialogFragment<ReportUserDialogBinding>() {

    private val viewModel by viewModels<ReportUserDialogViewModel>()
    @Inject
    lateinit var navigator: ReportUserNavigator

    override val layoutId: Int = R.layout.fragment_dialog_report_user

    override fun onBindingCreated(binding: ReportUserDialogBinding) {
        // Exposes the view model to the layout's data-binding expressions.
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle cancels collection when the fragment drops below STARTED and restarts
        // it when it returns, so events are not handled while the dialog is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(ReportEventCollector(this@ReportUserDialogFragment))
            }
        }
    }

    companion object {
        const val requestCode = 0
    }
}
