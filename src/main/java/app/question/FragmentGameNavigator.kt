/*
 * Game-screen navigator that adds nothing to FragmentNavigator beyond its own type.
 */
package app.question

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class FragmentGameNavigator constructor(fragment: Fragment) :
    FragmentNavigator(fragment)
