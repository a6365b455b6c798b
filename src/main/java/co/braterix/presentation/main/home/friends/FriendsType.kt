/*
 * Screen mode: HOME opens a friend's profile, and CHALLENGE starts a game.
 */
package co.braterix.presentation.main.home.friends

enum class FriendsType {

    HOME,

    CHALLENGE
}
