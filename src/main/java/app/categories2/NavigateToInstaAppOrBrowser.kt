/*
 * Navigation event with app and web URLs for an Instagram profile; both have defaults.
 */
package app.categories2

import app.action.NavigationEvent

data class NavigateToInstaAppOrBrowser(

    val appUrl: String = "https://instagram.com/_u/exampleprofile",
    val webUrl: String = "https://www.instagram.com/exampleprofile"
) : NavigationEvent
