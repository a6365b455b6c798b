/*
 * Pairs a fragment with its parameter listener.
 */
package app.ads3

import androidx.fragment.app.Fragment

class FragmentResources(val fragment: Fragment, val resources: ParameterListener)
