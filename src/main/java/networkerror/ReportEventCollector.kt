package networkerror

import app.action.CloseAction
import app.action.DismissDialog
import app.action.NavigationEvent
import app.action.Reporting
import app.action.ShowMessage
import co.braterix.presentation.main.home.profile.report.ReportUserDialogFragment
import co.braterix.presentation.main.home.profile.report.ReportUserDialogNavigation
import extensions.hideKeyboard
import kotlinx.coroutines.flow.FlowCollector

/**
 * Carries out the report dialog's events. A message is left for the profile screen below under
 * "reportUserDialogResult" before the dialog closes; events with no branch are ignored.
 */
class ReportEventCollector(
    private val fragment: ReportUserDialogFragment,
) : FlowCollector<NavigationEvent> {

    override suspend fun emit(value: NavigationEvent) {
        when (value) {
            is Reporting -> fragment.hideKeyboard()
            is ShowMessage -> {
                fragment.navigator.setPreviousResult(
                    ReportUserDialogNavigation.ReportMessage(value.message),
                    "reportUserDialogResult"
                )
                fragment.dismiss()
            }
            is CloseAction, is DismissDialog -> fragment.dismiss()
        }
    }
}
