/*
 * Navigation event to the store listing; defaults supply a market scheme link and an https web
 * link.
 */
package app.gamefinished

import app.action.NavigationEvent

data class NavigateToStore(
    val appLink: String = "market://details?id=com.example.trivia",
    val webLink: String = "https://play.google.com/store/apps/details?id=com.example.trivia"
) : NavigationEvent
