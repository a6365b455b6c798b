/*
 * Categories screen navigator; all of its behaviour comes from FragmentNavigator.
 */
package app.categories2

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class CategoriesNavigation(fragment: Fragment) : FragmentNavigator(fragment)
