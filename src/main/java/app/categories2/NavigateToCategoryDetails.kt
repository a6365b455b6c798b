/*
 * Navigation event asking to open one category's details by id.
 */
package app.categories2

import app.action.NavigationEvent

data class NavigateToCategoryDetails(val categoryId: String) : NavigationEvent
