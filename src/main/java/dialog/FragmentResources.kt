/*
 * Bundles a fragment with its FeedContextHolder, passed around as one value.
 */
package dialog

import androidx.fragment.app.Fragment
import app.categories2.FeedContextHolder

class FragmentResources(
    val fragment: Fragment,
    val resources: FeedContextHolder,
)
