/*
 * Navigation event to a category's details.
 */
package app.profile.ui

import app.action.NavigationEvent

/**
 * Also says whether it came from your own profile.
 */
data class NavigateToCategoryDetails(
    val id: String,
    val isMyProfile: Boolean
) : NavigationEvent
