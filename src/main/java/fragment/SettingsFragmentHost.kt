/*
 * Subclasses FragmentNavigator for a given fragment, adding no members of its own.
 */
package fragment

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

internal class SettingsFragmentHost(
    fragment: Fragment,
) : FragmentNavigator(fragment)
