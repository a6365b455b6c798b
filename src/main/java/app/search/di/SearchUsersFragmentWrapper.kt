/*
 * Wraps a Fragment in FragmentNavigator and adds no members of its own.
 */
package app.search.di

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class SearchUsersFragmentWrapper(fragment: Fragment) : FragmentNavigator(fragment)
