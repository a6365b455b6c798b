/*
 * Navigation event with app and web URLs for a Facebook page; both have defaults.
 */
package app.categories2

import app.action.NavigationEvent

data class NavigateToFaceAppOrBrowser(
    val appUrl: String = "fb://page/123456789012345",
    val webUrl: String = "https://facebook.com/ExamplePage"
) : NavigationEvent
