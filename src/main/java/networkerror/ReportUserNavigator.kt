package networkerror

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

/**
 * Navigator of the report dialog; it hands the dialog's result to the screen below.
 */
class ReportUserNavigator(fragment: Fragment) : FragmentNavigator(fragment)
