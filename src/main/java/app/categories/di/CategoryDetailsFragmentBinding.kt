/*
 * Gives the category details screen a FragmentNavigator bound to the given fragment.
 */
package app.categories.di

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class CategoryDetailsFragmentBinding(
    fragment: Fragment
) : FragmentNavigator(fragment)
