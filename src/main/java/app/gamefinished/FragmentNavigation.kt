/*
 * Subclasses FragmentNavigator for one fragment, adding or overriding nothing.
 */
package app.gamefinished

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class FragmentNavigation(
    fragment: Fragment
): FragmentNavigator(fragment) {

}
