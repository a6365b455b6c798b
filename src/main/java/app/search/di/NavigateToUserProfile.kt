/*
 * Marks a navigation event that carries the id of a user whose profile is to be opened.
 */
package app.search.di

import app.action.NavigationEvent

data class NavigateToUserProfile(val id: String) : NavigationEvent
