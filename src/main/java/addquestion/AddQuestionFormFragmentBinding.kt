/*
 * Adds nothing to FragmentNavigator and only passes the given fragment to its constructor.
 */
package addquestion

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class AddQuestionFormFragmentBinding(fragment: Fragment) : FragmentNavigator(fragment)
