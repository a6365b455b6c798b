/*
 * Declares a fragment that inherits all its behavior from Hilt_ChallengeFriendsFragment.
 */
package co.braterix.presentation.main.home.friends.challenge

class ChallengeFriendsFragment : Hilt_ChallengeFriendsFragment()
