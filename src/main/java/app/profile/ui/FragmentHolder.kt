package app.profile.ui

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

/**
 * The profile screen's navigator; the fragment it was built with stays readable through the
 * superclass's public fragment property.
 */
class FragmentHolder(fragment: Fragment) : FragmentNavigator(fragment)
