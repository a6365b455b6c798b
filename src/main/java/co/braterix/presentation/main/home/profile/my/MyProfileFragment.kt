/*
 * Declares a fragment whose behaviour comes entirely from its Hilt-generated base class.
 */
package co.braterix.presentation.main.home.profile.my

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyProfileFragment : Hilt_MyProfileFragment()
