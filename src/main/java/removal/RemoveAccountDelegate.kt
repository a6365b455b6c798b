package removal

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

/**
 * Navigator of the remove-account dialog.
 */
class RemoveAccountDelegate(fragment: Fragment) : FragmentNavigator(fragment)
