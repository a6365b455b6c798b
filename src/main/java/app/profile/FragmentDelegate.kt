/*
 * Adapts a Fragment to FragmentNavigator without adding any behaviour.
 */
package app.profile

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class FragmentDelegate(fragment: Fragment) : FragmentNavigator(fragment)
