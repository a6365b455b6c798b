/*
 * Declares a fragment whose behaviour comes entirely from its Hilt-generated base class.
 */
package co.braterix.presentation.main.home.profile.other

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OtherProfileFragment : Hilt_OtherProfileFragment()
