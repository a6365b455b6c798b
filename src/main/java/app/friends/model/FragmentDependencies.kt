/*
 * Groups a fragment with its context holder so they travel as one dependency.
 */
package app.friends.model

import androidx.fragment.app.Fragment
import app.friends.ContextHolder

class FragmentDependencies(
    val fragment: Fragment,
    val resources: ContextHolder
)
