/*
 * Declares a fragment that inherits all its behavior from Hilt_MyFriendsFragment.
 */
package co.braterix.presentation.main.home.friends.my

class MyFriendsFragment : Hilt_MyFriendsFragment()
