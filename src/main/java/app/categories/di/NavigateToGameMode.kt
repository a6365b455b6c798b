/*
 * Navigation event with a single id, compared by value like the other events.
 */
package app.categories.di

import app.action.NavigationEvent

data class NavigateToGameMode(
    val id: String
) : NavigationEvent
