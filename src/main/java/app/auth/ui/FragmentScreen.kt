/*
 * Wraps a Fragment in FragmentNavigator and adds no members of its own.
 */
package app.auth.ui

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class FragmentScreen(fragment: Fragment): FragmentNavigator(fragment)
