/*
 * Subclasses FragmentNavigator with no added members, forwarding the fragment to it.
 */
package app.await

import app.action.FragmentNavigator
import androidx.fragment.app.Fragment

class FragmentViewBindingProperty(fragment: Fragment) : FragmentNavigator(fragment)
