package app.profile.ui

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class FragmentHolder(fragment: Fragment) : FragmentNavigator(fragment) {

    /**
     * The superclass receives this same fragment instance, which stays readable here as a public
     * property.
     */
    val fragment = fragment
}
